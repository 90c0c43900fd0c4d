/*
 * Inflates the web view screen and exposes its toolbar and WebView so the presenter and helper can
 * configure them. A WebViewClient turns page start and finish callbacks into events for the
 * presenter. render maps each presenter state onto the widgets: Initialized sets the title and
 * loads the URL, Loading shows the progress bar, Loaded hides it, and Error shows a long network
 * error toast.
 */
package tv.twitch.android.core.activities.webview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import tv.twitch.android.core.activities.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.core.strings.R as StringsR

class WebViewActivityViewDelegate(root: View, private val toastUtil: ToastUtil) : RxViewDelegate<WebViewActivityPresenter.State, WebViewActivityViewDelegate.WebViewEvent>(root) {
    /**
     * The layout is inflated with no parent and not attached, so placing the root is left to the
     * caller.
     */
    constructor(layoutInflater: LayoutInflater, toastUtil: ToastUtil) : this(layoutInflater.inflate(R.layout.activity_web_view, null, false), toastUtil)

    val toolbar: Toolbar = findView(R.id.actionBar)
    private val progressBar: ProgressBar = findView(R.id.loading_indicator)
    val webView: WebView = findView(R.id.web_view )

    sealed class WebViewEvent : ViewDelegateEvent {
        object PageBeganLoading : WebViewEvent()
        object PageFinishedLoading : WebViewEvent()
    }

    init {
        // The client is installed in init, before any render, so the load that Initialized starts
        // already reports its start and finish.
        webView.webViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pushEvent(WebViewEvent.PageBeganLoading)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pushEvent(WebViewEvent.PageFinishedLoading)
            }
        }
    }

        /**
         * Initialized starts a page load, which through the client above comes back as Loading and
         * then Loaded; those two states only toggle the progress bar.
         */
        override fun render(state: WebViewActivityPresenter.State) {
            when (state) {
                is WebViewActivityPresenter.State.Initialized -> {
                    val params = state.webViewParams
                    toolbar.title = params.title
                    webView.loadUrl(params.url)
                }
                is WebViewActivityPresenter.State.Loading -> {
                    progressBar.visibility = View.VISIBLE
                }
                is WebViewActivityPresenter.State.Loaded -> {
                    progressBar.visibility = View.GONE
                }
                is WebViewActivityPresenter.State.Error -> {
                    toastUtil.showToast(StringsR.string.network_error, Toast.LENGTH_LONG)
                }
            }
    }
}
