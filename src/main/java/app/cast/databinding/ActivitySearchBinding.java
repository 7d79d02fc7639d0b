// View binding of res/layout/activity_search.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevan.castscreen.R;

/**
 * Binds the search layout: two ImageViews, the device RecyclerView and two included sub-layouts,
 * each wrapped in its own binding.
 */
public final class ActivitySearchBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRefresh;

    /**
     * Nested binding whose root is the view with id layout_empty.
     */
    @NonNull
    public final LayoutSearchEmptyBinding layoutEmpty;

    @NonNull
    public final RecyclerView rvDevices;

    /**
     * Nested binding whose root is the view with id vg_searching.
     */
    @NonNull
    public final LayoutSearchingBinding vgSearching;

    /**
     * Private; bind calls it only after every view and nested binding has been built.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull LayoutSearchEmptyBinding layoutEmpty, @NonNull RecyclerView rvDevices, @NonNull LayoutSearchingBinding vgSearching) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.layoutEmpty = layoutEmpty;
        this.rvDevices = rvDevices;
        this.vgSearching = vgSearching;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root, not the parent; a given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        ImageView ivBack = Views.find(rootView, R.id.iv_back);
        ImageView ivRefresh = Views.find(rootView, R.id.iv_refresh);
        // The include's root is found by its include id and passed to
        // LayoutSearchEmptyBinding.bind, which casts it to LinearLayout and looks up
        // btn_search_again inside it, so a missing button also fails here with
        // NullPointerException.
        LayoutSearchEmptyBinding layoutEmpty = LayoutSearchEmptyBinding.bind(Views.find(rootView, R.id.layout_empty));
        RecyclerView rvDevices = Views.find(rootView, R.id.rv_devices);
        // LayoutSearchingBinding.bind only casts the found view to LinearLayout and looks up no
        // children, so only a missing vg_searching id or a wrong root type can fail here.
        LayoutSearchingBinding vgSearching = LayoutSearchingBinding.bind(Views.find(rootView, R.id.vg_searching));
        return new ActivitySearchBinding((LinearLayout) rootView, ivBack, ivRefresh, layoutEmpty, rvDevices, vgSearching);
    }
}
