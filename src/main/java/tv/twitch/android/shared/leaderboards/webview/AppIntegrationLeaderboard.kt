/*
 * Bridges the leaderboard page's script to the app. Each method the script calls pushes one
 * matching Event into the injected dispatcher. eventObserver hands that same stream to
 * LeaderboardsWebViewDelegate, which maps every Event to a presenter view event. Arguments from
 * the script are wrapped unchanged.
 */
package tv.twitch.android.shared.leaderboards.webview

import android.webkit.JavascriptInterface
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Provides Leaderboard js interface communication to WebView
 */
class AppIntegrationLeaderboard @Inject constructor(
    private val eventDispatcher: EventDispatcher<Event>
) {

    /**
     * Events raised from the page. The delegate's when over them is used as an expression and must
     * cover every subtype, so adding a subtype needs a new branch there or compilation fails.
     */
    sealed class Event {
        data class ContentCollapseStateUpdated(val isCollapsed: Boolean) : Event()
        data class OnLoadSuccess(val isEmpty: Boolean) : Event()
        object OnLoadError : Event()
        data class OnUserClicked(val login: String) : Event()
        data class OnGiftButtonClicked(val giftButtonText: String) : Event()
    }

    fun eventObserver(): Flowable<Event> {
        return eventDispatcher.eventObserver()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun expand() {
        eventDispatcher.pushEvent(Event.ContentCollapseStateUpdated(false))
    }

    @Suppress("unused")
    @JavascriptInterface
    fun collapse() {
        eventDispatcher.pushEvent(Event.ContentCollapseStateUpdated(true))
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onLoadSuccess(isEmpty: Boolean) {
        eventDispatcher.pushEvent(Event.OnLoadSuccess(isEmpty))
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onLoadError() {
        eventDispatcher.pushEvent(Event.OnLoadError)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onUserClicked(login: String) {
        eventDispatcher.pushEvent(Event.OnUserClicked(login))
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onGiftButtonClicked(giftButtonText: String) {
        eventDispatcher.pushEvent(Event.OnGiftButtonClicked(giftButtonText))
    }

    companion object
}
