/*
 * Dagger members injector that sets the presenter field of a ViewerModeTransitionFragment.
 * injectMembers resolves a TransitionPresenter from the provider and delegates to the static
 * injectPresenter. Other generated code can also call injectPresenter directly when it already has
 * a presenter.
 */
package tv.twitch.android.shared.viewer.mode.transitions;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.transitions.TransitionPresenter;

public final class ViewerModeTransitionFragment_MembersInjector implements MembersInjector<ViewerModeTransitionFragment> {
    private final Provider<TransitionPresenter> presenterProvider;

    public ViewerModeTransitionFragment_MembersInjector(Provider<TransitionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ViewerModeTransitionFragment> create(Provider<TransitionPresenter> presenterProvider) {
        return new ViewerModeTransitionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ViewerModeTransitionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ViewerModeTransitionFragment viewerModeTransitionFragment, TransitionPresenter transitionPresenter) {
        // Assigns the field directly, so presenter must stay non-private and visible in this
        // package for this to compile.
        viewerModeTransitionFragment.presenter = transitionPresenter;
    }
}
