/*
 * Draws a circular countdown: a grey filled disc, a white ring, a purple arc that sweeps once per
 * period, and the number of periods left in the centre. Sizes, repeat count and period come from
 * XML attributes, and the paints and oval bounds are built once in init(). startAnimation makes
 * the view visible and runs a CountDownTimer whose ticks update the shared angle and count fields
 * and trigger onDraw. When the timer ends, the view hides itself and notifies the listener.
 * Detaching from the window cancels the timer, and then the listener is never called.
 */
package tv.twitch.android.broadcast.irl.ingest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import tv.twitch.android.app.core.Utility;
import tv.twitch.android.core.resources.R$color;
import tv.twitch.android.core.resources.R$styleable;

public class CountdownView extends View {

    /**
     * Width and height set the oval bounds and the text centre; they are read from attributes and
     * do not come from measured size.
     */
    private int mHeightPx;
    private int mWidthPx;
    /**
     * Number of periods counted down, and also the number shown before the first tick (default 3).
     */
    private int mRepeatCount;
    private int mStrokeWidthPx;
    private int mAnimationDurationMs;
    private int mTextSizePx;
    private Paint mBackgroundCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mProgressBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDefaultBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Milliseconds per degree of arc; with the default 1000 ms period this is 1000/360 ≈ 2.78.
     */
    private float mMillisecondsPerAngle;
    /**
     * Negative or zero degrees, because the arc is drawn counterclockwise from the top.
     */
    private float mSweepAngle;
    private int mSecondsLeft;
    private RectF mRectFBounds;

    /**
     * Holds the running timer so it can be cancelled when a new countdown starts or the view
     * detaches.
     */
    private CountDownTimer countDownTimer;

    private static final int DEFAULT_WIDGET_SIZE_PX = (int) Utility.dpToPixels(400);
    private static final int DEFAULT_STROKE_WIDTH_PX = (int) Utility.dpToPixels(5);
    private static final int DEFAULT_TEXT_SIZE_PX = (int) Utility.dpToPixels(40);

    public interface CountdownCompletedListener {
        void onCountdownCompleted();
    }

    public CountdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes missing from XML fall back to the defaults below: 400dp square, 5dp stroke,
        // 40dp text, 3 repeats, 1000 ms each.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R$styleable.CountdownView,
                0, 0);

        try {
            mWidthPx = a.getDimensionPixelSize(R$styleable.CountdownView_widgetWidth, DEFAULT_WIDGET_SIZE_PX);
            mHeightPx = a.getDimensionPixelSize(R$styleable.CountdownView_widgetHeight, DEFAULT_WIDGET_SIZE_PX);
            mRepeatCount = a.getInt(R$styleable.CountdownView_animationRepeatCount, 3);
            mStrokeWidthPx = a.getDimensionPixelSize(R$styleable.CountdownView_strokeWidth, DEFAULT_STROKE_WIDTH_PX);
            mAnimationDurationMs = a.getInt(R$styleable.CountdownView_animationDurationMs, 1000);
            mTextSizePx = a.getDimensionPixelSize(R$styleable.CountdownView_paintTextSize, DEFAULT_TEXT_SIZE_PX);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        maybeStopCountDown();
    }

    private void init() {
        mSweepAngle = 0.0f;
        // Before any tick the view shows the full count, for example "3", with no purple arc.
        mSecondsLeft = mRepeatCount;
        int circleDegrees = 360;
        mMillisecondsPerAngle = mAnimationDurationMs / (float) circleDegrees;
        mBackgroundCirclePaint.setColor(ContextCompat.getColor(getContext(), R$color.hinted_grey_1));
        mBackgroundCirclePaint.setStyle(Paint.Style.FILL);
        mDefaultBorderPaint.setColor(ContextCompat.getColor(getContext(), R$color.white));
        mDefaultBorderPaint.setStyle(Paint.Style.STROKE);
        mDefaultBorderPaint.setStrokeWidth(mStrokeWidthPx);
        mProgressBorderPaint.setColor(ContextCompat.getColor(getContext(), R$color.twitch_purple));
        mProgressBorderPaint.setStyle(Paint.Style.STROKE);
        mProgressBorderPaint.setStrokeWidth(mStrokeWidthPx);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R$color.white));
        mTextPaint.setTextSize(mTextSizePx);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Insets the oval by the stroke width so the ring stays inside the widget: a 400px square
        // with a 5px stroke spans 5..395; getLeft()/getTop() are read here during construction,
        // before any layout pass.
        mRectFBounds = new RectF(
                getLeft() + mStrokeWidthPx,
                getTop() + mStrokeWidthPx,
                getLeft() + mWidthPx - mStrokeWidthPx,
                getTop() + mHeightPx - mStrokeWidthPx
        );
    }

    public void startAnimation(CountdownCompletedListener listener) {
        setVisibility(View.VISIBLE);
        maybeStopCountDown();
        // Total time is repeats × period (3 × 1000 = 3000 ms), and the tick interval is the degree
        // step truncated to an int (2.78 → 2 ms), so the arc redraws roughly every degree.
        countDownTimer = new CountDownTimer(mRepeatCount * mAnimationDurationMs, (int) mMillisecondsPerAngle) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 2500 ms left: 2500/1000 + 1 = 3 shown; with 999 ms left: 0 + 1 = 1, so the
                // count drops at each period boundary.
                mSecondsLeft = (int) (millisUntilFinished / mAnimationDurationMs) + 1;
                // Remainder within the current period mapped to degrees: 2500 % 1000 = 500, and
                // 500 / 2.78 ≈ 180, giving −180 (half circle); the arc shrinks to 0 as the period
                // runs out.
                mSweepAngle = (-1.0f) * (millisUntilFinished % mAnimationDurationMs) / mMillisecondsPerAngle;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Hides the view before notifying; the listener is called without a null check, so
                // startAnimation needs a non-null listener.
                setVisibility(View.GONE);
                listener.onCountdownCompleted();
            }
        }.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRectFBounds == null) {
            return;
        }
        int startAngle = 0;
        int fullCircleFlag = 360;
        int progressArcStart = 270;
        // Draw order matters: disc first, then the full white ring, then the purple arc on top of
        // it, and the text last so it stays visible.
        canvas.drawOval(mRectFBounds, mBackgroundCirclePaint);
        canvas.drawArc(mRectFBounds, startAngle, fullCircleFlag, false, mDefaultBorderPaint);
        // 270° is the top of the circle; the negative sweep runs counterclockwise from there.
        canvas.drawArc(mRectFBounds, progressArcStart, mSweepAngle, false, mProgressBorderPaint);

        String secondsText = String.valueOf(mSecondsLeft);
        // Subtracting half of (descent + ascent), where ascent is negative, centres the glyphs
        // vertically: ascent −30 and descent 8 give −22/2 = −11, so the baseline sits 11px below
        // the middle.
        canvas.drawText(
                secondsText,
                mWidthPx / 2,
                (mHeightPx / 2) - ((int) (mTextPaint.descent() + mTextPaint.ascent()) / 2),
                mTextPaint
        );
    }

    /**
     * Cancelling stops both ticks and onFinish, so a cancelled countdown never reaches its
     * listener.
     */
    private void maybeStopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
