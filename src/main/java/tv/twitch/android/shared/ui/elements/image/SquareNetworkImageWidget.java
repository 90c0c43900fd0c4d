/*
 * Measures like NetworkImageWidget, then forces the view square from one measured side. useWidth
 * comes from XML only in the two constructors that receive attributes; the context-only
 * constructor keeps the default true.
 */
package tv.twitch.android.shared.ui.elements.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import tv.twitch.android.shared.ui.elements.R;

/**
 * A network image that is as tall as it is wide: its width sets both sides, or its height with
 * {@code useWidth="false"}.
 */
public class SquareNetworkImageWidget extends NetworkImageWidget {

    private boolean useWidth = true;

    public SquareNetworkImageWidget(Context context) {
        super(context);
    }

    public SquareNetworkImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SquareNetworkImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareNetworkImageWidget);
        useWidth = typedArray.getBoolean(R.styleable.SquareNetworkImageWidget_useWidth, true);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The other side's spec is ignored: measured 200×120 with useWidth true becomes 200×200,
        // even when the height spec was EXACTLY or AT_MOST 120.
        int side = useWidth ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(side, side);
    }
}
