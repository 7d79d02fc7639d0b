// View binding of res/layout/activity_help_detail.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Holds the help detail layout's LinearLayout root and six child views, each looked up once in
 * bind, so callers read fields instead of calling findViewById.
 */
public final class ActivityHelpDetailBinding {
    /**
     * Private and reached through getRoot; typed as LinearLayout because bind casts the root view
     * to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutLocal;

    @NonNull
    public final LinearLayout layoutMirror;

    @NonNull
    public final LinearLayout layoutNull;

    @NonNull
    public final LinearLayout layoutOther;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private ActivityHelpDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutLocal, @NonNull LinearLayout layoutMirror, @NonNull LinearLayout layoutNull, @NonNull LinearLayout layoutOther, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutLocal = layoutLocal;
        this.layoutMirror = layoutMirror;
        this.layoutNull = layoutNull;
        this.layoutOther = layoutOther;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root stays detached and gets no layout params from a parent.
     */
    @NonNull
    public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because otherwise parent.addView
     * is called on it.
     */
    @NonNull
    public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root, which bind needs; a
        // non-null parent still supplies the root's layout params, and the root is added by hand
        // below.
        View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout. Each lookup goes through Views.find, so a
     * missing id throws NullPointerException naming that id's resource, and a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
        ImageView ivBack = Views.find(rootView, R.id.iv_back);
        LinearLayout layoutLocal = Views.find(rootView, R.id.layout_local);
        LinearLayout layoutMirror = Views.find(rootView, R.id.layout_mirror);
        LinearLayout layoutNull = Views.find(rootView, R.id.layout_null);
        LinearLayout layoutOther = Views.find(rootView, R.id.layout_other);
        TextView tvTitle = Views.find(rootView, R.id.tv_title);
        return new ActivityHelpDetailBinding((LinearLayout) rootView, ivBack, layoutLocal, layoutMirror, layoutNull, layoutOther, tvTitle);
    }
}
