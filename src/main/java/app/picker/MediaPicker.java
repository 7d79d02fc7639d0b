/*
 * Opens the picture selector library's gallery for images, video or audio and hands the selection
 * to the caller's listener, optionally cropping first. checkPermissionAndPick is the gated entry:
 * when storage access is already granted it opens the picker at once, and otherwise it requests
 * permission and then opens the picker from the grant callback or shows a dialog leading to the
 * app's settings page. launchPicker and launchCropPicker build the selector chain, and
 * startPicker, startCroppedPicker and startDefaultPicker lead onto them. The two device checks at
 * the end narrow the permission request.
 */
package app.picker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.cast.media.GsonUtils;
import app.picker.glide.GlideImageLoader;

import com.luck.picture.lib.entity.LocalMedia;
import com.wellevan.castscreen.ui.activity.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class MediaPicker {
    public static final String TAG = "a";

    /**
     * Skips any permission check and goes straight to the plain picker. The listener is untyped
     * here and is passed on unchanged.
     */
    public static void startPicker(MainActivity activity, int type, int requestWidth, int requestHeight, boolean enablePreview, OnResultCallbackListener callback) {
        launchPicker(activity, type, requestWidth, requestHeight, enablePreview, callback);
    }

    /**
     * Skips any permission check. Both output sizes go to the crop step of launchCropPicker.
     */
    public static void startCroppedPicker(MainActivity activity, int type, int requestWidth, int requestHeight,
                                          int outputX, int outputY, boolean enablePreview, OnResultCallbackListener callback) {
        launchCropPicker(activity, type, requestWidth, requestHeight, outputX, outputY, enablePreview, callback);
    }

    /**
     * A 0 in either output size selects the plain picker, and two nonzero sizes select the crop
     * picker. For example, outputX 0 with outputY 300 gives the plain picker. Both branches below
     * apply the same split, so the choice does not depend on whether permission was already held.
     */
    public static void checkPermissionAndPick(MainActivity activity, int type, int requestWidth, int requestHeight, int outputX, int outputY,
                                              boolean enablePreview, OnResultCallbackListener<LocalMedia> callback) {
        // Logs the permission list as JSON under TAG before anything is decided.
        LogUtils.iTag(TAG, GsonUtils.getGson().toJson(PermissionUtils.getPermissions()));
        // If isGranted passes for STORAGE, the picker opens at once; otherwise it opens from onGranted
        // after the request.
        if (PermissionUtils.isGranted(
                "STORAGE")) {
            if (outputX == 0 || outputY == 0) {
                launchPicker(activity, type, requestWidth, requestHeight, enablePreview, callback);
            } else {
                launchCropPicker(activity, type, requestWidth, requestHeight, outputX, outputY, enablePreview, callback);
            }
        } else {
            // On API level 29 and above, ACCESS_MEDIA_LOCATION is requested along with storage,
            // unless isXiaomiDevice matches. On older levels only storage is requested.
            PermissionUtils.permission(Build.VERSION.SDK_INT >= 29 && !isXiaomiDevice() ?
                    new String[]{"STORAGE", Manifest.permission.ACCESS_MEDIA_LOCATION} : new String[]{"STORAGE"})
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Crops only when both sizes are nonzero, the same split as in the
                            // already-granted branch.
                            if (outputX != 0 && outputY != 0) {
                                startCroppedPicker(activity, type, requestWidth, requestHeight, outputX, outputY, enablePreview, callback);
                            } else {
                                startPicker(activity, type, requestWidth, requestHeight, enablePreview, callback);
                            }
                        }

                        @Override
                        public void onDenied() {
                            // On denial the picker never opens, and the caller's listener receives
                            // neither onResult nor onCancel. The only response is this two-button
                            // dialog.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("应用缺少必要的权限！");
                            builder.setMessage("去权限设置页面，打开所需要的权限。");
                            builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package: URI with this app's own package name makes the
                                    // details screen show this app.
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    activity.startActivity(intent);
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }).request();
        }
    }

    public static void startDefaultPicker(MainActivity activity, int type, OnResultCallbackListener<LocalMedia> callback) {
        // With all sizes 0 and preview off, the plain picker opens once permission is held, and it
        // passes a 0 by 0 aspect ratio.
        checkPermissionAndPick(activity, type, 0, 0, 0, 0, false, callback);
    }

    /**
     * outputX and outputY go to cropImageWideHigh, while requestWidth and requestHeight go to
     * withAspectRatio. Multiple selection, portrait orientation and the shared GlideImageLoader
     * instance match the plain picker.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void launchCropPicker(MainActivity activity, int type, int requestWidth, int requestHeight,
                                        int outputX, int outputY, boolean enablePreview, OnResultCallbackListener<LocalMedia> callback) {
        // This is the same chain as launchPicker plus the crop size, isEnableCrop(true) and
        // isCompress(true); results and cancel pass straight to the caller's callback.
        PictureSelector selector = PictureSelector.create(activity);
        // type 1, 2 and 3 select the media kind; any other type leaves no selection model
        (type == 1 ? selector.openGallery(PictureMimeType.ofImage())
                : type == 2 ? selector.openGallery(PictureMimeType.ofVideo()).imageSpanCount(3)
                : type == 3 ? selector.openGallery(PictureMimeType.ofAudio()) : null)
                .theme(com.wellevan.castscreen.R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(true)
                .isCompress(true)
                .isPreviewImage(enablePreview)
                .cropImageWideHigh(outputX, outputY)
                .withAspectRatio(requestWidth, requestHeight)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(GlideImageLoader.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Unlike the crop variant, crop is not enabled and compression is off. Only the video gallery
     * gets a three-column grid. The SuppressLint annotation silences lint about the fixed portrait
     * orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void launchPicker(MainActivity activity, int type, int requestWidth, int requestHeight,
                                    boolean enablePreview, OnResultCallbackListener<LocalMedia> callback) {
        // A new selector is built from the given activity on every call, and nothing is kept
        // between calls.
        PictureSelector selector = PictureSelector.create(activity);
        // type 1, 2 and 3 select the media kind; any other type leaves no selection model
        (type == 1 ? selector.openGallery(PictureMimeType.ofImage())
                : type == 2 ? selector.openGallery(PictureMimeType.ofVideo()).imageSpanCount(3)
                : type == 3 ? selector.openGallery(PictureMimeType.ofAudio()) : null)
                .theme(com.wellevan.castscreen.R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(false)
                .isPreviewImage(enablePreview)
                .withAspectRatio(requestWidth, requestHeight)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(GlideImageLoader.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    // A MIUI ROM reports a non-empty ro.miui.ui.version.code property
    public static boolean isMiuiRom() {
        String line = null;
        BufferedReader input = null;
        // Runs getprop in a new process and reads only the first line of its output. Any failure
        // to start or read is swallowed and leaves line null, so the method then returns false.
        try {
            Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Exception e) {
        } finally {
            // Closing again in finally releases the reader when readLine throws. After a normal
            // run this second close has no effect, because closing an already closed
            // BufferedReader does nothing.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
        }
        return !TextUtils.isEmpty(line);
    }

    public static boolean isXiaomiDevice() {
        // The checks stop at the first match: the lowercased Build.BRAND, then the lowercased
        // Build.DISPLAY, and only then the system property. A process is started only when both
        // strings miss, and null or empty strings are skipped.
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            brand = brand.toLowerCase();
            if (brand.contains("xiaomi")) {
                return true;
            }
        }
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
            display = display.toLowerCase();
            if (display.contains("xiaomi")) {
                return true;
            }
        }
        return isMiuiRom();
    }
}
