// View binding of res/layout/home_media_cast.xml, written as the generated ones are.
package app.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.wellevan.castscreen.R;

/**
 * Binds the home media layout: nine views under a LinearLayout root, among them two Buttons, two
 * nested LinearLayouts, a TabLayout and a ViewPager2.
 */
public final class HomeMediaCastBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView castIcon;

    /**
     * Button found by id connectDevice.
     */
    @NonNull
    public final Button connectDevice;

    @NonNull
    public final TextView connectedDeviceName;

    /**
     * LinearLayout found by id connectedLayout.
     */
    @NonNull
    public final LinearLayout connectedLayout;

    /**
     * Button found by id disconnectDevice.
     */
    @NonNull
    public final Button disconnectDevice;

    /**
     * LinearLayout found by id disconnectedLayout, a separate view from connectedLayout.
     */
    @NonNull
    public final LinearLayout disconnectedLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind calls it only after all nine views have been found, in the same order as the
     * fields.
     */
    private HomeMediaCastBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView castIcon, @NonNull Button connectDevice, @NonNull TextView connectedDeviceName, @NonNull LinearLayout connectedLayout, @NonNull Button disconnectDevice, @NonNull LinearLayout disconnectedLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.castIcon = castIcon;
        this.connectDevice = connectDevice;
        this.connectedDeviceName = connectedDeviceName;
        this.connectedLayout = connectedLayout;
        this.disconnectDevice = disconnectDevice;
        this.disconnectedLayout = disconnectedLayout;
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
    public static HomeMediaCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static HomeMediaCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets this layout's root rather than the parent; a given
        // parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.home_media_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nine lookups run in field order and stop at the first missing id, which throws
     * NullPointerException naming its resource. Once all are found, the root is cast to
     * LinearLayout, which throws ClassCastException for any other type.
     */
    @NonNull
    public static HomeMediaCastBinding bind(@NonNull View rootView) {
        FrameLayout adContainer = Views.find(rootView, R.id.adContainer);
        ImageView castIcon = Views.find(rootView, R.id.castIcon);
        Button connectDevice = Views.find(rootView, R.id.connectDevice);
        TextView connectedDeviceName = Views.find(rootView, R.id.connectedDeviceName);
        LinearLayout connectedLayout = Views.find(rootView, R.id.connectedLayout);
        Button disconnectDevice = Views.find(rootView, R.id.disconnectDevice);
        LinearLayout disconnectedLayout = Views.find(rootView, R.id.disconnectedLayout);
        TabLayout tabLayout = Views.find(rootView, R.id.tabLayout);
        ViewPager2 viewPager = Views.find(rootView, R.id.viewPager);
        return new HomeMediaCastBinding((LinearLayout) rootView, adContainer, castIcon, connectDevice, connectedDeviceName, connectedLayout, disconnectDevice, disconnectedLayout, tabLayout, viewPager);
    }
}
