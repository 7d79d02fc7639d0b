/*
 * Opens the device's screen-casting settings. It first looks for a system-app activity that
 * handles the Wi-Fi display settings action, then for one that handles the cast settings action,
 * and starts the first one found by its explicit class name. Starting an activity reports a
 * refused permission as a false result instead of throwing.
 */
package app.cast.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

public class SettingsLauncher {
    // Returns the first activity handling the intent that belongs to a system app
    public static ResolveInfo findSystemActivity(Context context, Intent baseIntent) {
        PackageManager packageManager = context.getPackageManager();
        // Candidates are checked in the order the package manager returns them. A package that
        // cannot be looked up is skipped instead of ending the search.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return resolveInfo;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        return tryStartActivity(context, intent, false);
    }

    /**
     * When isNewTask is true, setFlags replaces any flags already on the intent with NEW_TASK and
     * CLEAR_TOP. Only SecurityException becomes false; ActivityNotFoundException still reaches the
     * caller.
     */
    public static boolean tryStartActivity(Context context, Intent intent,  boolean isNewTask) {
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException ignored) {
        }

        return false;
    }

    public static boolean openCastSettings(Context context) {
        try {
            Intent wifiDisplayIntent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            Intent castIntent = new Intent(Settings.ACTION_CAST_SETTINGS);

            // The Wi-Fi display action is tried first. If starting it throws
            // ActivityNotFoundException, the cast settings action is tried next. A false result
            // from a SecurityException is returned with no second attempt.
            ResolveInfo resolveInfo = findSystemActivity(context, wifiDisplayIntent);
            if (resolveInfo != null) {
                try {
                    Intent intent = new Intent();
                    // An explicit component means only the resolved system activity is started,
                    // never another app that also answers the action.
                    intent.setClassName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                    return startActivitySafely(context, intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }

            resolveInfo = findSystemActivity(context, castIntent);
            if (resolveInfo != null) {
                try {
                    Intent intent = new Intent();
                    intent.setClassName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                    return startActivitySafely(context, intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when neither action resolves to a system activity, or when any other exception,
        // including one from the package manager queries, was caught above.
        return false;
    }
}
