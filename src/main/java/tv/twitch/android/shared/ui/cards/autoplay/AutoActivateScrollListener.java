/*
 * Keeps at most one RecyclerView child activated as the list scrolls, and leaves eligibility,
 * activation and deactivation to subclasses through canActivateView, commitActivation and
 * deactivateView. configureWithRecyclerView attaches it as both scroll and fling listener, and
 * each onScrolled runs handleScroll. In Scroll mode that picks the first activatable item at the
 * top of the list, or else the activatable child nearest the center; in Manual mode it only drops
 * an active view that scrolled away. Snap behaviors make flings jump to an item edge and make idle
 * scrolls settle on the nearest item. A click-activated view stays locked until it leaves the
 * screen, and onDestroyView detaches everything and deactivates the current view.
 */
package tv.twitch.android.shared.ui.cards.autoplay;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoActivateScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Scroll lets handleScroll choose and change the active view; Manual leaves the choice to
     * explicit activateView calls and only drops views that leave the screen.
     */
    private ActivationMode mActivationMode = ActivationMode.Scroll;
    /**
     * True after a click activation; while it is set, handleScroll keeps the current view until
     * that view stops qualifying as visible. clearActivatedView resets it.
     */
    private boolean mLockView = false;
    /**
     * Set while a smooth scroll started by activateView is running; onScrollStateChanged clears
     * it.
     */
    private boolean mIsSmoothScrolling = false;
    private OrientationHelper mHorizontalOrientationHelper = null;
    private OrientationHelper mVerticalOrientationHelper = null;
    private SnapBehavior mHorizontalSnapBehavior = SnapBehavior.None;
    private SnapBehavior mVerticalSnapBehavior = SnapBehavior.None;
    /**
     * The single active view, or null when none is active. activateView replaces it only after
     * clearActivatedView, so the previous view is deactivated before the next commit.
     */
    private View mLastActivatedView = null;
    private RecyclerView mRecyclerView = null;
    /**
     * Installed as the RecyclerView's fling listener; returning true consumes the fling, so the
     * RecyclerView does not run its own fling.
     */
    private RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            float velocity;
            if (getLayoutManager() == null) {
                return false;
            }
            SnapBehavior behavior = getSnapBehaviorForOrientation();
            if (behavior != null && behavior != SnapBehavior.None) {
                if (getLayoutManager().canScrollHorizontally()) {
                    velocity = velocityX;
                } else {
                    velocity = velocityY;
                }
                // A fling slower than the RecyclerView's minimum fling velocity returns false and
                // gets the default fling behavior.
                if (Math.abs(velocity) >= ((float) AutoActivateScrollListener.this.mRecyclerView.getMinFlingVelocity())) {
                    if (behavior == SnapBehavior.Fullscreen) {
                        int firstVisible = getLayoutManager().findFirstVisibleItemPosition();
                        int lastVisible = getLayoutManager().findLastVisibleItemPosition();
                        // A forward fling (positive velocity) targets the last visible item and a
                        // backward or zero one targets the first, so a horizontal fling of -2000
                        // scrolls to findFirstVisibleItemPosition.
                        if (velocity <= 0.0f) {
                            lastVisible = firstVisible;
                        }
                        // NO_POSITION means nothing is visible, so there is nothing to scroll to.
                        if (lastVisible != RecyclerView.NO_POSITION) {
                            AutoActivateScrollListener.this.mRecyclerView.smoothScrollToPosition(lastVisible);
                        }
                    }
                    // The fling is consumed even when nothing is visible to scroll to.
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Never attached to the RecyclerView; snapToTargetView uses it only to find the snap target
     * and its distance. cleanup replaces it with a new instance.
     */
    private LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();

    public enum ActivationMode {
        Scroll,
        Manual
    }

    public enum SnapBehavior {
        None,
        Fullscreen
    }

    /**
     * Subclass rule for whether a child may become active; findCenterView passes 0 as the position
     * instead of the child's own position.
     */
    public abstract boolean canActivateView(View view, int position);

    /**
     * Performs the actual activation and reports whether it succeeded; only on true does the view
     * become the tracked active one.
     */
    protected abstract boolean commitActivation(View view, int position);

    /**
     * Called from clearActivatedView once for each view that is cleared.
     */
    public abstract void deactivateView(View view);

    /**
     * Detaches from any earlier RecyclerView first, so listeners are not left on two lists;
     * passing null only detaches.
     */
    public void configureWithRecyclerView(RecyclerView recyclerView) {
        if (this.mRecyclerView != null) {
            cleanup();
        }
        this.mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
            this.mRecyclerView.setOnFlingListener(this.mOnFlingListener);
        }
    }

    public void setHorizontalSnapBehavior(SnapBehavior behavior) {
        this.mHorizontalSnapBehavior = behavior;
    }

    public void setVerticalSnapBehavior(SnapBehavior behavior) {
        this.mVerticalSnapBehavior = behavior;
    }

    /**
     * After this call activateView returns false until configureWithRecyclerView is called again
     * with a list.
     */
    public void onDestroyView() {
        cleanup();
        this.mRecyclerView = null;
        clearActivatedView();
    }

    private LinearLayoutManager getLayoutManager() {
        if (this.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
        }
        return null;
    }

    private void cleanup() {
        this.mHorizontalOrientationHelper = null;
        this.mVerticalOrientationHelper = null;
        this.mLinearSnapHelper = new LinearSnapHelper();
        if (this.mRecyclerView != null) {
            this.mRecyclerView.removeOnScrollListener(this);
            // The fling listener is removed only if it is still this one, so a fling listener set
            // later by other code is kept.
            if (this.mRecyclerView.getOnFlingListener() == this.mOnFlingListener) {
                this.mRecyclerView.setOnFlingListener(null);
            }
        }
    }

    /**
     * A layout manager that can scroll both ways uses the horizontal behavior.
     */
    private SnapBehavior getSnapBehaviorForOrientation() {
        if (getLayoutManager() == null) {
            return SnapBehavior.None;
        }
        if (getLayoutManager().canScrollHorizontally()) {
            return this.mHorizontalSnapBehavior;
        }
        if (getLayoutManager().canScrollVertically()) {
            return this.mVerticalSnapBehavior;
        }
        return SnapBehavior.None;
    }

    private OrientationHelper getOrientationHelper() {
        if (getLayoutManager() == null) {
            return null;
        }
        if (getLayoutManager().canScrollHorizontally()) {
            return getHorizontalHelper();
        }
        if (getLayoutManager().canScrollVertically()) {
            return getVerticalHelper();
        }
        return null;
    }

    /**
     * Created lazily and cached until cleanup().
     */
    private OrientationHelper getHorizontalHelper() {
        if (!(getLayoutManager() == null || this.mHorizontalOrientationHelper != null || getLayoutManager() == null)) {
            this.mHorizontalOrientationHelper = OrientationHelper.createOrientationHelper(getLayoutManager(), OrientationHelper.HORIZONTAL);
        }
        return this.mHorizontalOrientationHelper;
    }

    private OrientationHelper getVerticalHelper() {
        if (!(getLayoutManager() == null || this.mVerticalOrientationHelper != null || getLayoutManager() == null)) {
            this.mVerticalOrientationHelper = OrientationHelper.createOrientationHelper(getLayoutManager(), OrientationHelper.VERTICAL);
        }
        return this.mVerticalOrientationHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Leaving SCROLL_STATE_SETTLING ends the programmatic scroll started by activateView, so
        // selection resumes.
        if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
            this.mIsSmoothScrolling = false;
        }
        // The snap scroll ends idle again, but then the distances are zero, so it does not loop.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && getSnapBehaviorForOrientation() != SnapBehavior.None) {
            snapToTargetView();
        }
    }

    /**
     * Runs when scrolling goes idle: findSnapView picks the child nearest the center, and a
     * nonzero {dx, dy} distance starts a smooth scroll that lines that child up.
     */
    private void snapToTargetView() {
        if (getLayoutManager() != null && this.mLinearSnapHelper != null) {
            View targetSnapView = this.mLinearSnapHelper.findSnapView(getLayoutManager());
            if (targetSnapView != null) {
                int[] snapDistances = this.mLinearSnapHelper.calculateDistanceToFinalSnap(getLayoutManager(), targetSnapView);
                if (snapDistances[0] != 0 || snapDistances[1] != 0) {
                    this.mRecyclerView.smoothScrollBy(snapDistances[0], snapDistances[1]);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Skipped during a smooth scroll started by activateView, so the children it passes on the
        // way are not activated.
        if (!this.mIsSmoothScrolling) {
            handleScroll();
        }
    }

    /**
     * Subclasses can also call this to re-run selection without a scroll event.
     */
    protected void handleScroll() {
        if (this.mRecyclerView != null && getLayoutManager() != null) {
            // A locked view that is still visible enough ends the pass; if it went offscreen,
            // clearActivatedView unlocks it and normal selection follows.
            if (this.mLockView && this.mLastActivatedView != null) {
                deactivateActiveViewIfOffscreen();
                if (this.mLastActivatedView != null) {
                    return;
                }
            }
            if (this.mActivationMode == ActivationMode.Scroll) {
                int firstItem = getLayoutManager().findFirstVisibleItemPosition();
                int lastItem = getLayoutManager().findLastVisibleItemPosition();
                // At the top of the list, prefer the first activatable item over the centered one
                if (firstItem == 0) {
                    // Walks positions from 0 up to the last visible one and stops at the first
                    // activatable item; if that item is not visible enough or fails to activate,
                    // the center pick below decides instead.
                    int position = firstItem;
                    while (true) {
                        if (position > lastItem) {
                            break;
                        }
                        View candidateView = getLayoutManager().findViewByPosition(position);
                        if (canActivateView(candidateView, position)) {
                            if (shouldChildBeActiveView(candidateView) && activateView(candidateView, false, false)) {
                                return;
                            }
                            break;
                        } else {
                            position++;
                        }
                    }
                }
                // activateView returns true for the view that is already active, so a center view
                // that stays put is not reactivated; no candidate or a failed activation leaves
                // nothing active.
                View centerView = findCenterView();
                if (centerView == null || !activateView(centerView, false, false)) {
                    clearActivatedView();
                }
            } else if (this.mActivationMode == ActivationMode.Manual) {
                // Manual mode never picks a view here; it only clears one that stopped qualifying.
                deactivateActiveViewIfOffscreen();
            }
        }
    }

    private void deactivateActiveViewIfOffscreen() {
        if (this.mLastActivatedView != null && !shouldChildBeActiveView(this.mLastActivatedView)) {
            clearActivatedView();
        }
    }

    // A child qualifies when less than 25% of it overflows the end and more than 85% of it is visible
    private boolean shouldChildBeActiveView(View child) {
        // Example on a 0..1000 axis with a child 200 long: start 900, end 1100 overflows by
        // 100/200 = 0.5, so the result is false; start -20, end 180 gives (180 - 0)/200 = 0.9,
        // which is above 0.85, so the result is true. The visible fraction clips the start at 0,
        // not at parentStart.
        OrientationHelper orientationHelper = getOrientationHelper();
        int parentStart = orientationHelper.getStartAfterPadding();
        int parentEnd = orientationHelper.getEndAfterPadding();
        int childStart = orientationHelper.getDecoratedStart(child);
        int childEnd = orientationHelper.getDecoratedEnd(child);
        float childLength = (float) (childEnd - childStart);
        if (childEnd > parentEnd && (childEnd - parentEnd) / childLength >= 0.25f) {
            return false;
        }
        float visibleFraction = (childEnd - Math.max(0, childStart)) / childLength;
        return childStart < parentEnd && childEnd > parentStart && !(visibleFraction <= 0.85f);
    }

    private View findCenterView() {
        int center;
        if (getLayoutManager() == null) {
            return null;
        }
        int childCount = getLayoutManager().getChildCount();
        if (childCount == 0) {
            return null;
        }
        OrientationHelper orientationHelper = getOrientationHelper();
        // With clipToPadding the center is the middle of the padded area, so a start padding of 40
        // and a total space of 1000 give 540; otherwise it is half of the end coordinate.
        if (getLayoutManager().getClipToPadding()) {
            center = orientationHelper.getStartAfterPadding() + (orientationHelper.getTotalSpace() / 2);
        } else {
            center = orientationHelper.getEnd() / 2;
        }
        // The strict < keeps the earlier child in layout order when distances are equal, and a
        // child that is not activatable is never returned.
        int nearestDistance = Integer.MAX_VALUE;
        View child = null;
        for (int i = 0; i < childCount; i++) {
            View candidate = getLayoutManager().getChildAt(i);
            if (canActivateView(candidate, 0)) {
                int dist = Math.abs(orientationHelper.getDecoratedStart(candidate)
                        + orientationHelper.getDecoratedMeasurement(candidate) / 2 - center);
                if (dist < nearestDistance) {
                    child = candidate;
                    nearestDistance = dist;
                }
            }
        }
        return child;
    }

    /**
     * Does nothing when no view is active, which also leaves mLockView unchanged.
     */
    public void clearActivatedView() {
        if (this.mLastActivatedView != null) {
            deactivateView(this.mLastActivatedView);
            this.mLastActivatedView = null;
            this.mLockView = false;
        }
    }

    public View getActivatedView() {
        return this.mLastActivatedView;
    }

    /**
     * Changing the mode does not touch the active view; in Manual mode that view stays until it
     * goes offscreen or is cleared.
     */
    public void setActivationMode(ActivationMode mode) {
        if (this.mActivationMode != mode) {
            this.mActivationMode = mode;
        }
    }

    public boolean activateView(View child, boolean fromClick, boolean smoothScroll) {
        if (this.mRecyclerView == null) {
            return false;
        }
        // Activating the view that is already active only updates the lock: a click locks it and a
        // scroll-driven call unlocks it.
        if (this.mLastActivatedView == child) {
            this.mLockView = fromClick;
            return true;
        }
        // NO_POSITION means the view has no layout position, so it is rejected.
        int position = this.mRecyclerView.getChildLayoutPosition(child);
        if (position == RecyclerView.NO_POSITION || !canActivateView(child, position)) {
            return false;
        }
        // The previous view is deactivated before commitActivation runs, so a failed commit leaves
        // no view active and returns false.
        clearActivatedView();
        if (commitActivation(child, position)) {
            this.mLockView = fromClick;
            this.mLastActivatedView = child;
            // The flag stays set until the scroll state leaves SETTLING, which keeps handleScroll
            // from running during this programmatic scroll.
            if (smoothScroll) {
                this.mIsSmoothScrolling = true;
                this.mRecyclerView.smoothScrollToPosition(position);
            }
            return true;
        }
        return false;
    }
}
