/*
 * Sends every read and write through one private SharedPreferences file opened from the
 * application context, so an activity or any other Context reaches the same store. Writes use
 * apply, which updates memory at once and saves to disk in the background.
 */
package shared.kit.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value preferences, kept in one private SharedPreferences file.
 */
public final class Prefs {
    private static final String NAME = "smartapp_prefs";

    private Prefs() {
    }

    private static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return get(context).contains(key);
    }

    /**
     * Returns the default when the key is absent. A key stored with another type makes the
     * platform call throw ClassCastException.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return get(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
