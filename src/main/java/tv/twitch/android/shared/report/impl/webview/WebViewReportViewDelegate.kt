/*
 * Shows a web page for reporting a user inside a WebView and acts as the view half of a presenter
 * pairing. Page load start and finish, and the toolbar back arrow, are turned into view events
 * pushed to the presenter. Rendered states drive the screen: Init sets the toolbar title and loads
 * the URL, Loading and Loaded toggle the progress bar, and Error shows a toast. The WebView client
 * is installed in init, before any state can be rendered, so the first page load already reports
 * its start and finish.
 */
package tv.twitch.android.shared.report.impl.webview

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.report.impl.R
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.core.activities.R as ActivitiesR
import tv.twitch.android.core.strings.R as StringsR

class WebViewReportViewDelegate(
    context: Context,
    view: View,
    private val toastUtil: ToastUtil,
    private val toolbarHelper: IToolbarHelper = ToolbarHelper(view.findViewById<Toolbar>(R.id.toolbar))
) : RxViewDelegate<WebViewReportPresenter.State, WebViewReportPresenter.Event.View>(context, view) {

    val webView = findView<WebView>(ActivitiesR.id.web_view)
    private val progressBar = findView<ProgressBar>(ActivitiesR.id.loading_indicator)

    constructor(context: Context, parent: ViewGroup?, toastUtil: ToastUtil) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.report_webview, parent, false),
        toastUtil
    )

    init {
        // These callbacks are this class's only source of load signals; it never changes the
        // progress bar from them directly.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pushEvent(WebViewReportPresenter.Event.View.PageBeganLoading)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pushEvent(WebViewReportPresenter.Event.View.PageFinishedLoading)
            }
        }

        // The back arrow only pushes Dismiss; closing the screen is left to whoever handles the
        // event.
        toolbarHelper.setBackNavigationListener { pushEvent(WebViewReportPresenter.Event.View.Dismiss) }
    }

    override fun render(state: WebViewReportPresenter.State) {
        when (state) {
            is WebViewReportPresenter.State.Init -> {
                // The report_username string receives displayName as its format argument.
                val toolbarTitle = context.getString(StringsR.string.report_username, state.displayName)
                toolbarHelper.setToolbarTitle(toolbarTitle)
                // Each render of an Init state calls loadUrl, so rendering Init again reloads the
                // page.
                webView.loadUrl(state.url)
            }
            is WebViewReportPresenter.State.Loading -> {
                progressBar.visibility = View.VISIBLE
            }
            is WebViewReportPresenter.State.Loaded -> {
                progressBar.visibility = View.GONE
            }
            is WebViewReportPresenter.State.Error -> {
                // Error only shows a long toast and leaves the progress bar visibility as it was.
                toastUtil.showToast(StringsR.string.network_error, Toast.LENGTH_LONG)
            }
        }
    }
}
