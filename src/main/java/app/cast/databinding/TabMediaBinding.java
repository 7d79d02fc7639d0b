// View binding of res/layout/tab_media.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds a layout whose root is a single TextView; the root and tabTitle are one and the same view.
 */
public final class TabMediaBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tabTitle;

    /**
     * bind passes the same view for both arguments.
     */
    private TabMediaBinding(@NonNull TextView rootView, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the TextView detached and without parent-derived layout
     * params.
     */
    @NonNull
    public static TabMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static TabMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id lookup is done, since the root is the title view. A root that is not a TextView throws
     * ClassCastException.
     */
    @NonNull
    public static TabMediaBinding bind(@NonNull View rootView) {
        TextView tabTitle = (TextView) rootView;
        return new TabMediaBinding((TextView) rootView, tabTitle);
    }
}
