#!/usr/bin/env bash
# Compiles the whole tree with javac outside Maven (for a quick look at errors): bash tools/check.sh [grep pattern]
cd "$(dirname "$0")/.."
[ -f target/jars.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/jars.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' ! -name 'R$string.java' > "$out/files"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 5000 -d "$out" -cp "target/classes:$(cat target/jars.txt)" @"$out/files" 2>&1 | grep -E "${1:-.}" 
rm -rf "$out"
