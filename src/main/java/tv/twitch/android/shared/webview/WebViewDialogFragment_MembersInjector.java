package tv.twitch.android.shared.webview;

import dagger.MembersInjector;

import javax.inject.Named;

import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.shared.share.panel.ShareTracker;
import tv.twitch.android.shared.share.panel.ShareUtil;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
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
