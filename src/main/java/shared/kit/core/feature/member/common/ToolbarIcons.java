package shared.kit.core.feature.member.common;

import com.wellevan.castscreen.R;

/**
 * The member screens' toolbar icons.
 */
public final class ToolbarIcons {
    public static final int back = R.drawable.abc_ic_ab_back_material;

    private ToolbarIcons() {
    }
}
