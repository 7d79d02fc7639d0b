/*
 * Checks two MediaPicker rules under Robolectric. First, the Glide image engine starts no loads
 * for an activity that is finishing or destroyed. Second, Xiaomi detection succeeds either from
 * the brand Xiaomi or from a display string containing XIAOMI.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.picker.glide.GlideImageLoader;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {

    /** How many of the image engine's four loads started a Glide request for this context. */
    private static int startedLoads(Context context) {
        // The fourth load, which has a callback, is counted through onShowLoading. The other three
        // are counted by the Glide tag left on each ImageView.
        GlideImageLoader loader = GlideImageLoader.getInstance();
        String url = "file:///sdcard/none.png";
        // A one-element array, so the anonymous callback can increment the count.
        int[] started = {0};
        ImageView[] views = {new ImageView(context), new ImageView(context), new ImageView(context)};
        loader.loadImage(context, url, views[0]);
        loader.loadFolderImage(context, url, views[1]);
        loader.loadGridImage(context, url, views[2]);
        loader.loadImage(context, url, new ImageView(context), new SubsamplingScaleImageView(context),
                new OnImageCompleteCallback() {
                    @Override
                    public void onShowLoading() {
                        started[0]++;
                    }

                    @Override
                    public void onHideLoading() {
                    }
                });
        for (ImageView view : views) {
            // Glide stores its request on a target view under this tag, so a tag that is set means
            // a request began.
            if (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) {
                started[0]++;
            }
        }
        return started[0];
    }

    @Test
    public void imageEngineLoadsNothingForFinishingOrDestroyedActivity() {
        ActivityController<FragmentActivity> alive = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A live activity starts all four loads, which is the baseline for the next two cases.
        assertEquals(4, startedLoads(alive.get()));

        ActivityController<FragmentActivity> finishing = Robolectric.buildActivity(FragmentActivity.class).setup();
        // finish only marks the activity as finishing without destroying it, so this case covers
        // isFinishing apart from isDestroyed.
        finishing.get().finish();
        assertEquals(0, startedLoads(finishing.get()));

        ActivityController<FragmentActivity> destroyed = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Walking the lifecycle through destroy makes isDestroyed true.
        destroyed.pause().stop().destroy();
        assertEquals(0, startedLoads(destroyed.get()));
    }

    @Test
    public void xiaomiDeviceByBrandOrDisplayInAnyCase() {
        ShadowBuild.setBrand("google");
        // DISPLAY is a final static field, so it is set by reflection, while the brand has a
        // shadow setter.
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "AP3A.240905.015");
        assertFalse(MediaPicker.isXiaomiDevice());

        ShadowBuild.setBrand("Xiaomi");
        assertTrue(MediaPicker.isXiaomiDevice());

        ShadowBuild.setBrand("google");
        // The brand is reset to google, so only the display string can make the check pass.
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "XIAOMI-V14.0.3");
        assertTrue(MediaPicker.isXiaomiDevice());
    }
}
