/*
 * Drives the web view screen by pushing an Initialized state built from the params, then handling
 * side effects and rendering the view for each view and state pair it observes. When asked, it
 * sets the auth cookie on Initialized, and it emits Close on Error. On attach it applies the web
 * view settings and maps the view's page load events into Loading and Loaded states.
 */
package tv.twitch.android.core.activities.webview

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class WebViewActivityPresenter @Inject constructor(webViewParams: WebViewParams, private val webViewHelper: WebViewHelper, private val buildConfig: BuildConfigUtil, private val eventDispatcher: EventDispatcher<WebViewActivityPresenter.Event>) : RxPresenter<WebViewActivityPresenter.State, WebViewActivityViewDelegate>() {

    sealed class Event {
        object Close : Event()
    }

    sealed class State : PresenterState, ViewDelegateState {
        data class Initialized(val webViewParams: WebViewParams) : State()
        object Loading : State()
        object Loaded : State()
        object Error : State()
    }

    /**
     * Close events pushed below are exposed here for the screen's owner to observe; Error is the
     * only state that pushes one.
     */
    val eventObserver: Flowable<Event> = eventDispatcher.eventObserver()

    init {
        pushState(State.Initialized(webViewParams))

        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            when (state) {
                is State.Initialized -> {
                    // This step runs before render, so the auth cookie is already set when render
                    // on Initialized calls loadUrl.
                    if (state.webViewParams.shouldAuth) {
                        webViewHelper.addAuthCookie(viewDelegate.webView, state.webViewParams.url)
                    }
                }
                is State.Error -> eventDispatcher.pushEvent(Event.Close)
                else -> {}
            }
            viewDelegate.render(state)
        }
    }

    override fun attach(viewDelegate: WebViewActivityViewDelegate) {
        super.attach(viewDelegate)

        if (buildConfig.isDebugConfigEnabled()) {
            webViewHelper.setWebContentsDebuggingEnabled()
        }

        // A NullPointerException from the settings step becomes the Error state, which the
        // subscription above turns into a Close event and a network error toast.
        try {
            webViewHelper.setDefaultSettings(viewDelegate.webView)
        } catch (e: NullPointerException) {
            pushState(State.Error)
        }

        // This subscription is disposed when the view detaches; only page start and finish events
        // change state.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED, { event ->
            when (event) {
                WebViewActivityViewDelegate.WebViewEvent.PageBeganLoading -> pushState(State.Loading)
                WebViewActivityViewDelegate.WebViewEvent.PageFinishedLoading -> pushState(State.Loaded)
                else -> {}
            }
        })
    }
}
