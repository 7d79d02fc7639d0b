/*
 * Wraps Prefs with the member center's fixed keys: the sign-in and agreement flags, the VIP expiry
 * time and the lifetime flag. isVip derives VIP status from the last two on each call rather than
 * storing it. An expiry therefore takes effect without any write.
 */
package shared.kit.core.feature.member.common.pay.vip;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;

import shared.kit.core.prefs.Prefs;

/**
 * The member state kept in preferences: signed in, agreement accepted, VIP expiry and lifetime
 * flag.
 */
public final class VipStore {
    private static final String KEY_LOGGED_IN = "member_logged_in";
    private static final String KEY_AGREEMENT = "member_agreement_accepted";
    private static final String KEY_VIP_EXPIRE_TIME = "member_vip_expire_time";
    private static final String KEY_LIFETIME_VIP = "member_lifetime_vip";

    private VipStore() {
    }

    public static boolean isLoggedIn(Context context) {
        return Prefs.getBoolean(context, KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        Prefs.putBoolean(context, KEY_LOGGED_IN, loggedIn);
    }

    public static boolean isAgreementAccepted(Context context) {
        return Prefs.getBoolean(context, KEY_AGREEMENT, false);
    }

    public static void acceptAgreement(Context context) {
        Prefs.putBoolean(context, KEY_AGREEMENT, true);
    }

    /**
     * Stores the VIP state as the pay server reports it.
     */
    public static void setVip(Context context, long expireTime, boolean lifetime) {
        Prefs.putLong(context, KEY_VIP_EXPIRE_TIME, expireTime);
        Prefs.putBoolean(context, KEY_LIFETIME_VIP, lifetime);
    }

    public static long getVipExpireTime(Context context) {
        return Prefs.getLong(context, KEY_VIP_EXPIRE_TIME, 0L);
    }

    public static boolean isLifetimeVip(Context context) {
        return Prefs.getBoolean(context, KEY_LIFETIME_VIP, false);
    }

    public static boolean isVip(Context context) {
        // A lifetime flag makes the user VIP whatever the expiry. Otherwise the expiry must be
        // strictly later than now, so an expiry equal to the current millisecond already counts as
        // expired.
        return isLifetimeVip(context) || getVipExpireTime(context) > System.currentTimeMillis();
    }

    public static String getVipExpireDate(Context context) {
        // With no stored expiry the value is 0, which still formats as a date near the epoch start
        // rather than as an empty string.
        return TimeUtils.millis2String(getVipExpireTime(context), "yyyy-MM-dd");
    }
}
