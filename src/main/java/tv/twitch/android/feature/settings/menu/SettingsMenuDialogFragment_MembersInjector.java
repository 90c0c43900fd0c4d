/*
 * Fills the presenter and viewDelegateFactory fields of a SettingsMenuDialogFragment. The
 * constructor keeps one provider for each field. injectMembers fetches both values and writes them
 * through the two static setters, which can also be used on their own.
 */
package tv.twitch.android.feature.settings.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuDialogFragment_MembersInjector implements MembersInjector<SettingsMenuDialogFragment> {
  @Override
  public void injectMembers(SettingsMenuDialogFragment instance) {
    // The presenter is fetched and set before the view delegate factory; each provider is asked
    // once per injected fragment.
    injectPresenter(instance, presenterProvider.get());
    injectViewDelegateFactory(instance, viewDelegateFactoryProvider.get());
  }

  private final Provider<SettingsMenuPresenter> presenterProvider;

  /**
   * Yields the nested Factory type of SettingsMenuViewDelegate rather than a view delegate itself.
   */
  private final Provider<SettingsMenuViewDelegate.Factory> viewDelegateFactoryProvider;

  public SettingsMenuDialogFragment_MembersInjector(
      Provider<SettingsMenuPresenter> presenterProvider,
      Provider<SettingsMenuViewDelegate.Factory> viewDelegateFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectPresenter(SettingsMenuDialogFragment instance,
      SettingsMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewDelegateFactory(SettingsMenuDialogFragment instance,
      SettingsMenuViewDelegate.Factory viewDelegateFactory) {
    instance.viewDelegateFactory = viewDelegateFactory;
  }
}
