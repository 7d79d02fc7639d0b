package lib.utils;

import com.blankj.utilcode.util.LogUtils;

public class Logger {
    public static void i(String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }
}
