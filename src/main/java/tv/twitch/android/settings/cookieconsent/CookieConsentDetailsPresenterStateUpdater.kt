/*
 * Applies detail-page update events to the presenter's state without ever changing it.
 */
package tv.twitch.android.settings.cookieconsent

import tv.twitch.android.core.mvp.presenter.StateUpdater

class CookieConsentDetailsPresenterStateUpdater(initialState: CookieConsentDetailsPresenter.State.Active): StateUpdater<CookieConsentDetailsPresenter.State,
    CookieConsentDetailsPresenter.UpdateEvent>(initialState) {

  override fun processStateUpdate(currentState: CookieConsentDetailsPresenter.State,
      updateEvent: CookieConsentDetailsPresenter.UpdateEvent
  ): CookieConsentDetailsPresenter.State {
    // LinkClicked returns the current state unchanged; the event matters only as the side effect
    // the presenter observes.
    return when (updateEvent) {
      is CookieConsentDetailsPresenter.UpdateEvent.LinkClicked -> {
        currentState
      }
    }
  }
}
