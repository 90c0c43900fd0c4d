package tv.twitch.android.feature.theatre.refactor

// Supplies the overlay timer action used when the player is tapped.
internal object TheatreViewCoordinatorPresenterHandlePlayerTapStartHidePlayerOverlayTimer :
    Function0<TheatreViewCoordinatorPresenter.Action.StartHidePlayerOverlayTimer> {
  /**
   * Every call returns the same StartHidePlayerOverlayTimer object, which carries no tap data.
   */
  override fun invoke(): TheatreViewCoordinatorPresenter.Action.StartHidePlayerOverlayTimer {
    return TheatreViewCoordinatorPresenter.Action.StartHidePlayerOverlayTimer
  }
}
