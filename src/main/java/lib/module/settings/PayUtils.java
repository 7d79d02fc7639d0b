package lib.module.settings;

import androidx.fragment.app.Fragment;

/**
 * The settings content shown in the 我的 tab.
 */
public final class PayUtils {
    private PayUtils() {
    }

    public static Fragment getFragment() {
        return new SettingsContentFragment();
    }
}
