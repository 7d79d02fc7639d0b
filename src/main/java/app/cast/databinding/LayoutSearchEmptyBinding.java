// View binding of res/layout/layout_search_empty.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds the empty-search layout: one Button under a LinearLayout root. ActivitySearchBinding
 * builds it for its layout_empty include.
 */
public final class LayoutSearchEmptyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearchAgain;

    /**
     * Private; bind calls it only after btnSearchAgain has been found.
     */
    private LayoutSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearchAgain) {
        this.rootView = rootView;
        this.btnSearchAgain = btnSearchAgain;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached.
     */
    @NonNull
    public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing btn_search_again id throws NullPointerException naming that resource; a root that
     * is not a LinearLayout fails the cast.
     */
    @NonNull
    public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
        Button btnSearchAgain = Views.find(rootView, R.id.btn_search_again);
        return new LayoutSearchEmptyBinding((LinearLayout) rootView, btnSearchAgain);
    }
}
