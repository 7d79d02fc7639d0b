/*
 * Reads the WeChat Pay switch and app id from resources into fields. load must be called first,
 * because until then the getters return false and null.
 */
package shared.kit.core.feature.member.common.pay.vip;

import android.content.Context;

import com.wellevan.castscreen.R;

/**
 * The pay settings shipped with the app (res/values/config_member.xml).
 */
public class PayConfig {
    private boolean wechatPayEnabled;
    private String wechatAppId;

    public void load(Context context) {
        wechatPayEnabled = context.getResources().getBoolean(R.bool.member_wechat_pay_enabled);
        wechatAppId = context.getString(R.string.member_wechat_app_id);
    }

    public boolean isWechatPayEnabled() {
        return wechatPayEnabled;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }
}
