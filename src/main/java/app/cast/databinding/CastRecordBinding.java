// View binding of res/layout/cast_record.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.wellevan.castscreen.R;

/**
 * Binds the record layout: a FrameLayout ad container, a TabLayout and a ViewPager2 under a
 * LinearLayout root.
 */
public final class CastRecordBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind calls it only after all three views have been found.
     */
    private CastRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent-derived layout params.
     */
    @NonNull
    public static CastRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; otherwise addView is called on it.
     */
    @NonNull
    public static CastRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.cast_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id makes Views.find throw NullPointerException with the resource name; a root that
     * is not a LinearLayout fails the cast.
     */
    @NonNull
    public static CastRecordBinding bind(@NonNull View rootView) {
        FrameLayout adContainer = Views.find(rootView, R.id.adContainer);
        TabLayout tabLayout = Views.find(rootView, R.id.tabLayout);
        ViewPager2 viewPager = Views.find(rootView, R.id.viewPager);
        return new CastRecordBinding((LinearLayout) rootView, adContainer, tabLayout, viewPager);
    }
}
