/*
 * Main screen that hosts four tabs in a ViewPager2, home, cast records, help and settings, each
 * built as a fragment on demand. setupTabs fills the title and icon arrays before creating the
 * adapter, because the item count and the custom tab views both read them. The activity also
 * registers with the event bus, tracks whether instance state has been saved, and keeps a lazily
 * created static map of last-seen times.
 */
package com.wellevan.castscreen.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import lib.utils.EventBusHelper;
import app.cast.databinding.ActivityMainBinding;
import app.cast.databinding.ItemTabBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.CastRecord;
import com.wellevan.castscreen.ui.fragment.CastHelpFragment;
import com.wellevan.castscreen.ui.fragment.CastRecordFragment;
import com.wellevan.castscreen.ui.fragment.HomeMediaCastFragment;
import com.wellevan.castscreen.ui.fragment.SettingsFragment;
import com.draveto.module.smartapp.app.QXMainActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends QXMainActivity {
    /**
     * Static and process-wide; getLastSeenTimes creates it on first use.
     */
    public static Map<String, Long> lastSeenTimes = null;
    public ActivityMainBinding binding;
    public String[] tabTitles;
    public int[] tabIcons;
    public static Map<String, Long> getLastSeenTimes() {
        if (lastSeenTimes == null) {
            lastSeenTimes = new HashMap<>();
        }
        return lastSeenTimes;
    }
    /**
     * True from onSaveInstanceState until onRestoreInstanceState resets it.
     */
    public boolean stateSaved = false;

    /**
     * The record argument is not used; the pager only jumps to position 0, the home tab.
     */
    public void selectCastRecord(CastRecord record) {
        binding.viewPager.setCurrentItem(0);
    }


    public final View createTabView(int position) {
        ItemTabBinding tabBinding = ItemTabBinding.inflate(getLayoutInflater());
        tabBinding.tvTab.setText(tabTitles[position]);
        Drawable drawable = getDrawable(tabIcons[position]);
        // setCompoundDrawables does not size the drawable, so its bounds are set from its minimum
        // width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabBinding.tvTab.setCompoundDrawables(null, drawable, null, null);
        return tabBinding.getRoot();
    }

    private void setTabView(TabLayout.Tab tab, int position) {
        tab.setCustomView(createTabView(position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupTabs();
        EventBusHelper.register(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    public final void setupTabs() {
        // Titles and icons are parallel arrays indexed by tab position; getItemCount uses the
        // titles' length, so both arrays must hold the same four entries.
        tabTitles = new String[]{"首页", "投屏记录", "帮助中心", "我的"};
        // drawable resources for the four tabs, in title order
        tabIcons = new int[]{R.drawable.tab_home, R.drawable.tab_record, R.drawable.tab_help, R.drawable.tab_mine};

        FragmentStateAdapter adapter = new FragmentStateAdapter(MainActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions follow the title order: 0 home, 1 records, 2 help, 3 settings.
                if (position == 0) {
                    return HomeMediaCastFragment.newInstance();
                } else if (position == 1) {
                    return CastRecordFragment.newInstance();
                } else if (position == 2) {
                    return CastHelpFragment.newInstance();
                } else if (position == 3) {
                    return SettingsFragment.newInstance();
                } else {
                    return null;
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        };
        binding.viewPager.setAdapter(adapter);
        // With only four pages, a limit of 4 keeps every page's fragment created and alive instead
        // of rebuilding it when swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        // attach builds one tab per adapter item and calls setTabView for each position to give it
        // the custom icon-and-title view.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setTabView).attach();
    }
}
