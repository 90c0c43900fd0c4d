/*
 * Fills the presenter and menu item provider fields of a WhispersListFragment from two providers.
 * injectMembers takes one value from each provider per call and hands it to a static setter,
 * presenter first, then menu item provider. The static setters can also be called directly with
 * values already in hand.
 */
package tv.twitch.android.feature.social.whispers.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class WhispersListFragment_MembersInjector implements MembersInjector<WhispersListFragment> {
  private final Provider<WhisperListPresenter> presenterProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  public WhispersListFragment_MembersInjector(Provider<WhisperListPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  public static MembersInjector<WhispersListFragment> create(Provider<WhisperListPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new WhispersListFragment_MembersInjector(presenterProvider, menuItemProviderProvider);
  }

  @Override
  public void injectMembers(WhispersListFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends on the provider's scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  public static void injectPresenter(WhispersListFragment instance, WhisperListPresenter presenter) {
    // The field is written directly, so it must not be private in WishpersListFragment's package.
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(WhispersListFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
