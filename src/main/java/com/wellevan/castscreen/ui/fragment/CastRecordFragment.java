/*
 * Shows past cast records in three tabs: video, image and audio. setupViews builds three
 * ResourceLists with media types 2, 1 and 3 and hands those same list objects to
 * RecordSectionAdapter, so refilling their inner lists changes what the adapter shows. Each
 * onResume reads the history off the UI thread and sorts it by CastRecord's own ordering. Back on
 * the UI thread it empties and refills the three lists, then asks the adapter to refresh its
 * record views.
 */
package com.wellevan.castscreen.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.utils.AppExecutors;
import app.cast.databinding.CastRecordBinding;
import app.cast.databinding.TabCustomBinding;
import app.cast.adapter.RecordSectionAdapter;
import app.cast.history.CastRecordHistory;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wellevan.castscreen.datemodel.CastRecord;
import com.wellevan.castscreen.datemodel.ResourceList;
import com.draveto.module.smartapp.app.QXFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastRecordFragment extends QXFragment {

    public CastRecordBinding binding;
    public RecordSectionAdapter adapter;
    public String[] tabTitles;
    /**
     * Indexes 0, 1 and 2 must match the tab positions and the tabTitles order, because
     * loadCastRecords writes to these lists by index, not by flag.
     */
    public List<ResourceList> resourceLists = new ArrayList<>();

    public CastRecordFragment() {
        super(0);
    }

    public static CastRecordFragment newInstance() {
        return new CastRecordFragment();
    }

    public final void setupViews() {
        tabTitles = new String[]{"视频", "图片", "音频"};
        // Cleared first because onCreateView can run again on the same fragment instance, which
        // would otherwise append a second set of three lists.
        resourceLists.clear();
        resourceLists.add(new ResourceList(2, new ArrayList<>()));
        resourceLists.add(new ResourceList(1, new ArrayList<>()));
        resourceLists.add(new ResourceList(3, new ArrayList<>()));

        adapter = new RecordSectionAdapter(getActivity(), resourceLists);

        binding.viewPager.setAdapter(adapter);
        // The mediator calls configureTab for each adapter page, so the page position is used to
        // index tabTitles. With more pages than the three titles, that lookup would go out of
        // range.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(createTabView(position));
    }

    public final View createTabView(int position) {
        TabCustomBinding customBinding = TabCustomBinding.inflate(getLayoutInflater());
        customBinding.tabTitle.setText(tabTitles[position]);
        return customBinding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CastRecordBinding.inflate(getLayoutInflater());
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records are read on a background executor; the lists shared with the adapter are
        // refilled on the UI thread, where the adapter reads them.
        AppExecutors.get().execute(this::loadCastRecords);
    }

    private void loadCastRecords() {
        List<CastRecord> records = CastRecordHistory.getRecords();
        Collections.sort(records);

        // The screen may have been left while the records were read.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(
                () -> {
                    // Every list is emptied before refilling, so repeated resumes do not show a
                    // record twice.
                    for (ResourceList resourceList : resourceLists) {
                        resourceList.getResList().clear();
                    }

                    // media type: 1 image, 2 video, 3 audio; tabs are video, image, audio
                    for (CastRecord record : records) {
                        // A record whose media type is not 1, 2 or 3 lands in no tab; for example,
                        // a type 4 record is skipped.
                        switch (record.getMediaType()) {
                            case 2:
                                resourceLists.get(0).getResList().add(record);
                                break;
                            case 1:
                                resourceLists.get(1).getResList().add(record);
                                break;
                            case 3:
                                resourceLists.get(2).getResList().add(record);
                                break;
                        }
                    }
                    refreshAdapter();
                });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdHelper().showBanner("ad_banner_cast_history", binding.adContainer);
    }

    private void refreshAdapter() {
        // The null check makes the refresh do nothing when no adapter has been set.
        if (adapter != null) {
            adapter.notifyRecordAdapters();
        }
    }
}
