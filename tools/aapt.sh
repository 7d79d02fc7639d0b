#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies (Maven puts none on a class path),
# compiles the app's and the AARs' resources with Debian's aapt into target/resources.ap_, and
# writes R for the app and for every AAR that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-libs" "$T/generated-sources/r"

# unpack: classes go to target/classes, those of test-only AARs (androidx.test) to target/test-libs,
# which surefire adds to the class path (not to target/test-classes, where it would look for tests)
unpack() { # $1 aar, $2 class folder
  local name d j
  name=$(basename "$1" .aar)
  d=$T/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x "META-INF/*" >/dev/null
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects some of the newer resource syntax of the AARs: rewrite it in the copies
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
}
main_aars=$(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$' || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep '\.aar$' || true)
for a in $main_aars; do unpack "$a" "$T/classes"; done
for a in $test_aars; do grep -qxF "$a" <<<"$main_aars" || unpack "$a" "$T/test-libs"; done

# one aapt run over the app's resources (first: the first -S wins) and every AAR's
args=()
for a in $main_aars; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# R of each library: the symbols its R.txt names, with the merged values
python3 - "$T" $main_aars <<'PY'
import os, re, sys
target, aars = sys.argv[1], sys.argv[2:]
merged = {}
for line in open(os.path.join(target, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    merged[(typ, name)] = (kind, value)
for aar in aars:
    d = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    rtxt = os.path.join(d, "R.txt")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in merged:
            continue
        kind, value = merged[(parts[1], parts[2])]
        types.setdefault(parts[1], []).append((kind, parts[2], value))
    out = os.path.join(target, "generated-sources", "r", *pkg.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ, fields in types.items():
            f.write("    public static final class %s {\n" % typ)
            for kind, name, value in fields:
                if kind == "int[]":
                    value = "new int[] " + value
                f.write("        public static %s %s = %s;\n" % (kind, name, value))
            f.write("    }\n")
        f.write("}\n")
PY
