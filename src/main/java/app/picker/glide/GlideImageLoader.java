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

import b.d.a.s.k.c_2;
import b.h.a.a.a1.f_2;
import b.h.a.a.i1.l;
import b.h.a.a.j1.g.e_2;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * A single shared instance, reached through getInstance(), serves every picker launch.
 */
public class GlideImageLoader implements b.h.a.a.v0.b_2 {

    public static GlideImageLoader instance;

    /**
     * Lazily creates the shared loader; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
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

    /**
     * Loads url as a bitmap and shows it with rounded corners; nothing loads when the context is
     * not alive.
     */
    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 如果context不可用，返回
        if (!ActivityChecker.isContextAlive(context))
            return;
        b.d.a.b_2.t(context).j().i1(url)
                .R(180, 180)
                .c()
                .N0(0.5f)
                .G0(com.wellevan.castscreen.R.drawable.icon_load_failed)
                .c1(new b.d.a.s.k.b_2(imageView) {
                    @Override
                    public void o(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp, so 8 looks smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        b.d.a.b_2.t(context)
                .p(url)
                .f1(imageView);
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, f_2 callback) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        b.d.a.b_2.t(context)
                .j()
                .i1(url)
                .c1(new c_2<Bitmap>() {
                    @Override
                    public void b(@NonNull Bitmap resource, @Nullable b.d.a.s.l.b_2<? super Bitmap> transition) {
                        // callback.b() runs here and in d, so the caller receives it on success
                        // and failure alike; callback may be null.
                        if (callback != null) {
                            callback.b();
                        }
                        boolean eqLongImage = l.i(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                        if (eqLongImage) {
                            // 加载长图
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(2);
                            longImageView.setDoubleTapZoomDpi(2);
                            longImageView.E0(e_2.b(resource),
                                    new b.h.a.a.j1.g.f_2(0, new PointF(0, 0),
                                            0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    // Left empty and without a super call, unlike d and e.
                    @Override
                    public void g(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void d(@Nullable Drawable errorDrawable) {
                        super.d(errorDrawable);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void e(@Nullable Drawable placeholder) {
                        super.e(placeholder);
                        // callback.a() is made only from e.
                        if (callback != null) {
                            callback.a();
                        }
                    }
                });
    }

    /**
     * No request is made when the context's activity is finishing or destroyed, the same as in the
     * other loaders.
     */
    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityChecker.isContextAlive(context))
            return;
        b.d.a.b_2.t(context)
                .p(url)
                .R(200, 200)
                .c()
                .G0(com.wellevan.castscreen.R.drawable.icon_load_failed)
                .f1(imageView);
    }
}
