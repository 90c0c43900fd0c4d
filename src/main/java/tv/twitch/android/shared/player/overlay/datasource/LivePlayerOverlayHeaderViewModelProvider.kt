/*
 * Builds the overlay header's option visibility by combining the clips-enabled flag, the cast
 * availability flag and the Twitch Radio state. Share and stream settings are fixed to visible,
 * while the info and audio options are fixed to hidden with no info content description.
 */
package tv.twitch.android.shared.player.overlay.datasource

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState

@JvmSuppressWildcards
class LivePlayerOverlayHeaderViewModelProvider @Inject constructor(
    @Named("isClipsEnabled") private val isClipsEnabledProvider: DataProvider<Boolean>,
    @Named("castAvailability") private val castAvailabilityProvider: DataProvider<Boolean>,
    private val twitchRadioActiveProvider: DataProvider<TwitchRadioActiveState>,
) : DataProvider<PlayerOverlayHeaderViewModel> {
    override fun dataObserver(): Flowable<PlayerOverlayHeaderViewModel> {
        // combineLatest emits nothing until all three sources have emitted at least once, and
        // after that it emits again whenever any one of them emits, repeating identical options
        // because no distinctUntilChanged follows.
        return Flowable.combineLatest(
            isClipsEnabledProvider.dataObserver(),
            castAvailabilityProvider.dataObserver(),
            twitchRadioActiveProvider.dataObserver().map { twitchRadioState ->
                when (twitchRadioState) {
                    TwitchRadioActiveState.Active -> true
                    TwitchRadioActiveState.Inactive -> false
                }
            },
        ) { isClipsEnabled, isCastAvailable, isTwitchRadioActive ->
            PlayerOverlayHeaderViewModel.PlayerOverlayOptions(
                isInfoOptionVisible = false,
                infoOptionContentDescription = null,
                isShareOptionVisible = true,
                isClipsOptionVisible = isClipsEnabled,
                isStreamSettingsVisible = true,
                isAudioOptionVisible = false,
                isCastOptionVisible = isCastAvailable,
                isTwitchRadioVisible = isTwitchRadioActive,
            )
        }
    }
}
