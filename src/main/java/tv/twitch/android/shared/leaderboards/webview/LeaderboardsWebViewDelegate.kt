/*
 * Hosts the leaderboard web page in a view and gives the presenter one merged event stream.
 * Page-lifecycle callbacks from the WebViewClient and script calls through
 * AppIntegrationLeaderboard both become LeaderboardsWebViewPresenter view events. The presenter
 * drives render. Loading sets cookies, starts the load and collapses the view. Loaded reveals the
 * WebView and applies the collapse state. Every other state hides the content view. Height
 * switches between a fixed header height when collapsed and full parent height when expanded.
 */
package tv.twitch.android.shared.leaderboards.webview

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.updateLayoutParams
import io.reactivex.Flowable
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.activities.R
import tv.twitch.android.core.activities.webview.WebViewHelper
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.shared.leaderboards.R as LeaderboardsR
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri

class LeaderboardsWebViewDelegate constructor(
    contentView: View,
    buildConfig: BuildConfigUtil,
    private val webViewHelper: WebViewHelper,
    private val appIntegrationLeaderboard: AppIntegrationLeaderboard,
    private val mobileWebUri: TwitchMobileWebUri,
) : RxViewDelegate<LeaderboardsWebViewPresenter.State, LeaderboardsWebViewPresenter.Event.ViewEvent>(contentView) {

    /**
     * Inflates embedded_webview with no parent. Attaching it is left to addToContainer.
     */
    constructor(
        layoutInflater: LayoutInflater,
        appIntegrationLeaderboard: AppIntegrationLeaderboard,
        webViewHelper: WebViewHelper,
        buildConfig: BuildConfigUtil,
        mobileWebUri: TwitchMobileWebUri,
    ) : this(
        layoutInflater.inflate(LeaderboardsR.layout.embedded_webview, null, false),
        buildConfig,
        webViewHelper,
        appIntegrationLeaderboard,
        mobileWebUri
    )

    private val webView: WebView = findView(R.id.web_view)

    /**
     * Merges the view's own events, pushed by the client set up in init, with bridge events
     * translated one to one. Each bridge event yields exactly one view event.
     */
    override fun eventObserver(): Flowable<LeaderboardsWebViewPresenter.Event.ViewEvent> {
        return super.eventObserver()
            .mergeWith(appIntegrationLeaderboard.eventObserver().map {
                when (it) {
                    is AppIntegrationLeaderboard.Event.ContentCollapseStateUpdated -> {
                        LeaderboardsWebViewPresenter.Event.ViewEvent.ContentCollapseStateUpdated(it.isCollapsed)
                    }
                    is AppIntegrationLeaderboard.Event.OnLoadError -> {
                        LeaderboardsWebViewPresenter.Event.ViewEvent.WebContentLoadingError
                    }
                    is AppIntegrationLeaderboard.Event.OnLoadSuccess -> {
                        LeaderboardsWebViewPresenter.Event.ViewEvent.WebContentLoadingSuccess(it.isEmpty)
                    }
                    is AppIntegrationLeaderboard.Event.OnUserClicked -> {
                        LeaderboardsWebViewPresenter.Event.ViewEvent.OnUserClicked(it.login)
                    }
                    is AppIntegrationLeaderboard.Event.OnGiftButtonClicked -> {
                        LeaderboardsWebViewPresenter.Event.ViewEvent.OnGiftButtonClicked(it.giftButtonText)
                    }
                }
            })
    }

    init {
        // These callbacks ignore their arguments and only report lifecycle. All three error kinds
        // collapse into the same WebViewClientError.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                eventDispatcher.pushEvent(LeaderboardsWebViewPresenter.Event.ViewEvent.WebViewPageStartedLoading)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                eventDispatcher.pushEvent(LeaderboardsWebViewPresenter.Event.ViewEvent.WebViewPageFinishedLoading)
            }

            // No event is sent when error is null. This overload fires for any failed resource
            // request, not only the main page, so a failing subresource also yields
            // WebViewClientError.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                error?.let {
                    eventDispatcher.pushEvent(LeaderboardsWebViewPresenter.Event.ViewEvent.WebViewClientError)
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?
            ) {
                response?.let {
                    eventDispatcher.pushEvent(LeaderboardsWebViewPresenter.Event.ViewEvent.WebViewClientError)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                error?.let {
                    eventDispatcher.pushEvent(LeaderboardsWebViewPresenter.Event.ViewEvent.WebViewClientError)
                }
            }
        }

        // Registers the bridge as a global the page script reaches by this name. It must be added
        // before loadUrl runs from render(Loading), because an interface added later appears only
        // after the next page load.
        webView.addJavascriptInterface(appIntegrationLeaderboard, "AppIntegrationLeaderboard")
        webViewHelper.setDefaultSettings(webView)

        // Remote debugging of web contents is turned on only when the debug config is enabled.
        if (buildConfig.isDebugConfigEnabled()) {
            webViewHelper.setWebContentsDebuggingEnabled()
        }
    }

    override fun render(state: LeaderboardsWebViewPresenter.State) {
        when (state) {
            LeaderboardsWebViewPresenter.State.Uninitialized -> {
                contentView.visibility = View.GONE
            }
            is LeaderboardsWebViewPresenter.State.Loading -> {
                // Cookies are set for the exact target URL before the load starts, so the first
                // request carries both the generated cookies and the auth cookie.
                webViewHelper.addCookiesToWebView(
                    webview = webView,
                    url = state.url.toString(),
                    cookies = mobileWebUri.generateTachyonCookies()
                )
                webViewHelper.addAuthCookie(webView, state.url.toString())

                contentView.visibility = View.VISIBLE

                // The WebView stays hidden and transparent until a Loaded state arrives. Meanwhile
                // contentView is visible at the collapsed height.
                webView.visibility = View.GONE
                webView.setBackgroundColor(Color.TRANSPARENT)
                load(state.url)

                // Each Loading render resets the height to collapsed, whatever the earlier state
                // was.
                collapse()
            }
            is LeaderboardsWebViewPresenter.State.Loaded -> {
                // contentView visibility follows state.isVisible, but the WebView itself is always
                // shown here.
                contentView.visibilityForBoolean(state.isVisible)
                webView.visibility = View.VISIBLE
                if (state.isCollapsed) {
                    collapse()
                } else {
                    expand()
                }
            }
            // Both states hide only contentView. The WebView keeps whatever page it already
            // loaded.
            LeaderboardsWebViewPresenter.State.Hidden,
            LeaderboardsWebViewPresenter.State.Error -> {
                contentView.visibility = View.GONE
            }
        }
    }

    fun addToContainer(container: ViewDelegateContainer) {
        // Goes through removeFromParentAndAddTo with the container's viewGroup, so the view ends
        // up under that container.
        this.contentView.removeFromParentAndAddTo(container.viewGroup)
    }

    private fun load(uri: Uri) {
        // Skips reloading when the WebView already shows this exact URL. For example, two Loading
        // renders with the same url call loadUrl once. Before any load, url is null, which never
        // matches, so the first Loading always loads. A differing query string counts as a new
        // URL.
        if (webView.url != uri.toString()) {
            webView.loadUrl(uri.toString())
        }
    }

    private fun expand() {
        // MATCH_PARENT lets the page fill the parent once expanded.
        contentView.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    private fun collapse() {
        // updateLayoutParams fails when contentView has no layout params. A view inflated with a
        // null parent lacks them until it is added to a ViewGroup, so addToContainer needs to run
        // before any Loading or Loaded render. The height is header_height_medium converted to
        // pixels.
        contentView.updateLayoutParams {
            height =
                context.resources.getDimensionPixelSize(CoreResourcesR.dimen.header_height_medium)
        }
    }
}
