// View binding of res/layout/layout_searching.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds a layout that exposes only its LinearLayout root and no child fields.
 * ActivitySearchBinding builds it for its vg_searching include.
 */
public final class LayoutSearchingBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller.
     */
    private LayoutSearchingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent-derived layout params.
     */
    @NonNull
    public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookups, so the only way this can fail is a ClassCastException when the view is not a
     * LinearLayout.
     */
    @NonNull
    public static LayoutSearchingBinding bind(@NonNull View rootView) {
        return new LayoutSearchingBinding((LinearLayout) rootView);
    }
}
