/*
 * Exposes the member center layout resource id under a module-local constant name.
 */
package shared.kit.core.feature.member.common;

import com.wellevan.castscreen.R;

/**
 * The member module's layouts.
 */
public final class LayoutIds {
    public static final int fragment_vip_center = R.layout.fragment_vip_center;

    private LayoutIds() {
    }
}
