/*
 * Builds ExtensionDetailPresenter objects for Dagger. It keeps one javax.inject Provider for each
 * constructor argument and resolves all of them on every get call. The static create method wraps
 * seven providers into a new factory. The static newInstance method takes values that are already
 * resolved and calls the presenter constructor directly, so get is just newInstance fed with fresh
 * provider results. Apart from the final provider references, nothing is kept between calls.
 */
package tv.twitch.android.shared.extensions;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class ExtensionDetailPresenter_Factory implements Factory<ExtensionDetailPresenter> {
  /**
   * Providers are stored unresolved and nothing is fetched until get runs, so building the factory
   * never touches the activity or any other dependency.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ExtensionDetailViewDelegateFactory> viewFactoryProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetProvider;

  private final Provider<ExtensionTracker> trackerProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  private final Provider<ReportDialogRouter> reportDialogRouterProvider;

  /**
   * This is typed only as String, so nothing but its position in the argument lists separates the
   * screen name from any other String value; it is the last argument of newInstance.
   */
  private final Provider<String> screenNameProvider;

  public ExtensionDetailPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ExtensionDetailViewDelegateFactory> viewFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetProvider,
      Provider<ExtensionTracker> trackerProvider, Provider<BrowserRouter> browserRouterProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<String> screenNameProvider) {
    this.activityProvider = activityProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.trackerProvider = trackerProvider;
    this.browserRouterProvider = browserRouterProvider;
    this.reportDialogRouterProvider = reportDialogRouterProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public ExtensionDetailPresenter get() {
    // Every get calls each provider again in constructor order, so an unscoped provider yields a
    // new dependency and a new presenter each time. If a provider throws, the later providers are
    // not called and no presenter is built.
    return newInstance(activityProvider.get(), viewFactoryProvider.get(), bottomSheetProvider.get(), trackerProvider.get(), browserRouterProvider.get(), reportDialogRouterProvider.get(), screenNameProvider.get());
  }

  /**
   * Builds the same factory the constructor would, for callers that prefer a static entry point.
   */
  public static ExtensionDetailPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ExtensionDetailViewDelegateFactory> viewFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetProvider,
      Provider<ExtensionTracker> trackerProvider, Provider<BrowserRouter> browserRouterProvider,
      Provider<ReportDialogRouter> reportDialogRouterProvider,
      Provider<String> screenNameProvider) {
    return new ExtensionDetailPresenter_Factory(activityProvider, viewFactoryProvider, bottomSheetProvider, trackerProvider, browserRouterProvider, reportDialogRouterProvider, screenNameProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold every dependency object.
   */
  public static ExtensionDetailPresenter newInstance(FragmentActivity activity,
      ExtensionDetailViewDelegateFactory viewFactory,
      BottomSheetBehaviorViewDelegate bottomSheet, ExtensionTracker tracker,
      BrowserRouter browserRouter, ReportDialogRouter reportDialogRouter, String screenName) {
    return new ExtensionDetailPresenter(activity, viewFactory, bottomSheet, tracker, browserRouter, reportDialogRouter, screenName);
  }
}
