package tv.twitch.android.shared.report.impl.webview;

import dagger.MembersInjector;

import tv.twitch.android.util.ToastUtil;

/**
 * Writes straight into the fragment's fields, so presenter and toastUtil must stay visible to this
 * package under these names.
 */
public final class WebViewReportDialogFragment_MembersInjector implements MembersInjector<WebViewReportDialogFragment> {
    public static void injectPresenter(WebViewReportDialogFragment webViewReportDialogFragment, WebViewReportPresenter webViewReportPresenter) {
        webViewReportDialogFragment.presenter = webViewReportPresenter;
    }

    public static void injectToastUtil(WebViewReportDialogFragment webViewReportDialogFragment, ToastUtil toastUtil) {
        webViewReportDialogFragment.toastUtil = toastUtil;
    }
}
