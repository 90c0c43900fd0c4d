/*
 * Fills the @Inject fields of WebViewDialogFragment after the fragment already exists.
 * injectMembers asks each of four providers for a value and writes it straight into the fragment's
 * package-private fields, which this class can reach because it is in the same package. Each
 * static inject method sets one field, so a field can also be filled on its own.
 */
package tv.twitch.android.shared.webview;

import dagger.MembersInjector;
import javax.inject.Provider;

import javax.inject.Named;

import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.shared.share.panel.ShareTracker;
import tv.twitch.android.shared.share.panel.ShareUtil;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  private final Provider<BrowserRouter> mBrowserRouterProvider;

  private final Provider<ShareTracker> mShareTrackerProvider;

  private final Provider<ShareUtil> mShareUtilProvider;

  /**
   * Supplies the value behind the named boolean that decides in onDismiss whether the host
   * activity finishes.
   */
  private final Provider<Boolean> mFinishActivityOnWebviewDismissProvider;

  public WebViewDialogFragment_MembersInjector(Provider<BrowserRouter> mBrowserRouterProvider, Provider<ShareTracker> mShareTrackerProvider, Provider<ShareUtil> mShareUtilProvider, Provider<Boolean> mFinishActivityOnWebviewDismissProvider) {
    this.mBrowserRouterProvider = mBrowserRouterProvider;
    this.mShareTrackerProvider = mShareTrackerProvider;
    this.mShareUtilProvider = mShareUtilProvider;
    this.mFinishActivityOnWebviewDismissProvider = mFinishActivityOnWebviewDismissProvider;
  }

  public static MembersInjector<WebViewDialogFragment> create(Provider<BrowserRouter> mBrowserRouterProvider, Provider<ShareTracker> mShareTrackerProvider, Provider<ShareUtil> mShareUtilProvider, Provider<Boolean> mFinishActivityOnWebviewDismissProvider) {
    return new WebViewDialogFragment_MembersInjector(mBrowserRouterProvider, mShareTrackerProvider, mShareUtilProvider, mFinishActivityOnWebviewDismissProvider);
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // All four fields must be set before onDismiss reads the flag or a menu click uses the router,
    // share util or tracker.
    injectMBrowserRouter(instance, mBrowserRouterProvider.get());
    injectMShareTracker(instance, mShareTrackerProvider.get());
    injectMShareUtil(instance, mShareUtilProvider.get());
    injectMFinishActivityOnWebviewDismiss(instance, mFinishActivityOnWebviewDismissProvider.get());
  }
  public static void injectMBrowserRouter(WebViewDialogFragment instance,
      BrowserRouter mBrowserRouter) {
    instance.mBrowserRouter = mBrowserRouter;
  }

  public static void injectMShareTracker(WebViewDialogFragment instance,
      ShareTracker mShareTracker) {
    instance.mShareTracker = mShareTracker;
  }

  public static void injectMShareUtil(WebViewDialogFragment instance, ShareUtil mShareUtil) {
    instance.mShareUtil = mShareUtil;
  }

  @Named("")
  public static void injectMFinishActivityOnWebviewDismiss(WebViewDialogFragment instance,
      Boolean mFinishActivityOnWebviewDismiss) {
    instance.mFinishActivityOnWebviewDismiss = mFinishActivityOnWebviewDismiss;
  }
}
