package shared.kit.core.feature.member.common.pay.order;

/**
 * The member's pay status as the pay server reports it.
 */
public class PayStatus {
    public final boolean vip;
    public final long vipExpireTime;
    public final boolean lifetime;

    public PayStatus(boolean vip, long vipExpireTime, boolean lifetime) {
        this.vip = vip;
        this.vipExpireTime = vipExpireTime;
        this.lifetime = lifetime;
    }
}
