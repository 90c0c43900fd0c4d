/*
 * Builds ChommentsPresenter instances for Dagger from seven injected providers. The constructor
 * only stores the providers, and nothing is resolved until get(). get() pulls a value from six of
 * the providers and hands them to newInstance, which calls the presenter constructor. The share
 * panel presenter is the exception: its Provider itself is passed through, so the presenter
 * decides when, and how often, to ask for one. create and newInstance are static entry points for
 * wiring that either needs a factory object or already holds resolved values.
 */
package tv.twitch.android.feature.theatre.chomments;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chomments.pub.ChommentsFetcher;
import tv.twitch.android.shared.chomments.pub.ChommentsTracker;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.share.panel.SharePanelDefaultPresenter;

public final class ChommentsPresenter_Factory implements Factory<ChommentsPresenter> {
  private final Provider<ChommentsFetcher> chommentsFetcherProvider;

  private final Provider<ChommentsTracker> chommentsTrackerProvider;

  private final Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChommentsAdapterBinder> chommentsAdapterBinderProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  private final Provider<String> screenNameProvider;

  public ChommentsPresenter_Factory(Provider<ChommentsFetcher> chommentsFetcherProvider,
      Provider<ChommentsTracker> chommentsTrackerProvider,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ChommentsAdapterBinder> chommentsAdapterBinderProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<String> screenNameProvider) {
    this.chommentsFetcherProvider = chommentsFetcherProvider;
    this.chommentsTrackerProvider = chommentsTrackerProvider;
    this.sharePanelDefaultPresenterProvider = sharePanelDefaultPresenterProvider;
    this.activityProvider = activityProvider;
    this.chommentsAdapterBinderProvider = chommentsAdapterBinderProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public ChommentsPresenter get() {
    // Every call constructs a new ChommentsPresenter and queries the six eager providers again, so
    // whether those dependencies are shared depends on how each provider is bound.
    // sharePanelDefaultPresenterProvider is passed without calling get(), to match the Provider
    // parameter of newInstance.
    return newInstance(chommentsFetcherProvider.get(), chommentsTrackerProvider.get(), sharePanelDefaultPresenterProvider, activityProvider.get(), chommentsAdapterBinderProvider.get(), reportDialogRouterProvider.get(), screenNameProvider.get());
  }

  public static ChommentsPresenter_Factory create(
      Provider<ChommentsFetcher> chommentsFetcherProvider,
      Provider<ChommentsTracker> chommentsTrackerProvider,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ChommentsAdapterBinder> chommentsAdapterBinderProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<String> screenNameProvider) {
    return new ChommentsPresenter_Factory(chommentsFetcherProvider, chommentsTrackerProvider, sharePanelDefaultPresenterProvider, activityProvider, chommentsAdapterBinderProvider, reportDialogRouterProvider, screenNameProvider);
  }

  /**
   * Constructs the presenter directly from values the caller has already resolved and bypasses the
   * stored providers. Callers must still supply the share panel dependency as a Provider rather
   * than as an instance.
   */
  public static ChommentsPresenter newInstance(ChommentsFetcher chommentsFetcher,
      ChommentsTracker chommentsTracker,
      Provider<SharePanelDefaultPresenter> sharePanelDefaultPresenterProvider,
      FragmentActivity activity, ChommentsAdapterBinder chommentsAdapterBinder,
      ReportDialogRouter reportDialogRouter, String screenName) {
    return new ChommentsPresenter(chommentsFetcher, chommentsTracker, sharePanelDefaultPresenterProvider, activity, chommentsAdapterBinder, reportDialogRouter, screenName);
  }
}
