/*
 * Returns the application context held by the utilcode Utils helper.
 */
package lib.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class AppContext {
    public static Context get() {
        return Utils.getApp();
    }
}
