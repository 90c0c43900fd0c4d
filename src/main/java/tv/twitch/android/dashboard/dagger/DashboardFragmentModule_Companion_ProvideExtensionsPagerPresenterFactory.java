/*
 * Hands the injector an ExtensionsPagerPresenter from the dashboard module's companion. get() and
 * the static provideExtensionsPagerPresenter() end in that same single call, and create() returns
 * one shared factory.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter;

/**
 * Null: the dashboard has no extensions pager, so nothing is checked for null here.
 */
public final class DashboardFragmentModule_Companion_ProvideExtensionsPagerPresenterFactory implements Factory<ExtensionsPagerPresenter> {
  @Override
  public ExtensionsPagerPresenter get() {
    return provideExtensionsPagerPresenter();
  }

  public static DashboardFragmentModule_Companion_ProvideExtensionsPagerPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtensionsPagerPresenter provideExtensionsPagerPresenter() {
    return DashboardFragmentModule.Companion.provideExtensionsPagerPresenter();
  }

  /**
   * The JVM initializes this nested holder on first use, inside create(), so INSTANCE is built
   * lazily and exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideExtensionsPagerPresenterFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideExtensionsPagerPresenterFactory();
  }
}
