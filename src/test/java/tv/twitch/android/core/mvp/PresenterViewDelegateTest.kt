package tv.twitch.android.core.mvp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.activities.webview.WebViewActivityPresenter
import tv.twitch.android.core.activities.webview.WebViewActivityViewDelegate
import tv.twitch.android.core.activities.webview.WebViewHelper
import tv.twitch.android.core.activities.webview.WebViewParams
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.util.ToastUtil

/**
 * The rule every screen rests on, through the web view screen: the state a presenter holds is
 * rendered by the view delegate attached to it, the delegate's events reach the presenter, and the
 * subscriptions made for a view end when that view is detached.
 */
@RunWith(RobolectricTestRunner::class)
class PresenterViewDelegateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApplicationContext.instance.context = app
    }

    @Test
    fun stateIsRenderedAndViewEventsReachThePresenterUntilTheViewIsDetached() {
        val context = ContextThemeWrapper(app, R.style.Theme_Twitch)
        val viewDelegate = WebViewActivityViewDelegate(LayoutInflater.from(context), ToastUtil(app))
        val presenter = WebViewActivityPresenter(
            WebViewParams(url = "https://example.com/help", title = "Help", shouldAuth = false),
            WebViewHelper(TwitchAccountManager(app), CookieManager.getInstance()),
            BuildConfigUtil,
            EventDispatcher()
        )

        presenter.attach(viewDelegate)
        ShadowLooper.idleMainLooper()

        // The state pushed before the view existed is rendered once the view is attached.
        assertEquals("https://example.com/help", shadowOf(viewDelegate.webView).lastLoadedUrl)
        assertEquals("Help", viewDelegate.toolbar.title)

        // A view event goes to the presenter, whose new state comes back to the view.
        val progressBar = viewDelegate.contentView.findViewById<ProgressBar>(R.id.loading_indicator)
        viewDelegate.pushEvent(WebViewActivityViewDelegate.WebViewEvent.PageFinishedLoading)
        assertEquals(View.GONE, progressBar.visibility)
        viewDelegate.pushEvent(WebViewActivityViewDelegate.WebViewEvent.PageBeganLoading)
        assertEquals(View.VISIBLE, progressBar.visibility)

        // After the view is detached its events are no longer observed, and nothing is rendered.
        presenter.onViewDetached()
        viewDelegate.pushEvent(WebViewActivityViewDelegate.WebViewEvent.PageFinishedLoading)
        assertEquals(View.VISIBLE, progressBar.visibility)
        assertEquals(WebViewActivityPresenter.State.Loading, presenter.stateObserver().blockingFirst())
    }
}
