/*
 * Fills the two injectable fields of a NotificationCenterFragment that already exists, rather than
 * constructing it. injectMembers resolves the presenter provider and then the menu item provider,
 * and writes each value through a static setter. The setters also let a caller assign one field
 * alone. The fields are written directly, so they must stay visible to this package.
 */
package tv.twitch.android.feature.notification.center;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.feature.notification.center.view.NotificationCenterPresenter;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<NotificationCenterPresenter> presenterProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  public NotificationCenterFragment_MembersInjector(Provider<NotificationCenterPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(Provider<NotificationCenterPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new NotificationCenterFragment_MembersInjector(presenterProvider, menuItemProviderProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Fields are set presenter first, then menu item provider. Neither write checks for null, so
    // whatever a provider returns is stored as it is.
    injectPresenter(instance, presenterProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  public static void injectPresenter(NotificationCenterFragment instance,
      NotificationCenterPresenter presenter) {
    // Overwrites any presenter already on the fragment, so injecting twice replaces it with the
    // provider's current value.
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(NotificationCenterFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    // Like injectPresenter, this is a plain field assignment with no null check and no ordering
    // requirement of its own.
    instance.menuItemProvider = menuItemProvider;
  }
}
