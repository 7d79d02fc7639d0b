/*
 * Fills items from the vip_items.json asset with Gson, then makes sure one item is selected. A
 * flag already set in the file is kept; otherwise the first item is marked. A read failure is only
 * logged and leaves the list empty, so nothing gets selected.
 */
package shared.kit.core.feature.member.common.pay.vip;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The VIP items offered, read from the data file shipped with the app; one item comes selected.
 */
public class VipRepository {
    public final List<VipItem> items = new ArrayList<>();

    public void load(Context context) {
        items.clear();
        try (Reader reader = new InputStreamReader(context.getAssets().open("vip_items.json"),
                StandardCharsets.UTF_8)) {
            List<VipItem> loaded = new Gson().fromJson(reader, new TypeToken<List<VipItem>>() {
            }.getType());
            items.addAll(loaded);
        } catch (IOException e) {
            Log.e("VipRepository", "load vip_items.json failed", e);
        }
        for (VipItem item : items) {
            if (item.selected) {
                // Returns at the first flagged item, so if the file flags several items, they all
                // keep their flag.
                return;
            }
        }
        if (!items.isEmpty()) {
            items.get(0).selected = true;
        }
    }
}
