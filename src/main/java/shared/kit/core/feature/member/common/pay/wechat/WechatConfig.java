package shared.kit.core.feature.member.common.pay.wechat;

/**
 * The WeChat app id of the last WeChat Pay order, set by the member center when it pays.
 */
public final class WechatConfig {
    public static String appId;

    private WechatConfig() {
    }
}
