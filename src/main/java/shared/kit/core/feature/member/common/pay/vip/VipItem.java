package shared.kit.core.feature.member.common.pay.vip;

/**
 * One VIP offer of the member center, as listed in assets/vip_items.json.
 */
public class VipItem {
    public String id;
    public String title;
    /** Price in yuan, e.g. "18.00". */
    public String price;
    public int days;
    public boolean lifetime;
    public boolean selected;
}
