// View binding of res/layout/cast_help.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellevan.castscreen.R;

/**
 * Binds the help layout: a FrameLayout ad container and four TextViews under a LinearLayout root.
 */
public final class CastHelpBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView helpGoLocal;

    @NonNull
    public final TextView helpGoMirror;

    @NonNull
    public final TextView helpGoNull;

    @NonNull
    public final TextView helpGoOther;

    /**
     * Private; bind calls it only once all five views have been found.
     */
    private CastHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView helpGoLocal, @NonNull TextView helpGoMirror, @NonNull TextView helpGoNull, @NonNull TextView helpGoOther) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.helpGoLocal = helpGoLocal;
        this.helpGoMirror = helpGoMirror;
        this.helpGoNull = helpGoNull;
        this.helpGoOther = helpGoOther;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no parent-derived layout params.
     */
    @NonNull
    public static CastHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static CastHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind; a non-null parent
        // still sets its layout params before the root is added by hand.
        View root = inflater.inflate(R.layout.cast_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and the first missing id throws NullPointerException naming its
     * resource, so later ids are never looked up; a root that is not a LinearLayout fails the
     * cast.
     */
    @NonNull
    public static CastHelpBinding bind(@NonNull View rootView) {
        FrameLayout adContainer = Views.find(rootView, R.id.adContainer);
        TextView helpGoLocal = Views.find(rootView, R.id.helpGoLocal);
        TextView helpGoMirror = Views.find(rootView, R.id.helpGoMirror);
        TextView helpGoNull = Views.find(rootView, R.id.helpGoNull);
        TextView helpGoOther = Views.find(rootView, R.id.helpGoOther);
        return new CastHelpBinding((LinearLayout) rootView, adContainer, helpGoLocal, helpGoMirror, helpGoNull, helpGoOther);
    }
}
