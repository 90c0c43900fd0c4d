/*
 * Injects the presenter and the viewer mode menu helper into a DynamicContentFragment.Discovery
 * instance. injectMembers pulls one value from each provider per call and assigns the presenter
 * before the menu helper. The static methods let a caller set either field on its own.
 */
package tv.twitch.android.feature.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;

public final class DynamicContentFragment_Discovery_MembersInjector implements MembersInjector<DynamicContentFragment.Discovery> {
  private final Provider<DynamicContentPresenter> dynamicContentPresenterProvider;

  private final Provider<ViewerModeMenuHelper> menuHelperProvider;

  public DynamicContentFragment_Discovery_MembersInjector(
      Provider<DynamicContentPresenter> dynamicContentPresenterProvider,
      Provider<ViewerModeMenuHelper> menuHelperProvider) {
    this.dynamicContentPresenterProvider = dynamicContentPresenterProvider;
    this.menuHelperProvider = menuHelperProvider;
  }

  @Override
  public void injectMembers(DynamicContentFragment.Discovery instance) {
    injectPresenter(instance, dynamicContentPresenterProvider.get());
    injectMenuHelper(instance, menuHelperProvider.get());
  }

  public static void injectPresenter(DynamicContentFragment.Discovery instance,
      DynamicContentPresenter presenter) {
    // Both fields are assigned directly, so they must stay visible to this package on the
    // fragment.
    instance.presenter = presenter;
  }

  public static void injectMenuHelper(DynamicContentFragment.Discovery instance,
      ViewerModeMenuHelper menuHelper) {
    instance.menuHelper = menuHelper;
  }
}
