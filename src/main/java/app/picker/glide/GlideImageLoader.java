/*
 * Supplies the image loading that the picture selector library calls, using Glide. A single shared
 * instance is created lazily and handed to the selector chains. Each load first asks
 * ActivityChecker whether the context is still alive, and returns without starting a request for a
 * finishing or destroyed Activity. The loads differ in target and sizing: folder covers, plain
 * images, previews that switch between two views, and grid thumbnails.
 */
package app.picker.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {

    public static GlideImageLoader instance;

    /**
     * The outer null test avoids locking once the instance exists. The inner test stops two
     * threads that both saw null from each creating an instance.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 如果context不可用，返回
        if (!ActivityChecker.isContextAlive(context))
            return;
        // The bitmap is requested at 180 by 180 with center crop and then scaled by 0.5, so it
        // decodes at about 90 by 90 before rounding.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(com.wellevan.castscreen.R.drawable.icon_load_failed)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Overriding setResource wraps the bitmap in a RoundedBitmapDrawable
                        // instead of setting it directly. The radius of 8 is in pixels, not dp.
                        RoundedBitmapDrawable roundedDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        // A plain load with Glide defaults, without placeholder or size override.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        // Loads into a CustomTarget rather than the ImageView, because the bitmap's dimensions
        // decide which of the two views shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // callback.onHideLoading() runs here and in onLoadFailed, so the caller receives it on success
                        // and failure alike; callback may be null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // The decision rests only on width and height. The two visibilities are
                        // set opposite to each other, so exactly one view is visible afterwards.
                        boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                        if (longImage) {
                            // 加载长图
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomDpi(2);
                            // The long view starts at scale 0, centered on point (0, 0), with no
                            // rotation.
                            longImageView.setImage(ImageSource.bitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0),
                                            SubsamplingScaleImageView.ORIENTATION_0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    // Left empty and without a super call, unlike onLoadFailed and onLoadStarted.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure neither view is changed, so both keep their earlier
                        // visibility and content, and only the loading indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // callback.onShowLoading() is made only from onLoadStarted.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        // Grid thumbnails are requested at 200 by 200 and center cropped. They use the same
        // placeholder as folder covers but are not rounded.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.wellevan.castscreen.R.drawable.icon_load_failed)
                .into(imageView);
    }
}
