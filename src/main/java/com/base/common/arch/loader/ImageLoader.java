/*
 * Wraps Glide in a process-wide singleton so views and callbacks can load images from resource
 * ids, files, paths and URLs, with blur, rounded-corner or circle transforms, fixed sizes and
 * cache options. Most load methods first check the view's or caller's Context and return silently
 * when it is null or belongs to a finishing or destroyed Activity. They then build a request
 * through GlideApp and usually attach one shared listener that logs failures. Results go either
 * into an ImageView or to callbacks for bitmaps, drawables or file paths. The cache helpers read
 * Glide's disk cache through MyOkHttpGlideModule, and the static helpers reshape bitmaps on a
 * Canvas without Glide.
 */
package com.base.common.arch.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.base.common.widget.ExtendImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Singleton facade; init must run before getInstance, or getInstance returns null and any call on
 * it throws.
 */
public class ImageLoader {

    /**
     * Passed as the placeholder and error id when a loadNet overload is given no loading resource.
     */
    public static final int RES_NONE = -1;
    /**
     * Set only by init; a second init replaces the instance and the stored Context.
     */
    private static ImageLoader instance;
    private Context context;
    /**
     * Shared by most requests; both methods return false, so Glide still sets the loaded resource
     * or the error drawable on the target itself.
     */
    private RequestListener listener;

    public Context getContext() {
        return context;
    }

    private ImageLoader(Context context) {
        this.context = context;
        listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // A null exception is not logged, but the method still returns false, so the error
                // drawable is still shown.
                if (e == null) {
                    return false;
                }
                Log.e("ImageLoader", "glide load image got exception = " + e);
                // Logs each frame of the GlideException's own stack, one line per frame, skipping
                // null entries.
                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    if (stackTraceElement != null) {
                        Log.e("ImageLoader", stackTraceElement.toString());
                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    /**
     * Each call builds a fresh instance and listener; the given Context is kept for as long as
     * that instance lives.
     */
    public static void init(Context context) {
        instance = new ImageLoader(context);
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    //---------------------------------------------------------------------------------load setting start

    public <T extends ImageView> void loadLocal(T imageView, int resId) {
        // Glide is bound to the view's own Context, so the request follows that Activity's
        // lifecycle; an invalid context skips the load and leaves the view as it is.
        if (inValidContext(imageView.getContext())) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(resId)
                .listener(listener)
                .into(imageView);
    }

    public <T extends ImageView> void loadLocalWithBlur(T imageView, int resId) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(resId)
                .transform(new BlurTransformation())
                .listener(listener)
                .into(imageView);
    }

    public <T extends ImageView> void loadLocalWithCorner(T imageView, int resId, int roundPixelSizeDimenRes) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // Resolves a dimension resource to whole pixels; for example, a 4dp dimension on a
        // 3x-density screen gives a radius of 12, which is passed with a margin of 0.
        int radius = imageView.getContext().getResources().getDimensionPixelSize(roundPixelSizeDimenRes);
        GlideApp.with(imageView.getContext())
                .load(resId)
                .transform(new RoundedCornersTransformation(radius, 0))
                .listener(listener)
                .into(imageView);
    }

    public <T extends ImageView> void loadLocalWithCircle(T imageView, int resId) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // circleCrop gives a circular image with transparent corners, whatever the view's scale
        // type.
        GlideApp.with(imageView.getContext())
                .load(resId)
                .circleCrop()
                .listener(listener)
                .into(imageView);
    }

    public <T extends ImageView> void loadLocal(T imageView, File localFile) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(localFile)
                .listener(listener)
                .into(imageView);
    }

    public <T extends ImageView> void loadLocal(T imageView, String localPath) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(localPath)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Unlike loadNet, this neither skips an empty URL nor attaches the shared listener; the
     * loading resource also serves as the error image.
     */
    public <T extends ImageView> void loadNetWithBlur(T imageView, String url, int loadingResId) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // An ExtendImageView is told the URL, the loading resource and the blur flag before the
        // request starts.
        if (imageView instanceof ExtendImageView) {
            ExtendImageView extendImageView = (ExtendImageView) imageView;
            extendImageView.setImageUrl(url);
            extendImageView.setLoadingResId(loadingResId);
            extendImageView.setWithBlur(true);
        }
        GlideRequest<Drawable> request = GlideApp.with(imageView.getContext()).load(url);
        // centerCrop is added only when the view itself is set to CENTER_CROP, so that the request
        // follows the view's scale type.
        if (imageView != null && imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            request = request.centerCrop();
        }
        request.placeholder(loadingResId)
                .error(loadingResId)
                .transform(new BlurTransformation())
                .into(imageView);
    }

    /**
     * The three shorter overloads fill in RES_NONE and/or a null callback and delegate to the
     * four-argument loadNet.
     */
    public <T extends ImageView> void loadNet(T imageView, String url) {
        loadNet(imageView, url, RES_NONE, null);
    }

    public <T extends ImageView> void loadNet(T imageView, String url, Callback callback) {
        loadNet(imageView, url, RES_NONE, callback);
    }

    public <T extends ImageView> void loadNet(T imageView, String url, int loadingResId) {
        loadNet(imageView, url, loadingResId, null);
    }

    public <T extends ImageView> void loadNet(T imageView, String url, int loadingResId, Callback callback) {
        // An empty or null URL returns before anything happens, so the view keeps whatever image
        // it already shows and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(imageView.getContext())) {
            return;
        }
        if (imageView instanceof ExtendImageView) {
            ExtendImageView extendImageView = (ExtendImageView) imageView;
            extendImageView.setImageUrl(url);
            extendImageView.setLoadingResId(loadingResId);
        }
        // Any exception thrown while building or starting the request is dropped, and no callback
        // is made for it.
        try {
            GlideRequest<Drawable> request = GlideApp.with(imageView.getContext()).load(url);
            if (imageView != null && imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                request = request.centerCrop();
            }
            request = request.placeholder(loadingResId);
            request = request.error(loadingResId);
            if (callback != null) {
                // Runs the shared listener first so that failures are still logged, then reports
                // to the caller. Returning false lets Glide still place the resource or the error
                // drawable into the view.
                request = request.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        listener.onLoadFailed(e, model, target, isFirstResource);
                        callback.onFail();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        callback.onSuccess();
                        return false;
                    }
                });
            } else {
                request = request.listener(listener);
            }
            // The placeholder and error ids are both loadingResId, so a failed load shows the same
            // image as a pending one.
            request.into(imageView);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Bypasses both the memory cache and the disk cache, so each call fetches the URL again and
     * stores nothing.
     */
    public void loadNetWithoutCache(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(imageView.getContext())) {
            return;
        }
        GlideRequest<Drawable> request = GlideApp.with(imageView.getContext()).load(url);
        if (imageView != null && imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            request = request.centerCrop();
        }
        request.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener)
                .into(imageView);
    }

    public void loadNetGif(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // asGif decodes an animated GIF. RESOURCE keeps only the decoded resource on disk, not the
        // source data. No listener is attached, so failures are not logged.
        GlideApp.with(imageView.getContext())
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * Separate loading and error resources are taken here. The ExtendImageView receives the URL
     * and the radius dimension resource, not the pixel value.
     */
    public void loadNetWithCorner(ImageView imageView, String url, int loadingResId, int errorResId,
                                  int roundPixelSizeDimenRes) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        if (imageView instanceof ExtendImageView) {
            ExtendImageView extendImageView = (ExtendImageView) imageView;
            extendImageView.setImageUrl(url);
            extendImageView.setRadiusDimenResorce(roundPixelSizeDimenRes);
        }
        int radius = imageView.getContext().getResources().getDimensionPixelSize(roundPixelSizeDimenRes);
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(loadingResId)
                .error(errorResId)
                .centerCrop()
                .transform(new RoundedCornersTransformation(radius, 0))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(listener)
                .into(imageView);
    }

    public void loadNetWithCircle(ImageView imageView, String url) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // Passing 0 makes the three-argument overload use its default avatar drawable.
        loadNetWithCircle(imageView, url, 0);

    }

    public void loadNetWithCircle(ImageView imageView, String url, int placeHolderId) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // 0 means no placeholder was chosen, so a drawable is looked up by name. If none exists,
        // getIdentifier also returns 0.
        if (placeHolderId == 0) {
            placeHolderId = getDrawableId(imageView.getContext(), "icon_default_avatar_circle");
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .centerCrop()
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads at original size into a SimpleTarget, bypassing the memory cache. The callback runs
     * only on success; a failure is only logged by the shared listener.
     */
    public void getNetBitmap(Context context, String url, final GetBitmapCallback bitmapCallback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(context)) {
            return;
        }
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .listener(listener)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (bitmapCallback != null) {
                            bitmapCallback.onBitmapResponse(resource);
                        }
                    }
                });
    }

    public void getNetCircleBitmap(Context context, String url, GetBitmapCallback bitmapCallback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(context)) {
            return;
        }
        // Same as getNetBitmap, except that the bitmap is circle-cropped before it reaches the
        // callback.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .circleCrop()
                .skipMemoryCache(true)
                .listener(listener)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (bitmapCallback != null) {
                            bitmapCallback.onBitmapResponse(resource);
                        }
                    }
                });
    }

    /**
     * Passes 0x0, which selects the branch of the full overload that does not resize.
     */
    public void loadNetWithDrawable(Context context, String url, int loadingResId, GetDrawableCallback drawableCallback) {
        loadNetWithDrawable(context, url, loadingResId, 0, 0, drawableCallback);
    }

    public void loadNetWithDrawable(Context context, String url, int loadingResId, int resizeWidth,
                                    int resizeHeight, final GetDrawableCallback drawableCallback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inValidContext(context)) {
            return;
        }
        // Only when both sizes are positive is the image decoded to that size and the shared
        // listener attached. For example, 200x0 takes the else branch at the source size.
        if (resizeWidth > 0 && resizeHeight > 0) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(loadingResId)
                    .dontAnimate()
                    .error(loadingResId)
                    .override(resizeWidth, resizeHeight)
                    .listener(listener)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (drawableCallback != null) {
                                drawableCallback.onDrawableResponse(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (drawableCallback != null) {
                                drawableCallback.onLoadFailed(errorDrawable);
                            }
                        }
                    });
        } else {
            // The same request without override and without the shared listener, so failures reach
            // only drawableCallback.
            GlideApp.with(context)
                    .load(url)
                    .placeholder(loadingResId)
                    .dontAnimate()
                    .error(loadingResId)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (drawableCallback != null) {
                                drawableCallback.onDrawableResponse(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (drawableCallback != null) {
                                drawableCallback.onLoadFailed(errorDrawable);
                            }
                        }
                    });
        }
    }

    public <T extends ImageView> void clear(T imageView) {
        if (inValidContext(imageView.getContext())) {
            return;
        }
        // Cancels any pending request for the view and releases the resource it was showing.
        GlideApp.with(imageView.getContext())
                .clear(imageView);
    }
    //---------------------------------------------------------------------------------load setting end

    //---------------------------------------------------------------------------------get file start

    public String getImagePath(Context context, String url) {
        return getImagePath(context, url, null);
    }

    /**
     * Returns a usable cached path at once. Otherwise it starts a download and returns "" right
     * away, and the path arrives later through imageCallback, or "" if the download fails.
     */
    public String getImagePath(Context context, String url, final ImageCallback imageCallback) {
        // An empty string here means the URL has no file in the cache.
        String imagePath = MyOkHttpGlideModule.getCachePath(context, url);
        // validImage may delete the cached file if it cannot be decoded, in which case the
        // download path runs instead.
        if (!TextUtils.isEmpty(imagePath) && validImage(imagePath)) {
            return imagePath;
        } else {
            GlideApp.with(context)
                    .load(url)
                    .downloadOnly(new SimpleTarget<File>() {

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            if (imageCallback != null) {
                                imageCallback.onImage(resource.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (imageCallback != null) {
                                imageCallback.onImage("");
                            }
                        }
                    });
            // Callers must treat "" as "not yet available", not as a failure.
            return "";
        }
    }

    /**
     * Reads only the image header. A file with no readable width or height is deleted from disk
     * and reported invalid; for example, a truncated download that gives outWidth 0 is removed.
     */
    public static boolean validImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.mCancel || options.outHeight <= 0 || options.outWidth <= 0) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            return false;
        }
        return true;
    }


    /**
     * Target.SIZE_ORIGINAL asks for the file without any resizing.
     */
    public File getImageFileFromCache(Context context, String url) {
        return getImageFileFromCache(context, url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public File getImageFileFromCache(Context context, String url, int width, int height) {
        try {
            // get() blocks the calling thread until the download finishes or fails.
            return GlideApp.with(context)
                    .load(url)
                    .downloadOnly(width, height)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Interruption or a failed download both end up as null here.
        return null;
    }

    //---------------------------------------------------------------------------------get file end

    public static int getDrawableId(Context context, String name) {
        // Looks a drawable up by its resource name in this app's package and returns 0 when no
        // such name exists.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 80, then decodes it at half width and half height
     * in RGB_565 (2 bytes per pixel). For example, a 1000x800 ARGB_8888 bitmap of 3,200,000 bytes
     * becomes 500x400 at 400,000 bytes.
     */
    public static Bitmap compressBitmap(Bitmap image) {
        int size = image.getByteCount();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);//压缩位数
        // Despite its name, this holds the length of the JPEG data, which bounds the decode.
        int options = baos.toByteArray().length;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inPurgeable = true;//同时设置 inPurgeable 为 true，则 Android 系统可以回收这些图片的内存
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收
        newOpts.inSampleSize = 2;
        // Turned back off so that the decode below returns a real bitmap instead of bounds only.
        newOpts.inJustDecodeBounds = false;
        Bitmap compress = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, options, newOpts);
        int compressSize = compress.getByteCount();
        return compress;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) { // · 图片转bitmap
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        // A BitmapDrawable returns its own bitmap directly, with no new bitmap drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Other drawables are drawn at their intrinsic size. Opaque ones use RGB_565 and all
            // others use ARGB_8888, so that transparency is kept.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * rx is the corner radius in pixels, used on both axes. The output always has an alpha channel
     * so the cut corners are transparent.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap, int rx) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Only the alpha of this colour matters: it marks where the source pixels will be kept.
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the output to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, rx, rx, paint);
        // SRC_IN keeps the source bitmap only where the rounded mask is opaque, cutting off the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * The circle is centred and takes its radius from the shorter side: 200x100 gives r = 100 and
     * radius 45 at (100, 50). On non-square input the circle stays within the shorter side, so
     * the bitmap edges do not clip it.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = Math.min(width, height);
        // Scaling to the bitmap's own width and height leaves the size unchanged.
        Bitmap targetBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Draws the opaque circle mask with the default paint colour.
        canvas.drawCircle(width / 2, height / 2, r / 2 * 0.9f, paint);
        paint.reset();
        // After the reset, SRC_IN keeps the bitmap's pixels only inside the circle mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(targetBitmap, 0, 0, paint);
        return output;
    }

    /**
     * Pauses or resumes only the requests of the RequestManager bound to this Context.
     */
    public void pauseRequests(Context context) {
        GlideApp.with(context).pauseRequests();
    }

    public void resumeRequests(Context context) {
        GlideApp.with(context).resumeRequests();
    }

    /**
     * Frees Glide's in-memory caches for the whole app, not only the given Context.
     */
    public void clearMemory(Context context) {
        GlideApp.get(context).clearMemory();
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing ImageLoader. Without positive
     * sizes it measures the view as ViewTarget does.
     */
    public class CustomImageViewTarget extends ViewTarget<ImageView, Bitmap> {

        private int width;
        private int height;

        public CustomImageViewTarget(ImageView view) {
            super(view);
        }

        public CustomImageViewTarget(ImageView view, int width, int height) {
            super(view);
            this.width = width;
            this.height = height;
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            // Only when both sizes are positive are they reported directly. For example, 0x300
            // falls back to measuring the view.
            if (width > 0 && height > 0) {
                cb.onSizeReady(width, height);
            } else {
                super.getSize(cb);
            }
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        }
    }

    /**
     * Used by loadNet. onSuccess or onFail runs after the shared listener, once per resource
     * outcome.
     */
    public interface Callback {
        void onSuccess();

        void onFail();
    }

    /**
     * Receives an absolute file path, or "" when the download failed.
     */
    public interface ImageCallback {
        void onImage(String imagePath);
    }

    public interface GetBitmapCallback {
        void onBitmapResponse(Bitmap bitmap);
    }

    /**
     * Receives the loaded drawable, or the error drawable when the load fails.
     */
    public interface GetDrawableCallback {
        void onDrawableResponse(Drawable drawable);

        void onLoadFailed(Drawable backDrawable);
    }

    /**
     * Negation of isContextValid; true means the caller should skip the load.
     */
    public static boolean inValidContext(Context context) {
        return !isContextValid(context);
    }

    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // Any Context that is not an Activity is treated as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return isActivityValid(activity);
        }
        return true;
    }

    private static boolean isActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17. Below that, a non-finishing Activity counts as
        // valid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed() ? false : true;
        } else {
            return true;
        }
    }

}
