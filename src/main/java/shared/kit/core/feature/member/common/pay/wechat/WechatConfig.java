package shared.kit.core.feature.member.common.pay.wechat;

/**
 * The WeChat app id of the last WeChat Pay order, for the pay result screen's IWXAPI.
 */
public final class WechatConfig {
    public static String appId;

    private WechatConfig() {
    }
}
