/*
 * Drives the consent detail page by filling the shared adapter for one item and reacting to taps
 * on its rows. Item events come out of the adapter binder, go into the state updater, and come
 * back as side effects. A LinkClicked side effect opens its link in a browser. The state never
 * changes, so the updater serves mainly as the route for these events.
 */
package tv.twitch.android.settings.cookieconsent

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class CookieConsentDetailsPresenter @Inject constructor(private val activity: FragmentActivity,
    private val cookieConsentAdapterBinder: CookieConsentAdapterBinder,
    private val browserRouter: BrowserRouter,
    private val cookieConsentItem: CookieConsentItem
) : RxPresenter<CookieConsentDetailsPresenter.State, ContentListViewDelegate>() {

  /**
   * The only state ever held wraps the item this page was created for.
   */
  private val stateUpdater = CookieConsentDetailsPresenterStateUpdater(State.Active(cookieConsentItem))

  init {
    registerStateUpdater(stateUpdater)

    // The adapter is filled during construction, before any view delegate is attached.
    cookieConsentAdapterBinder.bindDetailsPageState(cookieConsentItem)

    // The third destructured value is the side effect of each processed update.
    directSubscribe(stateUpdater.sideEffectObserver) { (_, _, effect) ->
      when (effect) {
        is CookieConsentDetailsPresenter.UpdateEvent.LinkClicked -> {
          // Open link in a Browser
          browserRouter.launchBrowserWithUrl(activity, effect.link)
        }
      }
    }

    // Passes every row event from the adapter into the updater, so it comes back above as a side
    // effect.
    directSubscribe(cookieConsentAdapterBinder.detailsPageItemEventObserver()) { updateEvent ->
      stateUpdater.pushStateUpdate(updateEvent)
    }
  }

  fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
    // The view delegate shows the binder's adapter, which was already filled in init.
    viewDelegate.setAdapter(cookieConsentAdapterBinder.twitchAdapter)
  }

  sealed class State : PresenterState {
    data class Active(private val cookieConsentItem: CookieConsentItem) : State()
  }

  sealed class UpdateEvent : StateUpdateEvent {
    data class LinkClicked(val link: String) : UpdateEvent()
  }
}
