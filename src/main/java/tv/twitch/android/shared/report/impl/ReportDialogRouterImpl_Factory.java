/*
 * Supplies ReportDialogRouterImpl to Dagger by reading a fragment router and an experiment helper
 * from their providers and passing both to the router's constructor. create() wires in the
 * providers, get() reads them, and newInstance() builds the object. Each get() call returns a new
 * router.
 */
package tv.twitch.android.shared.report.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.IFragmentRouter;

public final class ReportDialogRouterImpl_Factory implements Factory<ReportDialogRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ReportDialogRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public ReportDialogRouterImpl get() {
    // Reads the fragment router and then the experiment helper, one lookup each, on every call.
    return newInstance(fragmentRouterProvider.get(), experimentHelperProvider.get());
  }

  public static ReportDialogRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ReportDialogRouterImpl_Factory(fragmentRouterProvider, experimentHelperProvider);
  }

  /**
   * Both arguments go to the constructor in this order and are not checked here.
   */
  public static ReportDialogRouterImpl newInstance(IFragmentRouter fragmentRouter,
      ExperimentHelper experimentHelper) {
    return new ReportDialogRouterImpl(fragmentRouter, experimentHelper);
  }
}
