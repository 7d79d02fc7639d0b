// View binding of res/layout/item_tab.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds a layout whose root is a single TextView, so the root and tvTab are the same view object.
 */
public final class ItemTabBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTab;

    /**
     * Both arguments receive the same view from bind.
     */
    private ItemTabBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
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
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id lookup happens: the root itself is the tab view. A root that is not a TextView throws
     * ClassCastException.
     */
    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        TextView tvTab = (TextView) rootView;
        return new ItemTabBinding((TextView) rootView, tvTab);
    }
}
