/*
 * Defines the closed set of events the player overlay emits. Button taps and orientation changes
 * are objects with no arguments, and visibility or layout changes carry one Boolean. Because the
 * class is sealed, a when over these events can be exhaustive without an else branch.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class RxPlayerOverlayEvent  {
    object MinimizePlayerClicked : RxPlayerOverlayEvent()
    object AudioSettingsClicked : RxPlayerOverlayEvent()
    object InfoButtonClicked : RxPlayerOverlayEvent()
    object ShareButtonClicked : RxPlayerOverlayEvent()
    object StreamSettingsClicked : RxPlayerOverlayEvent()
    object CreateClipClicked : RxPlayerOverlayEvent()
    object OrientationChanged : RxPlayerOverlayEvent()
    object ViewCountClicked : RxPlayerOverlayEvent()
    object TwitchRadioClicked : RxPlayerOverlayEvent()
    object VideoStatsClicked : RxPlayerOverlayEvent()
    /**
     * Nested so that a handler can match MediaControls as a group or check PlayClicked and
     * PauseClicked one by one.
     */
    sealed class MediaControls : RxPlayerOverlayEvent() {
        object PlayClicked : MediaControls()
        object PauseClicked : MediaControls()
    }

    data class OverlayVisibilityChanged(val isVisible: Boolean) : RxPlayerOverlayEvent()
    data class VideoLayoutChanged(val isExpanded: Boolean) : RxPlayerOverlayEvent()
    data class ChatVisibilityChanged(val isVisible: Boolean) : RxPlayerOverlayEvent()
}
