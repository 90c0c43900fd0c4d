/*
 * Slides the landscape chat panel in and out horizontally, by touch drag or from code, by moving
 * the right margin of its MarginLayoutParams between 0 (fully shown) and minus the panel width
 * (fully off screen). Touches are ignored until setEnableTouchEvent(true). A drag is anchored at
 * ACTION_DOWN and follows the finger on ACTION_MOVE once it passes 20 dp. On ACTION_UP it snaps to
 * the nearer end, and the listener is called only if that snap changes the stored visibility.
 * setHidden begins a transition and jumps to either end without calling the listener.
 */
package tv.twitch.android.broadcast.irl;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import tv.twitch.android.app.core.Utility;
import tv.twitch.android.broadcast.R$string;
import tv.twitch.android.core.resources.R$dimen;
import tv.twitch.android.shared.ui.elements.util.TransitionHelper;

public class LandscapeChatHelper implements View.OnTouchListener {

    /**
     * When built through create, this is the view's own layout params object, so writing its
     * margin and then calling requestLayout moves the view.
     */
    private ViewGroup.MarginLayoutParams mParams;
    private boolean mHasEnabledTouchEvent;

    // for dragging the chat
    private int mInitMarginPx;
    private int mWidthPx;
    private int mInitXpx;
    /**
     * Set once a move passes the threshold; a press without it counts as a tap and leaves the
     * margin unchanged on ACTION_UP.
     */
    private boolean hasMoved;

    public interface LandscapeChatVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }

    private LandscapeChatVisibilityChangedListener mListener;
    /**
     * Last visibility set or reported; ACTION_UP compares against it so the listener fires only on
     * an actual change.
     */
    private boolean mIsChatVisible;
    private View mRoot;

    /**
     * Returns null when the view has no layout params, so callers must check; params that are not
     * MarginLayoutParams throw ClassCastException here instead.
     */
    public static LandscapeChatHelper create(View view, LandscapeChatVisibilityChangedListener listener) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params == null) {
            return null;
        }
        return new LandscapeChatHelper(view, params, listener);
    }

    public LandscapeChatHelper(View root, ViewGroup.MarginLayoutParams params, LandscapeChatVisibilityChangedListener listener) {
        mRoot = root;
        mParams = params;
        mListener = listener;
        mWidthPx = root.getResources().getDimensionPixelOffset(R$dimen.landscape_chat_width);
        // The starting state comes from the current margin, using the same half-width rule that a
        // finished drag uses.
        mIsChatVisible = isVisible(mParams.rightMargin, mWidthPx);
        mHasEnabledTouchEvent = false;
    }

    public void setEnableTouchEvent(boolean enableTouchEvent) {
        mHasEnabledTouchEvent = enableTouchEvent;
    }

    public void setHidden(boolean isHidden) {
        if (isHidden) {
            TransitionHelper.beginDelayedTransition(mRoot, R$string.transition_landscape_chat_collapsed);
            setCollapsed();
        } else {
            TransitionHelper.beginDelayedTransition(mRoot, R$string.transition_landscape_chat_extended);
            setExtended();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mHasEnabledTouchEvent) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates are used, so the panel sliding under the finger does not
                // shift the reference point of the drag.
                mInitXpx = (int) event.getRawX();
                mInitMarginPx = mParams.rightMargin;
                hasMoved = false;

                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!hasMoved) {
                    return true;
                }

                boolean newVisibilityState = isVisible(mParams.rightMargin, mWidthPx);
                // Snap example with a 300 px panel: a margin of -120 is above -150, so it snaps to
                // 0 (shown); -200 snaps to -300 (hidden).
                mParams.rightMargin = newVisibilityState ? 0 : -mWidthPx;
                mRoot.requestLayout();

                if (newVisibilityState != mIsChatVisible) {
                    mListener.onVisibilityChanged(newVisibilityState);
                    mIsChatVisible = newVisibilityState;
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves closer than 20 dp to the starting point are not consumed and leave the
                // margin as it is.
                float threshold = Utility.dpToPixels(20.0f);
                if (Math.abs(event.getRawX() - mInitXpx) < threshold) {
                    return false;
                }
                hasMoved = true;

                // Example with a 300 px panel that starts shown (margin 0): dragging right by 120
                // px gives 0 - 120 = -120; dragging left gives a positive margin, clamped to 0;
                // dragging right by 400 px gives -400, clamped to -300.
                int movedPx = (int) event.getRawX() - mInitXpx;
                int rightMargin = mInitMarginPx - movedPx;

                // set max and min limits.
                if (rightMargin > 0) {
                    rightMargin = 0;
                } else if (rightMargin < -mWidthPx) {
                    rightMargin = -mWidthPx;
                }

                mParams.rightMargin = rightMargin;
                // Width is pinned to the dimension value during a drag, so the clamp range of 0 to
                // minus that width matches the panel's real size.
                mParams.width = mWidthPx;
                mRoot.requestLayout();

                return true;
            }
        }

        // Other actions, such as ACTION_CANCEL, are not consumed and leave the margin wherever the
        // last move put it, without snapping.
        return false;
    }

    private void setExtended() {
        mIsChatVisible = true;
        mParams.rightMargin = 0;
        mRoot.requestLayout();
    }

    private void setCollapsed() {
        mIsChatVisible = false;
        mParams.rightMargin = -mWidthPx;
        mRoot.requestLayout();
    }

    private boolean isVisible(int rightMargin, int chatWidth) {
        if (rightMargin == 0) {
            return true;
        } else if (rightMargin == -chatWidth) {
            return false;
        } else {
            // Exactly half, -150 of 300, is not greater than -150, so it counts as hidden.
            boolean isExtended = rightMargin > -(chatWidth * 0.5f);

            return isExtended;
        }
    }
}
