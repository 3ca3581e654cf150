package com.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that remembers what ImageLoader last loaded into it: the url, the loading image,
 * whether it was blurred, and the corner-radius dimension.
 */
public class ExtendImageView extends ImageView {

    private String imageUrl;
    private int loadingResId;
    private boolean withBlur;
    private int radiusDimenRes;

    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
    }

    public void setWithBlur(boolean withBlur) {
        this.withBlur = withBlur;
    }

    public void setRadiusDimenResorce(int radiusDimenRes) {
        this.radiusDimenRes = radiusDimenRes;
    }
}
