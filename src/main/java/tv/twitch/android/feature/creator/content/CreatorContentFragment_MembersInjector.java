/*
 * Injects a CreatorContentPresenter into a CreatorContentFragment: injectMembers gets one from the
 * provider and writes it to the fragment's presenter field through the static injectPresenter.
 */
package tv.twitch.android.feature.creator.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatorContentFragment_MembersInjector implements MembersInjector<CreatorContentFragment> {
  private final Provider<CreatorContentPresenter> presenterProvider;

  public CreatorContentFragment_MembersInjector(Provider<CreatorContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreatorContentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreatorContentFragment instance,
      CreatorContentPresenter presenter) {
    // A direct field write, so the presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
