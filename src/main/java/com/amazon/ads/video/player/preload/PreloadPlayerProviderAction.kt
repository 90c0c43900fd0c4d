/*
 * These are the events a preload player provider reports to its presenter: playback start with its
 * duration in milliseconds, finish, failure with its exception, and the preloaded player being
 * ready. Buffer start and end are reported separately for the active and the inactive player.
 */
package com.amazon.ads.video.player.preload

import tv.twitch.android.core.mvp.presenter.PresenterAction

sealed class PreloadPlayerProviderAction : PresenterAction {
    data class PlaybackStarted(val durationInMilliseconds: Int) : PreloadPlayerProviderAction()
    object PlaybackFinished : PreloadPlayerProviderAction()
    object ActivePlayerBufferStarted : PreloadPlayerProviderAction()
    object ActivePlayerBufferCompleted : PreloadPlayerProviderAction()
    object InactivePlayerBufferStarted : PreloadPlayerProviderAction()
    object InactivePlayerBufferCompleted : PreloadPlayerProviderAction()
    data class PlaybackError(val exception: Exception) : PreloadPlayerProviderAction()
    object PreloadPlayerReady : PreloadPlayerProviderAction()
}
