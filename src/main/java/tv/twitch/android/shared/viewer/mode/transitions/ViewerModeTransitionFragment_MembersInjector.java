package tv.twitch.android.shared.viewer.mode.transitions;

import dagger.MembersInjector;

import tv.twitch.android.shared.ui.elements.transitions.TransitionPresenter;

public final class ViewerModeTransitionFragment_MembersInjector implements MembersInjector<ViewerModeTransitionFragment> {
    /**
     * Assigns the field directly, so presenter must stay visible within this package.
     */
    public static void injectPresenter(ViewerModeTransitionFragment viewerModeTransitionFragment, TransitionPresenter transitionPresenter) {
        viewerModeTransitionFragment.presenter = transitionPresenter;
    }
}
