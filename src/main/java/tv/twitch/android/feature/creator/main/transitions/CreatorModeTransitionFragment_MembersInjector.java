/*
 * Supplies a CreatorModeTransitionFragment with its TransitionPresenter through Dagger member
 * injection, taking a value from the provider on each injectMembers call. injectPresenter sets the
 * field on its own for callers that already hold a presenter.
 */
package tv.twitch.android.feature.creator.main.transitions;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.transitions.TransitionPresenter;

public final class CreatorModeTransitionFragment_MembersInjector implements MembersInjector<CreatorModeTransitionFragment> {
  private final Provider<TransitionPresenter> transitionPresenterProvider;

  public CreatorModeTransitionFragment_MembersInjector(
      Provider<TransitionPresenter> transitionPresenterProvider) {
    this.transitionPresenterProvider = transitionPresenterProvider;
  }

  @Override
  public void injectMembers(CreatorModeTransitionFragment instance) {
    injectPresenter(instance, transitionPresenterProvider.get());
  }

  public static void injectPresenter(CreatorModeTransitionFragment instance,
      TransitionPresenter presenter) {
    instance.presenter = presenter;
  }
}
