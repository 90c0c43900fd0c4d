/*
 * Lists the events that can change the ad player's presenter state: starting a pod in a view
 * group, theatre pause, resume and release, playback start and finish, and buffering and loading
 * timeouts. It also covers media file and playback errors, click-throughs and ad break timeouts.
 */
package com.amazon.ads.video.player

import android.view.ViewGroup
import com.amazon.ads.video.AdInfo
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.shared.ads.models.sdk.VAST

sealed class AdPlayerUpdateEvent : StateUpdateEvent {
    data class AdPodStart(val viewGroup: ViewGroup, val adPod: VAST) : AdPlayerUpdateEvent()
    object TheatrePause : AdPlayerUpdateEvent()
    object TheatreResume : AdPlayerUpdateEvent()
    object TheatreRelease : AdPlayerUpdateEvent()

    data class OnPlaybackStarted(val measuredDurationMillis: Int) : AdPlayerUpdateEvent()
    object OnAdPlaybackFinished : AdPlayerUpdateEvent()

    data class MediaFileError(val adInfo: AdInfo, val mediaFileResult: MediaFileResult) : AdPlayerUpdateEvent()

    object BufferingStarted : AdPlayerUpdateEvent()
    object BufferingComplete : AdPlayerUpdateEvent()
    object BufferingTimeout : AdPlayerUpdateEvent()

    object LoadingTimeout : AdPlayerUpdateEvent()

    object ClickThroughReported : AdPlayerUpdateEvent()
    data class AdBreakTimeout(val timeout: Long) : AdPlayerUpdateEvent()

    /**
     * This is a plain class, not a data class, so two events holding the same exception compare as
     * unequal.
     */
    class PlaybackError(val exception: Exception) : AdPlayerUpdateEvent()
}
