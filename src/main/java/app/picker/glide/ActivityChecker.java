/*
 * Tells whether a Context can still be used, by checking the Activity behind it when one can be
 * reached.
 */
package app.picker.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityChecker {
    public static boolean isContextAlive(Context context) {
        // 如果context不可用，返回
        if (context instanceof Activity) {//Activity处于Finish或Destroyed状态时为false
            return !isActivityDestroyed((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Activity is itself a ContextWrapper, so the Activity test must come first. Only one
            // level is unwrapped here, so a wrapper around another wrapper counts as alive.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isActivityDestroyed((Activity) contextWrapper.getBaseContext());
            }
            return true;
        } else {//其他情况Context为true
            return true;
        }
    }

    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
