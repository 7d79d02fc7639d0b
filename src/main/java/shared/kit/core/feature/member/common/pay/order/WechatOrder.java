package shared.kit.core.feature.member.common.pay.order;

/**
 * A WeChat Pay order as the pay server prepays it: the fields of the SDK's PayReq.
 */
public class WechatOrder {
    public String appId;
    public String nonceStr;
    public String packageValue;
    public String partnerId;
    public String prepayId;
    public long timeStamp;
    public String sign;
}
