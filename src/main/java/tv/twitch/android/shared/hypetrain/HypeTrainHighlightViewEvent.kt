/*
 * UI events from the hype train highlight view, covering banner clicks, animation start and end,
 * and the train completing, completing or resetting.
 */
package tv.twitch.android.shared.hypetrain

sealed class HypeTrainHighlightViewEvent {
    object OnBannerClicked : HypeTrainHighlightViewEvent()
    data class EventAnimationStarted(val hypeTrainId: String? = null) : HypeTrainHighlightViewEvent()
    object EventAnimationCompleted : HypeTrainHighlightViewEvent()
    object HypeTrainCompleting : HypeTrainHighlightViewEvent()
    object HypeTrainCompleted : HypeTrainHighlightViewEvent()
    object HypeTrainReset : HypeTrainHighlightViewEvent()
}
