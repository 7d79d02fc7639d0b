/*
 * Maps the member center's short view-id names to the app's generated R.id values, so member code
 * looks views up through these constants.
 */
package shared.kit.core.feature.member.common;

import com.wellevan.castscreen.R;

/**
 * The view ids of the member center (layout fragment_vip_center).
 */
public final class ResIds {
    public static final int toolbar = R.id.vip_toolbar;
    public static final int vip_list = R.id.vip_list;
    public static final int vip_status = R.id.vip_status;
    public static final int vip_action = R.id.vip_action;
    public static final int selected_item = R.id.vip_selected_item;
    public static final int agree_checkbox = R.id.vip_agree_checkbox;
    public static final int member_center = R.id.vip_member_center;
    public static final int service = R.id.vip_service;
    /**
     * The member center test clicks pay to start a purchase, and clicks pay_type_alipay first to
     * switch that purchase to Alipay.
     */
    public static final int pay = R.id.vip_pay;
    public static final int pay_type_group = R.id.vip_pay_type_group;
    public static final int pay_type_alipay = R.id.vip_pay_type_alipay;

    private ResIds() {
    }
}
