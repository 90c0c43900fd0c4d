/*
 * Writes a WebViewReportPresenter and a ToastUtil into an existing WebViewReportDialogFragment.
 * injectMembers pulls one value from each provider and passes it to the matching static setter,
 * which assigns the fragment's field directly; the setters can also be called on their own with
 * values the caller already holds.
 */
package tv.twitch.android.shared.report.impl.webview;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.util.ToastUtil;

public final class WebViewReportDialogFragment_MembersInjector implements MembersInjector<WebViewReportDialogFragment> {
  private final Provider<WebViewReportPresenter> presenterProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  public WebViewReportDialogFragment_MembersInjector(Provider<WebViewReportPresenter> presenterProvider, Provider<ToastUtil> toastUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.toastUtilProvider = toastUtilProvider;
  }

  public static MembersInjector<WebViewReportDialogFragment> create(Provider<WebViewReportPresenter> presenterProvider, Provider<ToastUtil> toastUtilProvider) {
    return new WebViewReportDialogFragment_MembersInjector(presenterProvider, toastUtilProvider);
  }

  @Override
  public void injectMembers(WebViewReportDialogFragment instance) {
    // The presenter is assigned before the toast utility, so a toast provider that throws leaves
    // the presenter set but the toast field untouched.
    injectPresenter(instance, presenterProvider.get());
    injectToastUtil(instance, toastUtilProvider.get());
  }

    @InjectedFieldSignature("tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment.presenter")
    public static void injectPresenter(WebViewReportDialogFragment webViewReportDialogFragment, WebViewReportPresenter webViewReportPresenter) {
        // Direct assignment needs the presenter field to be visible within this package, so making
        // that field private would break this setter.
        webViewReportDialogFragment.presenter = webViewReportPresenter;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment.toastUtil")
    public static void injectToastUtil(WebViewReportDialogFragment webViewReportDialogFragment, ToastUtil toastUtil) {
        webViewReportDialogFragment.toastUtil = toastUtil;
    }
}
