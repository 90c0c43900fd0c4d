package tv.twitch.android.shared.ui.elements.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import tv.twitch.android.shared.ui.elements.R;

/**
 * A network image whose height follows its width (or its width its height) so that
 * height / width stays at the given aspect ratio. A ratio of 0 leaves the measuring as it is.
 */
public class AspectRatioMaintainingNetworkImageWidget extends NetworkImageWidget {

    /**
     * Which side the layout decides; the other follows from the ratio. The order is the order of
     * the {@code scaleBy} attribute's values.
     */
    public enum ScaleBy {
        WIDTH,
        HEIGHT
    }

    private float aspectRatio = 0f;
    private ScaleBy scaleBy = ScaleBy.WIDTH;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    public AspectRatioMaintainingNetworkImageWidget(Context context) {
        super(context);
    }

    public AspectRatioMaintainingNetworkImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AspectRatioMaintainingNetworkImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioMaintainingNetworkImageWidget);
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.AspectRatioMaintainingNetworkImageWidget_android_maxWidth, Integer.MAX_VALUE);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.AspectRatioMaintainingNetworkImageWidget_android_maxHeight, Integer.MAX_VALUE);
        scaleBy = ScaleBy.values()[typedArray.getInt(R.styleable.AspectRatioMaintainingNetworkImageWidget_scaleBy, ScaleBy.WIDTH.ordinal())];
        typedArray.recycle();
    }

    /**
     * @return height / width, or 0 when no ratio is kept.
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public ScaleBy getScaleBy() {
        return scaleBy;
    }

    public void setScaleBy(ScaleBy scaleBy) {
        if (this.scaleBy != scaleBy) {
            this.scaleBy = scaleBy;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0f) {
            return;
        }
        int width;
        int height;
        if (scaleBy == ScaleBy.WIDTH) {
            width = Math.min(getMeasuredWidth(), maxWidth);
            height = Math.min(Math.round(width * aspectRatio), maxHeight);
        } else {
            height = Math.min(getMeasuredHeight(), maxHeight);
            width = Math.min(Math.round(height / aspectRatio), maxWidth);
        }
        setMeasuredDimension(width, height);
    }
}
