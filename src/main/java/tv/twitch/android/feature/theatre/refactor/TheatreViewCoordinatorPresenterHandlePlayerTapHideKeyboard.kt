package tv.twitch.android.feature.theatre.refactor

// Supplies the keyboard action used when the player is tapped.
internal object TheatreViewCoordinatorPresenterHandlePlayerTapHideKeyboard :
    Function0<TheatreViewCoordinatorPresenter.Action.HideKeyboard> {
  /**
   * Every call returns the same HideKeyboard object, which carries no tap data.
   */
  override fun invoke(): TheatreViewCoordinatorPresenter.Action.HideKeyboard {
    return TheatreViewCoordinatorPresenter.Action.HideKeyboard
  }
}
