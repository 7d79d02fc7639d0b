/*
 * Main casting screen: four tabs of local media (video, image, audio and mirror), a device bar
 * that swaps between connected and disconnected layouts, and playback and volume controls sent
 * over DLNA. The device field is the connection state: connectDevices sets it and shows the
 * connected bar, disconnectDevice clears both, and each cast or control path checks it before
 * sending anything. Picking media runs through a reward ad check, then a storage permission
 * request, then the picker. The picker's result replaces the matching tab's items and the first
 * item is cast at once. Each cast is saved to the cast history. onViewCreated registers with the
 * event bus; onDestroyView unregisters and unbinds the cast service.
 */
package com.wellevan.castscreen.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import lib.utils.AppContext;
import lib.utils.EventBusHelper;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import lib.module.permission.PermissionConfig;
import lib.module.permission.PermissionRequester;
import app.cast.CastManager;
import app.cast.adapter.ResourceAdapter;
import app.cast.databinding.HomeMediaCastBinding;
import app.cast.databinding.TabMediaBinding;
import app.cast.history.CastRecordHistory;
import app.cast.media.CastUtils;
import app.cast.media.ResultCallback;
import app.cast.settings.SettingsLauncher;
import app.picker.MediaPicker;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.ICastInterface;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.CastRecord;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.datemodel.ResourceList;
import com.wellevan.castscreen.ui.activity.MainActivity;
import com.wellevan.castscreen.ui.activity.SearchActivity;
import com.draveto.module.smartapp.app.QXFragment;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.model.meta.Device;

public class HomeMediaCastFragment extends QXFragment implements View.OnClickListener {

    public HomeMediaCastBinding binding;
    public ResourceAdapter adapter;
    public String[] tabTitles;
    public CastManager castManager;
    public int defaultType = 2;

    /**
     * Holds the title from the last built media info. The cast callback only fills in its own text
     * while this is still empty.
     */
    public String castTitle;

    /**
     * Null means no device is connected; casting, playback and volume actions return early or show
     * a toast while it is null.
     */
    public Device<?, ?, ?> device;

    public final PermissionRequester permissionRequester = new PermissionRequester(this);

    /**
     * Lists with flags 2, 1, 3 and 4, in tab order. The same objects are shared with
     * ResourceAdapter, so changes to their inner lists appear after refreshAll.
     */
    public List<ResourceList> resourceLists = new ArrayList<>();

    public HomeMediaCastFragment() {
        super(0);
    }

    public static HomeMediaCastFragment newInstance() {
        return new HomeMediaCastFragment();
    }


    public final void setupViews() {
        tabTitles = new String[]{"投视频", "投图片", "投音频", "镜像"};

        // The screen always starts in the disconnected layout, even when the view is recreated
        // while device is still set.
        binding.disconnectedLayout.setVisibility(View.VISIBLE);
        binding.connectedLayout.setVisibility(View.GONE);

        binding.connectDevice.setOnClickListener(this);
        binding.disconnectDevice.setOnClickListener(this);
        binding.castIcon.setOnClickListener(this);

        // The callback is set on the shared CastManager each time setupViews runs.
        castManager = CastManager.getInstance();
        castManager.setCallback(new CastManager.CastCallback() {
            @Override
            public void onSuccess(String info) {
                LogUtils.iTag("action", "cast_result: onSuccess:" + info);
                if (TextUtils.isEmpty(castTitle)) {
                    castTitle = "投屏成功";
                }
            }

        });
        resourceLists.clear();
        resourceLists.add(new ResourceList(2, new ArrayList<>()));
        resourceLists.add(new ResourceList(1, new ArrayList<>()));
        resourceLists.add(new ResourceList(3, new ArrayList<>()));
        resourceLists.add(new ResourceList(4, new ArrayList<>()));
        adapter = new ResourceAdapter(getActivity(), resourceLists);
        adapter.setListener(new ResourceAdapter.ResourceActionListener() {
            @Override
            public void onItemClick(ResourceItem item) {
                // The item is marked selected even when no device is connected, so the choice
                // stays visible when the cast is refused.
                selectItem(item);
                if (device == null) {
                    ToastUtils.showShort("请连接设备后再投屏");
                    return;
                }
                startCasting(item);
            }

            @Override
            public void onTitleClick() {
                // The cast settings screen opens only once the reward check reports a result
                // through the callback.
                CastUtils.checkRewardAndShowAd(HomeMediaCastFragment.this, "ad_reward_miracast", new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        SettingsLauncher.openCastSettings(getContext());
                    }
                });
            }

            @Override
            public void onSectionClick(int type) {
                // Type 4, the mirror tab, matches no case and passes a null tag to the reward
                // check.
                String rewardTag = null;
                switch (type) {
                    case 2:
                        rewardTag = "ad_reward_mirror_video";
                        break;
                    case 1:
                        rewardTag = "ad_reward_mirror_photo";
                        break;
                    case 3:
                        rewardTag = "ad_reward_mirror_audio";
                        break;
                }

                CastUtils.checkRewardAndShowAd(HomeMediaCastFragment.this, rewardTag, new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        PermissionConfig config = new PermissionConfig()
                                .addPermission("android.permission.READ_EXTERNAL_STORAGE")
                                .setTitle(requireContext(), R.string.reqest_permission_purpose_of_usage_storage)
                                .setMessage(requireContext(), R.string.reqest_permission_permission_denied_message_storage);
                        // The picker opens only when storage access is granted; a denial ends the
                        // flow without a message.
                        permissionRequester.request(config, (granted) -> onPermissionResult(type, granted));
                    }

                    private void onPermissionResult(int type, boolean granted) {
                        if (granted) {
                            pickMedia(type);
                        }
                    }
                });
            }

            @Override
            public void onRefreshClick() {
                if (device == null) {
                    return;
                }
                // Reads the current volume from the device and sets the new one only inside the
                // callback; a null reading, as on error, changes nothing.
                DLNACastManager.getInstance().getVolumeInfo(device, new ICastInterface.GetInfoListener<Integer>() {
                    @Override
                    public void onGetInfoResult(@Nullable Integer info,
                            @Nullable String err) {
                        if (info == null) {
                            return;
                        }
                        // The volume steps up by 20 only while it is below 100, not above 100; for
                        // example, 80 becomes 100 and 90 too. At 100, no volume is sent.
                        if (info < 100) {
                            info = Math.min(info + 20, 100);
                            DLNACastManager.getInstance().setVolume(info);
                        }
                    }
                });
            }

            @Override
            public void onMoreClick() {
                if (device == null) {
                    return;
                }
                DLNACastManager.getInstance().getVolumeInfo(device, new ICastInterface.GetInfoListener<Integer>() {
                    @Override
                    public void onGetInfoResult(@Nullable Integer info,
                            @Nullable String err) {
                        if (info == null) {
                            return;
                        }
                        // lower the volume by 20, not below 0
                        if (info > 20) {
                            // For example, 50 becomes 30, while 20 takes the else branch and
                            // becomes 0, as does 15.
                            info = info - 20;
                        } else {
                            info = 0;
                        }
                        DLNACastManager.getInstance().setVolume(info);
                    }
                });
            }

            @Override
            public void play() {
                if (device == null) {
                    return;
                }
                // play, pause and stop take no device argument; the device check only blocks them
                // while nothing is connected.
                DLNACastManager.getInstance().play();
            }

            @Override
            public void pause() {
                if (device == null) {
                    return;
                }
                DLNACastManager.getInstance().pause();
            }

            @Override
            public void stop() {
                if (device == null) {
                    return;
                }
                DLNACastManager.getInstance().stop();
            }
        });
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(createTabView(position));
    }

    public final View createTabView(int position) {
        TabMediaBinding customBinding = TabMediaBinding.inflate(getLayoutInflater());
        customBinding.tabTitle.setText(tabTitles[position]);
        return customBinding.getRoot();
    }


    public final void selectItem(ResourceItem item) {
        for (ResourceList resourceList : resourceLists) {
            // Clears the selection on every item in every tab, so after this call the given item
            // is the only selected one.
            for (ResourceItem resItem : (List<ResourceItem>) resourceList.getResList()) {
                resItem.setSelected(false);
            }
        }
        item.setSelected(true);
        adapter.refreshAll();
    }

    public final void startCasting(ResourceItem item) {
        if (device == null) {
            ToastUtils.showShort("请连接设备后再投屏");
            return;
        }
        // getFileUri is a string; it is parsed here to build the cast info, and the raw string is
        // also saved with the record.
        Uri uri = Uri.parse(item.getFileUri());
        // buildMediaInfo returns the cast object first and a title second. The CastManager server
        // URL is passed in, and the log below reads the cast object's URI.
        Pair<ICast, String> castResult = CastUtils.buildMediaInfo(getContext(),
                item.getFlag(),
                uri,
                castManager.getServerUrl());
        castTitle = castResult.second;
        LogUtils.iTag("DLNA", "uri:" + uri + ",CastObject uri:" + castResult.first.getUri());
        castManager.cast(device, castResult.first);
        // The record is saved straight after the cast call, without waiting for the cast
        // callback's result.
        CastRecordHistory.saveRecord(uri, castResult.first, item.getFlag(), item.getFileUri());
    }

    public final void pickMedia(int type) {
        MediaPicker.startDefaultPicker((MainActivity) getActivity(), type, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                List<ResourceItem> selectResourceItems = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    // Each picked file becomes an unselected item of the picked type, built from
                    // its file name and path.
                    ResourceItem resourceItem = new ResourceItem(type, localMedia.getFileName(), localMedia.getPath(), false);
                    selectResourceItems.add(resourceItem);
                }
                for (ResourceList resourceList : resourceLists) {
                    for (ResourceItem item : (List<ResourceItem>) resourceList.getResList()) {
                        item.setSelected(false);
                    }
                    // Items in all lists are deselected, but only the list whose flag equals the
                    // picked type is replaced. For type 1, the second tab's items become the
                    // picked images.
                    if (resourceList.getFlag() == type) {
                        resourceList.getResList().clear();
                        resourceList.getResList().addAll(selectResourceItems);
                    }
                }
                // The first picked item is selected and cast straight away; startCasting still
                // shows a toast and stops if no device is connected.
                ResourceItem resourceItem = selectResourceItems.get(0);
                resourceItem.setSelected(true);
                startCasting(resourceItem);
                adapter.refreshAll();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeMediaCastBinding.inflate(getLayoutInflater());
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBusHelper.register(this);
        getAdHelper().showBanner("ad_banner_mirror", binding.adContainer);
    }

    @Override
    public void onClick(View v) {
        // Taps that CastUtils judges too frequent are ignored before the id is checked.
        if (CastUtils.isFrequentCall()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.connectDevice:
            // Both the connect button and the cast icon open the device search screen.
            case R.id.castIcon:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.disconnectDevice:
                disconnectDevice();
                break;
        }
    }

    public final void disconnectDevice() {
        // Only the local reference and the layouts change here; nothing is sent to the device.
        device = null;
        binding.disconnectedLayout.setVisibility(View.VISIBLE);
        binding.connectedLayout.setVisibility(View.GONE);
    }


    public void connectDevices(Device<?, ?, ?> device) {
        this.device = device;
        // Precondition: the device and its details are non-null, since the friendly name is read
        // straight away.
        String name = device.getDetails().getFriendlyName();
        binding.disconnectedLayout.setVisibility(View.GONE);
        binding.connectedLayout.setVisibility(View.VISIBLE);
        binding.connectedDeviceName.setText("已连接：" + name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        // The cast service is unbound with the application context when the view goes away.
        castManager.unbindService(AppContext.get());
    }

    public void selectCastRecord(CastRecord record) {
        if (record == null) {
            return;
        }
        // The cast object is built before the lists change, but it is only used if it is non-null
        // and a device is connected.
        ICast castObject = record.createICast();
        for (ResourceList resourceList : resourceLists) {
            for (ResourceItem resItem : (List<ResourceItem>) resourceList.getResList()) {
                resItem.setSelected(false);
            }
            // For example, an audio record of type 3 replaces the third tab's items with one
            // selected item for that record, and the pager then jumps to index 2 without
            // animation.
            if (resourceList.getFlag() == record.getMediaType()) {
                resourceList.getResList().clear();
                resourceList.getResList().add(new ResourceItem(record.getMediaType(), record.getName(), record.getFileUri(), true));
            }
        }
        adapter.refreshAll();
        // media type: 1 image, 2 video, 3 audio; tabs are video, image, audio
        switch (record.getMediaType()) {
            case 2:
                binding.viewPager.setCurrentItem(0, false);
                break;
            case 1:
                binding.viewPager.setCurrentItem(1, false);
                break;
            case 3:
                binding.viewPager.setCurrentItem(2, false);
                break;
        }
        if (device != null && castObject != null) {
            castManager.cast(device, castObject);
            // refreshRecord runs only after a cast is started. When no cast is possible, the
            // record is still shown and selected, but the history is left as it is.
            CastRecordHistory.refreshRecord(record);
        } else {
            ToastUtils.showShort("请连接设备后再投屏");
        }
    }

}
