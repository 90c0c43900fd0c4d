/*
 * Maps the app's player layout and chat visibility to an OM SDK PlayerState stream for the ad
 * session. The stream re-evaluates whenever the player mode, chat visibility or a configuration
 * change emits. Orientation is read from the landscape helper at that moment. Modes with no video
 * surface map to null, wrapped in Optional because Rx streams cannot carry nulls. Repeated states
 * are suppressed.
 */
package com.amazon.ads.video.viewability

import com.iab.omid.library.amazon.adsession.media.PlayerState

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.OmSdkIsLandscapeHelper
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.Optional

@JvmSuppressWildcards
class OmSdkPlayerStateCalculator @Inject constructor(
    private val playerModeProvider: PlayerModeProvider,
    private val chatVisibilityObserver: DataProvider<ChatVisibility>,
    private val landscapeHelper: OmSdkIsLandscapeHelper
) {

    fun observePlayerStateChanges(onConfigurationChangedObserver: Flowable<Unit>): Flowable<Optional<PlayerState>> {
        // combineLatest waits for all three sources; startWith lets the first state emit without a
        // configuration change. A later rotation re-runs the mapping, e.g. VIDEO_AND_CHAT with
        // hidden chat turns FULLSCREEN into NORMAL.
        return Flowable.combineLatest(
            playerModeProvider.playerModeObserver(),
            chatVisibilityObserver.dataObserver(),
            onConfigurationChangedObserver.startWith(Unit),
            { playerMode, chatVisibility, _ ->
                Pair(playerMode, chatVisibility)
            }
        ).map { (playerMode, chatVisibility) ->
            when (playerMode) {
                // These modes show no video, so the Optional stays empty.
                PlayerMode.MINIMIZED_AUDIO_ONLY,
                PlayerMode.MINIMIZED_CHAT_ONLY,
                PlayerMode.AUDIO_AND_CHAT,
                PlayerMode.CHAT_ONLY,
                PlayerMode.CHROMECAST -> {
                    null
                }

                PlayerMode.VIDEO_AND_CHAT -> {
                    when (chatVisibility) {
                        ChatVisibility.NotVisible -> {
                            when {
                                // Only evaluated when chat is hidden; with chat visible the
                                // orientation is ignored and the state stays NORMAL.
                                landscapeHelper.isLandscape() -> {
                                    PlayerState.FULLSCREEN
                                }
                                else -> {
                                    // Half landscape.
                                    // OM SDK doesn't have a state for this, use a reasonable state
                                    // that is most similar.
                                    PlayerState.NORMAL
                                }
                            }
                        }
                        ChatVisibility.Visible -> {
                            PlayerState.NORMAL
                        }
                    }
                }

                // Picture-in-picture and minimized players both show a shrunken video, reported as
                // COLLAPSED.
                PlayerMode.PICTURE_IN_PICTURE,
                PlayerMode.MINIMIZED -> {
                    PlayerState.COLLAPSED
                }
            }.let(Optional.Companion::of)
        }.distinctUntilChanged()
    }
}
