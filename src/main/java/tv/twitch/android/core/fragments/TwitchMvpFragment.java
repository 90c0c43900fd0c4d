/*
 * Fragment that forwards start, resume, pause, stop, configuration, view-detach, destroy and
 * visibility events to registered presenters through a LifecycleEventDispatcher. Most events are
 * withheld while FragmentRecreation reports that the fragment is about to be recreated; onDestroy
 * is always forwarded. It keeps its own visibility flag in place of the framework hint, and it can
 * skip the pause event while in multi-window or picture-in-picture mode when a subclass opts in.
 */
package tv.twitch.android.core.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;

import javax.inject.Inject;

import tv.twitch.android.core.mvp.lifecycle.LifecycleEventDispatcher;
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider;
import tv.twitch.android.core.mvp.presenter.BasePresenter;

public class TwitchMvpFragment extends TwitchFragment {
    @Inject
    IPictureInPictureSettings mPictureInPictureSettings;
    /**
     * Starts true, so a fragment that is never given a hint counts as visible; getUserVisibleHint
     * returns this flag.
     */
    private boolean mIsVisible = true;
    private final VisibilityProvider mVisibilityProvider = new VisibilityProvider() {
        public final boolean isVisible() {
            return TwitchMvpFragment.this.getUserVisibleHint();
        }
    };
    private final LifecycleEventDispatcher mDispatcher = new LifecycleEventDispatcher(this.mVisibilityProvider);

    protected void registerForLifecycleEvents(BasePresenter presenter) {
        this.mDispatcher.registerForLifecycleEvents(presenter);
    }

    public void onPlayerVisibilityTransition(VisibilityTransition transition) {
        super.onPlayerVisibilityTransition(transition);
        // Presenters are told "visible" only if the fragment is visible and the player closed, shrank
        // to the overlay or had its overlay closed. PLAYER_OPENED reports not visible.
        if (this.mVisibilityProvider.isVisible() && (transition == VisibilityTransition.PLAYER_CLOSED || transition == VisibilityTransition.PLAYER_TO_OVERLAY || transition == VisibilityTransition.OVERLAY_CLOSED)) {
            this.mDispatcher.onVisibilityChange(true);
        } else {
            this.mDispatcher.onVisibilityChange(false);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisible = isVisibleToUser;
        if (getView() != null) {
            this.mDispatcher.onVisibilityChange(isVisibleToUser);
        }
    }

    public boolean getUserVisibleHint() {
        return this.mIsVisible;
    }

    public void onStart() {
        super.onStart();
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            this.mDispatcher.onStart();
        }
    }

    public void onResume() {
        super.onResume();
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            this.mDispatcher.onResume();
        }
    }

    public void onPause() {
        super.onPause();
        // A pause is withheld when the fragment should stay active or is about to be recreated.
        if (!shouldStayActiveInMultiWindowMode() && !FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            this.mDispatcher.onPause();
        }
    }

    public void onStop() {
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            // Presenters stop before the fragment's own onStop runs.
            this.mDispatcher.onStop();
        }
        super.onStop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            this.mDispatcher.onConfigurationChanged();
        }
    }

    public void onDestroyView() {
        if (!FragmentRecreation.isJustBeforeRecreatedFragment(this)) {
            this.mDispatcher.onViewDetached();
        }
        super.onDestroyView();
    }

    public void onDestroy() {
        // No recreation check here, so presenters always receive onDestroy.
        this.mDispatcher.onDestroy();
        super.onDestroy();
    }

    private boolean shouldStayActiveInMultiWindowMode() {
        Activity activity = getActivity();
        // True only when there is an activity, the subclass opts in, the fragment is visible, and
        // either the activity is in multi-window mode on API 24 or later, or native
        // picture-in-picture is in use and the activity is in picture-in-picture mode.
        // mPictureInPictureSettings is read only when the multi-window test fails, so it must
        // already be injected by then.
        return activity != null && supportsMultiWindow() && this.mVisibilityProvider.isVisible() && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) || (this.mPictureInPictureSettings.usesNativePip() && activity.isInPictureInPictureMode()));
    }

    /**
     * Subclasses return true to keep presenters active through onPause in the cases checked by
     * shouldStayActiveInMultiWindowMode.
     */
    protected boolean supportsMultiWindow() {
        return false;
    }
}
