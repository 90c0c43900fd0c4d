/*
 * Builds WebViewDialogFragmentUtil objects for Dagger from four providers: activity router,
 * deep-link URL helper, fragment router and in-app browser tracker. Each get() call asks every
 * provider for a value in constructor order and passes the values through newInstance. The object
 * is therefore built from whatever those providers return at that moment.
 */
package tv.twitch.android.shared.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.ActivityRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper;

public final class WebViewDialogFragmentUtil_Factory implements Factory<WebViewDialogFragmentUtil> {
  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<InAppBrowserTracker> inAppBrowserTrackerProvider;

  public WebViewDialogFragmentUtil_Factory(Provider<ActivityRouter> activityRouterProvider,
      Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<InAppBrowserTracker> inAppBrowserTrackerProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.deeplinkUrlHelperProvider = deeplinkUrlHelperProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.inAppBrowserTrackerProvider = inAppBrowserTrackerProvider;
  }

  @Override
  public WebViewDialogFragmentUtil get() {
    return newInstance(activityRouterProvider.get(), deeplinkUrlHelperProvider.get(), fragmentRouterProvider.get(), inAppBrowserTrackerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor when wiring the graph; it only stores the
   * providers and builds nothing yet.
   */
  public static WebViewDialogFragmentUtil_Factory create(
      Provider<ActivityRouter> activityRouterProvider,
      Provider<DeeplinkUrlHelper> deeplinkUrlHelperProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<InAppBrowserTracker> inAppBrowserTrackerProvider) {
    return new WebViewDialogFragmentUtil_Factory(activityRouterProvider, deeplinkUrlHelperProvider, fragmentRouterProvider, inAppBrowserTrackerProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers; the argument order must match the
   * constructor.
   */
  public static WebViewDialogFragmentUtil newInstance(ActivityRouter activityRouter,
      DeeplinkUrlHelper deeplinkUrlHelper, IFragmentRouter fragmentRouter,
      InAppBrowserTracker inAppBrowserTracker) {
    return new WebViewDialogFragmentUtil(activityRouter, deeplinkUrlHelper, fragmentRouter, inAppBrowserTracker);
  }
}
