/*
 * Gathers the member center's message string ids under short names: the agreement prompt,
 * lifetime-VIP notices and the VIP status lines.
 */
package shared.kit.core.feature.member.common;

import com.wellevan.castscreen.R;

/**
 * The member center's texts (res/values/strings_member.xml).
 */
public final class StringIds {
    /**
     * The member center test checks that this is the alert text when pay is tapped before the
     * agreement is accepted.
     */
    public static final int agreement_required = R.string.member_agreement_required;
    public static final int agree = R.string.member_agree;
    public static final int lifetime_vip_no_need_pay = R.string.member_lifetime_vip_no_need_pay;
    public static final int lifetime_vip = R.string.member_lifetime_vip;
    /** Takes the expiry date as its argument. */
    public static final int vip_expire_date = R.string.member_vip_expire_date;
    public static final int not_vip = R.string.member_not_vip;

    private StringIds() {
    }
}
