// View binding of res/layout/tab_custom.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds a layout whose root is a single TextView, so the root and tabTitle refer to the same view.
 */
public final class TabCustomBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tabTitle;

    /**
     * bind passes the same view for both arguments.
     */
    private TabCustomBinding(@NonNull TextView rootView, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the TextView is detached and has no parent-derived layout
     * params.
     */
    @NonNull
    public static TabCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static TabCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id lookup takes place; the root is the title view itself. A root that is not a TextView
     * throws ClassCastException.
     */
    @NonNull
    public static TabCustomBinding bind(@NonNull View rootView) {
        TextView tabTitle = (TextView) rootView;
        return new TabCustomBinding((TextView) rootView, tabTitle);
    }
}
