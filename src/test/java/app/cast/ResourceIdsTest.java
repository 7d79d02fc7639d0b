package app.cast;

import static org.junit.Assert.assertEquals;

import com.wellevan.castscreen.R;

import org.junit.Test;

/** The sources use these resource ids as number literals: R must keep them (res/values/public.xml). */
public class ResourceIdsTest {

    @Test
    public void literalIdsInTheSourcesNameTheirResources() {
        // MainActivity's tab icons, in tab order
        assertEquals(2131165345, R.drawable.tab_home);
        assertEquals(2131165347, R.drawable.tab_record);
        assertEquals(2131165342, R.drawable.tab_help);
        assertEquals(2131165346, R.drawable.tab_mine);
        // CastRecord.getIconRes: image, video, audio
        assertEquals(2131165318, R.drawable.icon_record_image);
        assertEquals(2131165319, R.drawable.icon_record_video);
        assertEquals(2131165317, R.drawable.icon_record_audio);
        // SearchActivity.onClick
        assertEquals(2131231055, R.id.iv_back);
        assertEquals(2131231066, R.id.iv_refresh);
        assertEquals(2131231435, R.id.btn_search_again);
        // SettingsFragment's layout, ResourceAdapter's grid divider, the storage permission texts
        assertEquals(2131427389, R.layout.fragment_settings);
        assertEquals(2131034761, R.color.grid_divider);
        assertEquals(2131820821, R.string.reqest_permission_purpose_of_usage_storage);
        assertEquals(2131820820, R.string.reqest_permission_permission_denied_message_storage);
    }
}
