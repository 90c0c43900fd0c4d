/*
 * Frame layout whose first child can be dragged. In full mode the child slides vertically down
 * from the top, and in minimized mode it slides horizontally so it can be flung off either side.
 * onInterceptTouchEvent feeds every event to the scale detector, then decides whether the
 * ViewDragHelper or the tap detector takes the gesture. onTouchEvent forwards events to the drag
 * helper and the tap detector. The drag callbacks record the child's offset in mLastTop and
 * mLastLeft, which onLayout reapplies and which decide release behaviour. Results go out through
 * DraggableContainerCallbacks.
 */
package tv.twitch.android.feature.theatre.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.ui.gestures.SwipeGestureListener;
import tv.twitch.android.shared.ui.gestures.TwitchScaleGestureDetector;
import tv.twitch.android.util.NullableUtils;

public class DraggableContainerView extends FrameLayout {

    private ViewDragHelper mDragHelper;
    private View mDraggableView;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Last vertical offset of the child in pixels, 0 when fully up. It is written by the drag
     * helper and reapplied in onLayout.
     */
    public int mLastTop;
    /**
     * Last horizontal offset. Reaching plus or minus the container width counts as dismissed once
     * dragging goes idle.
     */
    public int mLastLeft;

    private DraggableContainerCallbacks mCallbacks;
    /**
     * Selects the drag axis: false allows vertical drags only, true allows horizontal drags only.
     */
    private boolean mIsMinimized;
    private LandscapeChatHelper mLandscapeChatHelper;

    public interface DraggableContainerCallbacks {
        void onViewDismissed();
        void onViewClicked();
        void onViewSlidedUp();
        void onViewSlidedDown();
        void onViewMoved(float percentage);

        void onViewScaled(float scaleFactor);
    }

    public DraggableContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation because it needs child 0 to exist.
        setupDraggableViews();
        mGestureDetector = new GestureDetector(getContext(), new SwipeGestureListener() {
            @Override
            public boolean onSwipe(SwipeGestureListener.Direction direction) {
                // No-op
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mCallbacks != null) {
                    mCallbacks.onViewClicked();
                    return true;
                }
                return false;
            }
        });
        mScaleGestureDetector = new TwitchScaleGestureDetector(getContext(), scaleFactor -> {
            if (mCallbacks != null) {
                mCallbacks.onViewScaled(scaleFactor);
            }
            return null;
        });
    }

    public void setCallbacks(DraggableContainerCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public boolean isMinimized() {
        return mIsMinimized;
    }

    private void setupDraggableViews() {
        // Only the first child is draggable, since tryCaptureView refuses any other child.
        mDraggableView = getChildAt(0);
        NullableUtils.assertNotNull(mDraggableView);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mDraggableView;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Damps the drag more the lower the child sits. The multiplier equals top divided
                // by the range, and that fraction of dy is taken back off the proposed top. With a
                // range of 1000, a proposed top of 500 and dy of 20, the multiplier is 0.5 and the
                // child moves to 490. Near the top almost the whole dy is kept.
                final int leftBound = getMaxVerticalRange() - top;
                float dyMultiplier = 1 - (float) (leftBound) / getMaxVerticalRange();
                int yChange = (int)(top - (dy) * dyMultiplier);

                // The result is clamped between 0 and the range. While minimized, vertical
                // movement is pinned at 0.
                return mIsMinimized ? 0 : Math.min(Math.max(0, yChange), getMaxVerticalRange());
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Horizontal movement is free only while minimized; otherwise the child stays at
                // left 0.
                return mIsMinimized ? left : 0;
            }

            @Override
            public int getViewVerticalDragRange(View view) {
                return mIsMinimized ? 0 : getMaxVerticalRange();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return mIsMinimized ? getMeasuredWidth() : 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                mLastTop = top;
                mLastLeft = left;
                // Move progress is reported only in full mode, as top over range. For example, top
                // 250 of a 1000-pixel child gives 0.25.
                if (mCallbacks != null && !mIsMinimized) {
                    mCallbacks.onViewMoved((float) mLastTop / getMaxVerticalRange());
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                if (mDragHelper == null) {
                    return;
                }

                // When minimized, a fling right past 30% of the width settles off the right edge,
                // and a fling left past 30% settles off the left edge. Anything else snaps back to
                // 0,0, including a release with xvel 0.
                if (mIsMinimized) {
                    if (xvel > 0 && shouldDismissRight()) {
                        mDragHelper.settleCapturedViewAt(getMeasuredWidth(), 0);
                    } else if (xvel < 0 && shouldDismissLeft()) {
                        mDragHelper.settleCapturedViewAt(-getMeasuredWidth(), 0);
                    } else {
                        mDragHelper.settleCapturedViewAt(0, 0);
                    }
                } else {
                    // In full mode, a release at 20% of the height or lower tells the callback the
                    // child slid down, and the child is not settled here. Otherwise it animates
                    // back to top 0, keeping its left.
                    if (shouldDismissDown()) {
                        if (mCallbacks != null) {
                            mCallbacks.onViewSlidedDown();
                        }
                    } else {
                        mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), 0);
                    }
                }
                // Invalidating leads to computeScroll, which drives the settle animation.
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);

                // When motion stops, an offset of a full width either way means the child left the
                // screen, so it is dismissed. Otherwise top 0 reports a return to the top. After a
                // minimized snap-back both offsets are 0, so onViewSlidedUp fires then too.
                if (state == ViewDragHelper.STATE_IDLE && mCallbacks != null) {
                    if (mLastLeft >= getMeasuredWidth() || mLastLeft <= -getMeasuredWidth()) {
                        mCallbacks.onViewDismissed();
                    } else {
                        if (mLastTop == 0) {
                            mCallbacks.onViewSlidedUp();
                        }
                    }
                }
            }
        });
    }

    /**
     * For a 1080-pixel width, dismissal needs left at or beyond 324 pixels in the fling direction.
     */
    private boolean shouldDismissLeft() {
        return mLastLeft <= -getMeasuredWidth() * 0.3f;
    }

    private boolean shouldDismissRight() {
        return mLastLeft >= getMeasuredWidth() * 0.3f;
    }

    /**
     * With a 600-pixel child the threshold is top 120 or more.
     */
    private boolean shouldDismissDown() {
        return mLastTop >= getMaxVerticalRange() * 0.2f;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the drag helper and picks up child 0 again; the stored offsets are kept.
        setupDraggableViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A layout pass puts the child back at its laid-out position, so the stored offsets are
        // added again to keep it where it was dragged.
        super.onLayout(changed, left, top, right, bottom);
        
        if (mDraggableView != null) {
            mDraggableView.offsetTopAndBottom(mLastTop);
            mDraggableView.offsetLeftAndRight(mLastLeft);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the settle animation one step, and another frame is scheduled
        // while it reports more to do.
        if (mDragHelper != null && mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Exceptions during handling are swallowed, and the event is then not intercepted.
        try {
            if (!isEnabled()) {
                return super.onInterceptTouchEvent(event);
            }

            // The scale detector sees every event so that a pinch in progress can block the drag
            // and tap checks below.
            if (mScaleGestureDetector != null) {
                mScaleGestureDetector.onTouchEvent(event);
            }

            if (handleDrag(event)) {
                return true;
            }

            if (handleClickWhenDraggedDown(event)) {
                return true;
            }

            // While minimized, every remaining event is intercepted, so the children get no
            // touches.
            return mIsMinimized || super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            // Errors raised while handling the touch event are ignored
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (!isEnabled()) {
                return super.onTouchEvent(event);
            }
            if (mDragHelper != null) {
                mDragHelper.processTouchEvent(event);
            }

            boolean gestureConsumed = mGestureDetector != null && mGestureDetector.onTouchEvent(event);
            return mIsMinimized || gestureConsumed || super.onTouchEvent(event);
        } catch (Exception e) {
            // Errors raised while handling the touch event are ignored
        }
        return false;
    }

    private boolean handleClickWhenDraggedDown(MotionEvent event) {
        // A tap is taken from the children only when the child is dragged down at least one pixel
        // and the touch lands on the video area.
        return mLastTop > 0 && isViewUnder((int)event.getX(), (int)event.getY())
                && mScaleGestureDetector != null
                && !mScaleGestureDetector.isInProgress()
                && mGestureDetector != null
                && mGestureDetector.onTouchEvent(event);
    }

    private boolean handleDrag(MotionEvent event) {
        // Drags start on the video area, or anywhere while minimized. They never start during a
        // pinch or during a landscape swipe from the top edge.
        return (mIsMinimized || isViewUnder((int) event.getX(), (int) event.getY()))
                && mScaleGestureDetector != null
                && !mScaleGestureDetector.isInProgress()
                && !isSwipingFromEdgeLandscape(event)
                && mDragHelper != null
                && mDragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * Hit test against the video area: vertically from the child's top across the video height,
     * and horizontally from 0 to the video width inclusive. In landscape the video height is 0, so
     * this test always fails there.
     */
    public boolean isViewUnder(int x, int y) {
        return mDraggableView != null
                && y >= mDraggableView.getTop()
                && y < mDraggableView.getTop() + getVideoHeight()
                && x >= 0
                && x <= getVideoWidth();
    }

    private int getMaxVerticalRange() {
        return (mDraggableView != null) ? mDraggableView.getHeight() : 0;
    }

    private int getVideoHeight() {
        // Portrait uses the player pane height, or the whole child if the pane is absent;
        // landscape yields 0.
        if (mDraggableView != null && Experience.isPortrait(getContext())) {
            View playerPane = mDraggableView.findViewById(tv.twitch.android.feature.theatre.R.id.player_pane);
            return (playerPane != null) ? playerPane.getHeight() : mDraggableView.getHeight();
        }
        return 0;
    }

    private int getVideoWidth() {
        if (mDraggableView != null) {
            View playerPane = mDraggableView.findViewById(tv.twitch.android.feature.theatre.R.id.player_pane);
            View landscapeChat = mDraggableView.findViewById(tv.twitch.android.feature.theatre.R.id.landscape_chat_container);
            // With overlaid chat, the chat container's width is subtracted so touches over chat
            // are not treated as video touches.
            int chatOverlayWidth = isOverlaidChat() ? landscapeChat.getWidth() : 0;
            return (playerPane != null) ? playerPane.getWidth() - chatOverlayWidth : mDraggableView.getWidth();
        }
        return 0;
    }

    /**
     * requestLayout makes onLayout reapply the zero offsets, returning the child to its laid-out
     * position.
     */
    public void reset() {
        mLastTop = 0;
        mLastLeft = 0;
        requestLayout();
    }

    public void setMinimized(boolean minimized) {
        this.mIsMinimized = minimized;
    }

    private boolean isSwipingFromEdgeLandscape(MotionEvent event) {
        Context context = getContext();
        boolean landscape = Experience.isLandscape(context);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The top 5% of the screen, in raw coordinates, is the edge zone, for example 54 pixels on
        // a 1080-pixel-high display.
        float triggerHeight = 0.05f;
        boolean touchWithinTrigger = event.getRawY() < (metrics.heightPixels * triggerHeight);

        // An ACTION_UP inside the zone is not treated as an edge swipe, so it can still reach the
        // drag helper.
        return touchWithinTrigger && landscape && event.getActionMasked() != MotionEvent.ACTION_UP;
    }

    @Deprecated
    public void setLandscapeChatHelper(LandscapeChatHelper helper) {
        this.mLandscapeChatHelper = helper;
    }

    private boolean isOverlaidChat() {
        return (mLandscapeChatHelper != null && mLandscapeChatHelper.isOverlaidChat());
    }
}
