package com.amazon.ads.video.player

/**
 * The (update event, state) pairs the ad player never expects: a new pod while one is playing, or
 * playback reports with no ad active. The player reports each one it sees as a state transition
 * error.
 */
object UnexpectedAdPlayerStateTransitions {
    val transitionMap: List<Pair<Class<out AdPlayerUpdateEvent>, Class<out AdPlayerState>>> = listOf(
        AdPlayerUpdateEvent.AdPodStart::class.java to AdPlayerState.AdActive::class.java,
        AdPlayerUpdateEvent.OnPlaybackStarted::class.java to AdPlayerState.Inactive::class.java,
        AdPlayerUpdateEvent.OnAdPlaybackFinished::class.java to AdPlayerState.Inactive::class.java,
        AdPlayerUpdateEvent.MediaFileError::class.java to AdPlayerState.Inactive::class.java,
        AdPlayerUpdateEvent.BufferingStarted::class.java to AdPlayerState.Inactive::class.java,
        AdPlayerUpdateEvent.BufferingComplete::class.java to AdPlayerState.Inactive::class.java,
        AdPlayerUpdateEvent.PlaybackError::class.java to AdPlayerState.Inactive::class.java
    )
}
