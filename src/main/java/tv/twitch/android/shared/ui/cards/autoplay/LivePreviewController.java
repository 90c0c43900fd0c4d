/*
 * Runs live-preview autoplay in a RecyclerView by wrapping an AutoActivateScrollListener whose
 * hooks turn on or off only those views whose tag is an ActivatableObject.
 * configureForRecyclerView must run first to build that listener; until then setActive, refresh
 * and onPlayerVisibilityTransition have no view to act on and getActiveView returns null. The
 * activation mode is worked out from items per row and battery state, and while the controller is
 * active a battery subscription keeps it current. Player visibility from PlayerVisibilityProvider
 * blocks activation and, while mShouldDeactivateForPlayerOverlay is set, stops scroll handling.
 */
package tv.twitch.android.shared.ui.cards.autoplay;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import tv.twitch.android.app.core.BatteryManager;
import tv.twitch.android.core.fragments.TwitchFragment;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider;
import tv.twitch.android.shared.ui.cards.autoplay.AutoActivateScrollListener.ActivationMode;
import tv.twitch.android.shared.ui.cards.autoplay.AutoActivateScrollListener.SnapBehavior;
import tv.twitch.android.util.Logger;

/**
 * A class which manages live preview playback onscroll for RecyclerViews
 */
public class LivePreviewController {
    private final FragmentActivity mActivity;
    private final BatteryManager mBatteryManager;
    private final PlayerVisibilityProvider mPlayerVisibilityProvider;

    /**
     * This field and mAutoActivateScrollListener are replaced together by
     * configureForRecyclerView, and passing null sets both to null.
     */
    private RecyclerView mRecyclerView = null;
    private AutoActivateScrollListener mAutoActivateScrollListener = null;
    /**
     * Scroll is only the starting value; updateActivationModeForConfiguration overwrites it on
     * each configure and on setActive(true).
     */
    private ActivationMode mActivationMode = ActivationMode.Scroll;
    /**
     * The snap behaviors are kept here so each listener built in configureForRecyclerView starts
     * with them.
     */
    private SnapBehavior mHorizontalSnapBehavior = SnapBehavior.None;
    private SnapBehavior mVerticalSnapBehavior = SnapBehavior.None;

    /**
     * Scroll activation is chosen only when this is 1, so grids with several items per row fall
     * back to Manual.
     */
    private int mNumItemsPerRow = 1;
    private boolean mCheckBatteryLevel = true;
    private boolean mShouldDeactivateForPlayerOverlay = true;

    private Listener mListener = null;
    /**
     * Holds the battery subscription from setActive(true) until setActive(false) clears it.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public interface Listener {
        void onViewWillDeactivate(View inactiveView);
    }

    @Inject
    public LivePreviewController(FragmentActivity activity, BatteryManager batteryManager,
                                 PlayerVisibilityProvider playerVisibilityProvider) {
        this.mActivity = activity;
        this.mBatteryManager = batteryManager;
        this.mPlayerVisibilityProvider = playerVisibilityProvider;
    }

    /**
     * The old listener's activated view is cleared and the listener is taken off the old
     * RecyclerView before a new one is attached; passing null only detaches.
     */
    public void configureForRecyclerView(final RecyclerView recyclerView, int numItemsPerRow) {
        // remove listener if previously attached
        if (mRecyclerView != null && mAutoActivateScrollListener != null) {
            mAutoActivateScrollListener.clearActivatedView();
            mRecyclerView.removeOnScrollListener(mAutoActivateScrollListener);
        }

        this.mNumItemsPerRow = numItemsPerRow;

        // set new recycler
        mRecyclerView = recyclerView;

        if (recyclerView == null) {
            mAutoActivateScrollListener = null;
        } else {
            // A view qualifies for activation only when its tag is an ActivatableObject, and
            // activation is passed to that tag.
            mAutoActivateScrollListener = new AutoActivateScrollListener() {

                @Override
                protected void handleScroll() {
                    // Scroll events are dropped only while a player is visible and overlay
                    // deactivation is on, so the preview under the player is not switched.
                    if (!isPlayerVisible() || !mShouldDeactivateForPlayerOverlay) {
                        super.handleScroll();
                    }
                }

                @Override
                public boolean canActivateView(View v, int position) {
                    // Activation is refused while a player is visible, whatever
                    // mShouldDeactivateForPlayerOverlay holds.
                    return !isPlayerVisible() && v != null && v.getTag() instanceof ActivatableObject;
                }

                @Override
                public void deactivateView(View v) {
                    if (v == null || !(v.getTag() instanceof ActivatableObject)) {
                        return;
                    }
                    // The listener is told before setActiveView(false), so it still sees the view
                    // while it is active.
                    if (mListener != null) {
                        mListener.onViewWillDeactivate(v);
                    }
                    ((ActivatableObject) v.getTag()).setActiveView(false);
                }

                @Override
                protected boolean commitActivation(View v, int position) {
                    if (v != null && v.getTag() instanceof ActivatableObject) {
                        ((ActivatableObject) v.getTag()).setActiveView(true);
                        return true;
                    }
                    // Returning false tells the base listener that nothing was activated.
                    return false;
                }
            };

            // The mode is pushed before configureWithRecyclerView so the new listener starts in
            // the right mode.
            updateActivationModeForConfiguration();
            mAutoActivateScrollListener.configureWithRecyclerView(mRecyclerView);
            mAutoActivateScrollListener.setHorizontalSnapBehavior(mHorizontalSnapBehavior);
            mAutoActivateScrollListener.setVerticalSnapBehavior(mVerticalSnapBehavior);
        }
    }

    /**
     * Returns null when nothing is configured, no view is activated, or the activated view's tag
     * is not an ActivatableObject.
     */
    public ActivatableObject getActiveView() {
        if (mAutoActivateScrollListener == null) {
            return null;
        }

        View activeView = mAutoActivateScrollListener.getActivatedView();

        if (activeView == null || !(activeView.getTag() instanceof ActivatableObject)) {
            return null;
        }
        return (ActivatableObject) activeView.getTag();
    }

    private void setCurrentViewActive(boolean active) {
        ActivatableObject activeView = getActiveView();
        if (activeView == null) {
            return;
        }

        activeView.setActiveView(active);
    }

    /**
     * Turning on subscribes to battery changes and works out the mode again; the current view is
     * turned on only in Scroll mode and only with no player visible. Turning off stops the current
     * view and drops the subscription.
     */
    public void setActive(boolean active) {
        if (active) {
            registerDeviceStatusListeners();

            updateActivationModeForConfiguration();

            if (getActivationMode() == ActivationMode.Scroll) {
                // activate the view on scroll (if no player is visible)
                setCurrentViewActive(!isPlayerVisible());
            }

        } else {
            setCurrentViewActive(false);

            unregisterDeviceStatusListeners();
        }
    }

    /**
     * The RecyclerView reference is dropped and the listener's own onDestroyView runs, but
     * mAutoActivateScrollListener stays set.
     */
    public void onDestroyView() {
        // cleanup everything!
        mRecyclerView = null;
        if (mAutoActivateScrollListener != null) {
            mAutoActivateScrollListener.onDestroyView();
        }
    }

    /**
     * The change is applied on the next mode update, which happens on configure, on
     * setActive(true) or on a battery event.
     */
    public void setCheckBatteryLevel(boolean checkBatteryLevel) {
        this.mCheckBatteryLevel = checkBatteryLevel;
    }

    public void onPlayerVisibilityTransition(TwitchFragment.VisibilityTransition transition) {
        if (mAutoActivateScrollListener == null) {
            return;
        }

        ActivatableObject activeView = getActiveView();
        if (activeView == null) {
            // if the recyclerview has not attached the first view, and we have no active
            // view yet, and we are currently scroll-activated, try to activate a view
            if (getActivationMode() == ActivationMode.Scroll) {
                // refresh runs handleScroll so a first view can be picked once items are laid out.
                refresh();
            }
            return;
        }

        // Any other transition leaves the active view as it is.
        if (transition == TwitchFragment.VisibilityTransition.PLAYER_OPENED) {
            activeView.setActiveView(false);
        } else if (transition == TwitchFragment.VisibilityTransition.OVERLAY_CLOSED
                || transition == TwitchFragment.VisibilityTransition.PLAYER_CLOSED) {
            activeView.setActiveView(true);
        }
    }

    private boolean isPlayerVisible() {
        return mPlayerVisibilityProvider.isPlayerVisible(mActivity);
    }

    public void refresh() {
        if (mAutoActivateScrollListener != null) {
            mAutoActivateScrollListener.handleScroll();
        }
    }

    /**
     * Scroll needs one item per row and either battery checks turned off or a battery that is not
     * low. With 2 per row the mode is Manual even on a full battery; with 1 per row, a low battery
     * and checks on, it is also Manual.
     */
    private ActivationMode updateActivationModeForConfiguration() {
        if (mNumItemsPerRow == 1 && (!mCheckBatteryLevel || !mBatteryManager.isBatteryLevelLow())) {
            mActivationMode = ActivationMode.Scroll;
        } else {
            mActivationMode = ActivationMode.Manual;
        }

        if (mAutoActivateScrollListener != null) {
            mAutoActivateScrollListener.setActivationMode(getActivationMode());
        }

        return mActivationMode;
    }

    public void setHorizontalSnapBehavior(SnapBehavior snapBehavior) {
        mHorizontalSnapBehavior = snapBehavior;
        if (mAutoActivateScrollListener != null) {
            mAutoActivateScrollListener.setHorizontalSnapBehavior(mHorizontalSnapBehavior);
        }
    }

    private ActivationMode getActivationMode() {
        return mActivationMode;
    }

    /**
     * register for battery level changes to update activation mode
     */
    private void registerDeviceStatusListeners() {
        // Battery events change the mode only while mCheckBatteryLevel is true; an error is logged
        // and, as in RxJava, ends this subscription.
        mDisposables.add(mBatteryManager.observeBatteryStatusChanges()
                .subscribe(event -> {
                    if (mCheckBatteryLevel) {
                        updateActivationModeForConfiguration();
                    }
                }, e -> Logger.e("Error receving battery change event")));
    }

    private void unregisterDeviceStatusListeners() {
        // clear() disposes the subscriptions but leaves the container usable for the next
        // setActive(true), unlike dispose().
        mDisposables.clear();
    }
}
