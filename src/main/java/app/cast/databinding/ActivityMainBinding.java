// View binding of res/layout/activity_main.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.wellevan.castscreen.R;

/**
 * Binds the main layout's TabLayout and ViewPager2, both found under a LinearLayout root.
 */
public final class ActivityMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind calls it only after both views have been found.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no parent-derived layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind, while parent,
        // if given, still sets its layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If either id is missing, Views.find throws NullPointerException with the resource name. The
     * cast fails if the root is not a LinearLayout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        TabLayout tabLayout = Views.find(rootView, R.id.tabLayout);
        ViewPager2 viewPager = Views.find(rootView, R.id.viewPager);
        return new ActivityMainBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
}
