/*
 * Drives the web-view report screen. It builds the report URL once, maps page-load events from the
 * view into Loading and Loaded states, and turns failures and exits into events on an external
 * dispatcher that the hosting dialog listens to. The init block pushes the first state: Init for a
 * valid report model and Error otherwise. Back presses and the view's own dismiss both go through
 * onBackPressed, so the exit analytics are sent on either path.
 */
package tv.twitch.android.shared.report.impl.webview

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.webview.WebViewHelper
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.report.impl.ReportUrlUtil
import tv.twitch.android.shared.report.pub.UserReportModel

class WebViewReportPresenter @Inject constructor(
	context: FragmentActivity,
	private val reportUrlUtil: ReportUrlUtil,
	private val webViewHelper: WebViewHelper,
	private val userReportModel: UserReportModel,
	private val externalEventDispatcher: EventDispatcher<Event>,
	private val webViewReportTracker: WebViewReportTracker
) : RxPresenter<WebViewReportPresenter.State, WebViewReportViewDelegate>(), BackPressListener {

	sealed class State : PresenterState, ViewDelegateState {
		data class Init(val url: String, val displayName: String) : State()
		object Loading : State()
		object Loaded : State()
		object Error : State()
	}

	sealed class Event {
		/**
		 * View events are only nested here for naming; they do not extend Event, so they never
		 * pass through the external dispatcher.
		 */
		sealed class View : ViewDelegateEvent {
			object PageBeganLoading : View()
			object PageFinishedLoading : View()
			object Dismiss : View()
		}
		object Dismiss : Event()
		object Error : Event()
	}

	/**
	 * This must stay above the init block, because Kotlin runs initializers in textual order and
	 * the init block reads url.
	 */
	private val url = reportUrlUtil.generateReportUriString(context, userReportModel)

	val eventObserver: Flowable<Event> = externalEventDispatcher.eventObserver()

	override fun attach(viewDelegate: WebViewReportViewDelegate) {
		super.attach(viewDelegate)

		try {
			webViewHelper.setDefaultSettings(viewDelegate.webView)
		} catch (e: NullPointerException) {
			// A settings failure moves to Error, whose handler pushes Event.Error, and that makes
			// the dialog close.
			pushState(State.Error)
		}

		directSubscribe(viewDelegate.eventObserver()) { event ->
			when (event) {
				is Event.View.PageBeganLoading -> {
					pushState(State.Loading)
				}
				is Event.View.PageFinishedLoading -> {
					pushState(State.Loaded)
				}
				is Event.View.Dismiss -> {
					// Allow WebViewReportPresenter.onBackPressed to handle analytics and other logic
					onBackPressed()
				}
			}
		}
	}

	override fun onBackPressed(): Boolean {
		webViewReportTracker.sendExitEvent(userReportModel, url)
		externalEventDispatcher.pushEvent(Event.Dismiss)
		return true
	}

	init {
		// Applies each state to the attached view delegate.
		directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
			when (state) {
				is State.Init -> {
					// Cookies are attached to the web view for the report URL before the delegate
					// renders the Init state below.
					webViewHelper.addCookiesToWebView(
						viewDelegate.webView,
						state.url,
						reportUrlUtil.generateReportCookies()
					)
					webViewHelper.addAuthCookie(viewDelegate.webView, state.url)
				}
				is State.Error -> {
					externalEventDispatcher.pushEvent(Event.Error)
				}
				else -> Unit
			}
			viewDelegate.render(state)
		}

		pushState(
			if (userReportModel.isValidReportModel()) {
				State.Init(url = url, displayName = userReportModel.displayName)
			} else {
				State.Error
			}
		)
	}
}
