/*
 * Fills the presenter and menuHelper fields of an EsportsLandingFragment that has already been
 * constructed, taking each value from its provider. injectMembers sets the presenter first and
 * then the menu helper, and the static setters allow each field to be set on its own.
 */
package tv.twitch.android.feature.esports.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;

public final class EsportsLandingFragment_MembersInjector implements MembersInjector<EsportsLandingFragment> {
  private final Provider<EsportsLandingPresenter> presenterProvider;

  private final Provider<ViewerModeMenuHelper> menuHelperProvider;

  public EsportsLandingFragment_MembersInjector(Provider<EsportsLandingPresenter> presenterProvider,
      Provider<ViewerModeMenuHelper> menuHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.menuHelperProvider = menuHelperProvider;
  }

  @Override
  public void injectMembers(EsportsLandingFragment instance) {
    // Each provider is read on every injection, so injecting a second fragment may give it
    // different instances, depending on how the providers are bound.
    injectPresenter(instance, presenterProvider.get());
    injectMenuHelper(instance, menuHelperProvider.get());
  }

  public static void injectPresenter(EsportsLandingFragment instance,
      EsportsLandingPresenter presenter) {
    // Writes the field directly, so presenter and menuHelper must not be private in
    // EsportsLandingFragment, and this class has to stay in the same package.
    instance.presenter = presenter;
  }

  public static void injectMenuHelper(EsportsLandingFragment instance,
      ViewerModeMenuHelper menuHelper) {
    instance.menuHelper = menuHelper;
  }
}
