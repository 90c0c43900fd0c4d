package tv.twitch.android.feature.theatre.refactor

// Supplies the keyboard action used when the player is double tapped.
internal object TheatreViewCoordinatorPresenterHandleDoubleTapKeyboardAction :
    Function0<TheatreViewCoordinatorPresenter.Action.HideKeyboard> {
  /**
   * Every call returns the same HideKeyboard object, which carries no tap data.
   */
  override fun invoke(): TheatreViewCoordinatorPresenter.Action.HideKeyboard {
    return TheatreViewCoordinatorPresenter.Action.HideKeyboard
  }
}
