/*
 * Shows a web page full-screen in a dialog whose toolbar can close it, open the page in an
 * external browser or share its URL. showWebViewDialog stores the start URL, an optional dismiss
 * URL and an optional title as fragment arguments, and onCreateView reads them back, configures
 * the WebView and starts loading. WebViewClient callbacks keep the title and spinner in step with
 * navigation and close the dialog once the dismiss URL finishes loading. The back key steps
 * through page history before it may close the dialog, and onDismiss destroys the WebView and can
 * finish the host activity.
 */
package tv.twitch.android.shared.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Named;

import tv.twitch.android.app.core.WebSettingsUtil;
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment;
import tv.twitch.android.core.resources.R$style;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.models.webview.WebViewSource;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.share.panel.ShareContentType;
import tv.twitch.android.shared.share.panel.ShareLocation;
import tv.twitch.android.shared.share.panel.ShareTracker;
import tv.twitch.android.shared.share.panel.ShareUtil;

public class WebViewDialogFragment extends TwitchDaggerDialogFragment implements OnShowListener {
    @Inject
    BrowserRouter mBrowserRouter;

    @Inject
    ShareTracker mShareTracker;

    @Inject
    ShareUtil mShareUtil;

    /**
     * When true, onDismiss also finishes the host activity.
     */
    @Inject
    @Named("FinishActivityOnWebviewDismiss")
    Boolean mFinishActivityOnWebviewDismiss;

    private ProgressBar mProgressBar;
    private Toolbar mToolbar;
    private WebView mWebView;
    /**
     * Fixed title from the arguments; when null, updateToolbar shows the current page's host
     * instead.
     */
    private String mToolbarTitle;

    /**
     * Arguments go into a Bundle so they are restored if the fragment is recreated. The open event
     * is tracked only when source is non-null, and it is labelled with the source's toString().
     */
    public static void showWebViewDialog(
            FragmentActivity activity,
            String url,
            String dismissUrl,
            WebViewSource source,
            String toolbarTitle,
            IFragmentRouter fragmentRouter,
            InAppBrowserTracker inAppBrowserTracker) {
        WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("dismiss_url", dismissUrl);
        bundle.putString("toolbar_title", toolbarTitle);
        webViewDialogFragment.setArguments(bundle);
        fragmentRouter.removeAndShowFragment(activity, webViewDialogFragment, "WebView");
        if (source != null) {
            inAppBrowserTracker.trackOpenInAppBrowser(url, source.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.web_view_fragment, container, false);
        mProgressBar = view.findViewById(R$id.loading_indicator);

        mToolbar = view.findViewById(R$id.actionBar);
        mToolbar.setNavigationOnClickListener(v -> dismiss());
        mToolbar.inflateMenu(R$menu.fragment_web_view_actions);
        // Both actions read mWebView.getUrl() at click time, so they use the page now shown rather
        // than the start URL.
        mToolbar.setOnMenuItemClickListener(
                item -> {
                    switch (item.getItemId()) {
                        case R$id.open_in_browser_menu_item:
                            // A null or empty URL opens nothing, yet the dialog is dismissed
                            // either way.
                            openUrlInBrowser(mWebView.getUrl());
                            dismiss();
                            break;
                        case R$id.share_menu_item:
                            Context context = getContext();
                            // Nothing is shared or tracked while the fragment has no context.
                            if (context != null) {
                                mShareUtil.shareText(
                                        getContext(),
                                        mWebView.getUrl(),
                                        getResources().getText(R$string.send_to));
                                mShareTracker.trackShare(
                                        ShareContentType.BROWSER_URL,
                                        ShareLocation.IN_APP_BROWSER,
                                        mWebView.getUrl());
                            }
                            break;
                        default: // Do nothing
                    }
                    return true; // Consume all menu clicks
                });

        mWebView = view.findViewById(R$id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        // The settings below are applied after the hardening call, so for any option both touch,
        // these values win.
        WebSettingsUtil.securityHarden(webSettings);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        // CookieManager is process-wide, so accepting cookies here affects every WebView in the
        // app.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        Bundle arguments = getArguments();
        final String url = arguments.getString("url");
        final String dismissUrl = arguments.getString("dismiss_url");
        mToolbarTitle = arguments.getString("toolbar_title");
        if (mToolbarTitle != null) {
            mToolbar.setTitle(mToolbarTitle);
        }
        // Installed before loadUrl so the first page's callbacks already update the toolbar and
        // spinner.
        mWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        updateToolbar(url);
                        // Hides the loading indicator shown in onPageStarted.
                        mProgressBar.setVisibility(View.GONE);
                        // This is an exact string match on the finished URL, so a different query
                        // or trailing slash does not dismiss. A null dismissUrl never matches.
                        if (url.equals(dismissUrl)) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        updateToolbar(url);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                });
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this);
        // Back key navigates back inside the web view while it has history
        dialog.setOnKeyListener(
                (dialogInterface, keyCode, keyEvent) -> {
                    // Returning false lets the dialog handle the key normally, so back closes it
                    // when there is no history or the WebView is gone.
                    if (keyCode != KeyEvent.KEYCODE_BACK || mWebView == null || !mWebView.canGoBack()) {
                        return false;
                    } else {
                        // Down and up are both consumed so the dialog stays open, but goBack runs
                        // only on up, giving one step per press.
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            mWebView.goBack();
                        }
                        return true;
                    }
                });
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R$style.SlideUpDialog;

        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Stretches the dialog to match its parent in both directions once it is visible.
        resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Destroyed and nulled here so the key listener, which checks for null, never touches a
        // destroyed view.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.destroy();
            mWebView = null;
        }
        if (getActivity() != null) {
            if (mFinishActivityOnWebviewDismiss) {
                getActivity().finish();
            }
        }
    }

    private void openUrlInBrowser(String url) {
        FragmentActivity activity = getActivity();
        // TextUtils.isEmpty treats null as empty, so a WebView that has loaded nothing opens no
        // browser.
        if (!TextUtils.isEmpty(url) && getContext() != null && activity != null) {
            mBrowserRouter.launchBrowserWithUrl(activity, url, true, null, false);
        }
    }

    /**
     * An explicit title always wins; otherwise only the host part of the URL is shown. A string
     * java.net.URL cannot parse, such as one with no scheme, clears the title.
     */
    private void updateToolbar(String url) {
        try {
            String host = mToolbarTitle == null ? new URL(url).getHost() : mToolbarTitle;
            mToolbar.setTitle(host);
        } catch (MalformedURLException e) {
            mToolbar.setTitle(null);
        }
    }
}
