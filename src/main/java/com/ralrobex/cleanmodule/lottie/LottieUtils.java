/*
 * Loads a Lottie animation from a JSON file on disk into a LottieAnimationView and starts it once
 * parsing finishes. Images the animation references are decoded from files in imageDir named after
 * each asset. If the JSON file is missing or cannot be opened, the method logs and returns without
 * touching the view.
 */
package com.ralrobex.cleanmodule.lottie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class LottieUtils {
    public final static String TAG = "LottieUtils";

    public static void loadAnimation(final LottieAnimationView view, final File imageDir, File jsonFile) {
        FileInputStream fin = null;

        // jsonFile must be non-null. A missing file leaves fin null, which leads to the early
        // return below.
        if (jsonFile.exists()) {
            try {
                fin = new FileInputStream(jsonFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }


        if (fin == null) {
            Log.e(TAG, "动画资源不存在");
            return;
        }

        // Hardware acceleration is turned on only after the JSON stream has opened.
        view.useHardwareAcceleration(true);

        // 从图片目录加载动画里的图片
        if (imageDir != null && imageDir.exists()) {
            final String imagePath = imageDir.getAbsolutePath();

            // With no usable imageDir, no delegate is set, so the view's existing image settings
            // stay as they were.
            view.setImageAssetDelegate(new ImageAssetDelegate() {

                @Override
                public Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
                    Bitmap bitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;

                    try {
                        // Example: imageDir /a/b and asset img_0.png give /a/b/img_0.png. A failed
                        // decode returns null.
                        bitmap = BitmapFactory.decodeFile(imagePath + File.separator + lottieImageAsset.getFileName(), options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return bitmap;
                }
            });
        }

        if (fin != null) {
            // Parsing is asynchronous, so the view gets the composition and starts playing only
            // when this listener fires. The second argument, the cache key, is passed as null.
            LottieCompositionFactory.fromJsonInputStream(fin, null).addListener(new LottieListener() {

                @Override
                public void onResult(Object result) {
                    onComposition((LottieComposition) result);
                }

                // A helper method inside the listener; only onResult calls it.
                public void onComposition(LottieComposition composition) {
                    view.setComposition(composition);
                    view.playAnimation();
                }
            });
        }
    }
}
