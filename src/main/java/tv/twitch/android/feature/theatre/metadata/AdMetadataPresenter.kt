/*
 * Turns ad playback signals and channel updates into the ad overlay's view state. Channel model
 * emissions and ad metadata states are each mapped to an UpdateEvent and pushed into one
 * StateUpdater, which reduces them into either Inactive or AdActive. Every resulting state, and
 * every view reattachment after a configuration change, is rendered through createViewState. That
 * method picks a string resource from the ad format and, for standard ads, from the break position
 * and content mode. An ad becomes active only once a channel is known, and it is cleared only when
 * the last ad ends.
 */
package tv.twitch.android.feature.theatre.metadata

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ads.AdMetadataInputProvider
import tv.twitch.android.shared.ads.AdMetadataState
import tv.twitch.android.shared.ads.models.AdMetadataFormat
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.util.NullableUtils

class AdMetadataPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adMetadataInputProvider: AdMetadataInputProvider,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>
) : RxPresenter<AdMetadataPresenter.State, AdMetadataViewDelegate>() {

    // region State
    sealed class State : PresenterState {
        /**
         * This is nullable on the base type because Inactive can exist before any channel arrives,
         * while AdActive always holds one.
         */
        abstract val channelModel: ChannelModel?

        data class AdActive(override val channelModel: ChannelModel, val isPlayerMinimized: Boolean, val adMetadataFormat: AdMetadataFormat) : State()
        data class Inactive(override val channelModel: ChannelModel? = null) : State()

        /**
         * Keeps the current subtype and swaps only the channel, so a channel update during an ad
         * leaves the overlay active with the new name.
         */
        fun copyState(channelModel: ChannelModel): State = when (this) {
            is Inactive -> copy(channelModel = channelModel)
            is AdActive -> copy(channelModel = channelModel)
        }
    }
    // endregion

    // region StateUpdateEvent
    sealed class UpdateEvent : StateUpdateEvent {
        data class ChannelUpdated(val channel: ChannelModel) : UpdateEvent()

        data class AdPlaying(
            val isPlayerMinimized: Boolean,
            val adMetadataFormat: AdMetadataFormat
        ) : UpdateEvent()

        object AdHidden : UpdateEvent()
    }
    // endregion

    // region Updater
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Inactive()) {

        // AdHidden keeps the known channel, so a later AdPlaying can become active again without
        // waiting for another channel emission.
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State = when (updateEvent) {
            is UpdateEvent.ChannelUpdated -> currentState.copyState(updateEvent.channel)
            is UpdateEvent.AdPlaying -> {
                // Only an ad with a known channel becomes active
                NullableUtils.ifNotNull(currentState.channelModel, updateEvent.adMetadataFormat) { channelModel, adMetadataFormat ->
                    State.AdActive(channelModel, updateEvent.isPlayerMinimized, adMetadataFormat)
                } ?: currentState
            }
            is UpdateEvent.AdHidden -> State.Inactive(currentState.channelModel)
        }
    }
    // endregion

    // region Presenter
    init {
        registerStateUpdater(stateUpdater)
        // Each emission pairs the current view delegate with the latest state, so the whole view
        // state is rebuilt and rendered again, not patched.
        directSubscribe(viewStateAndConfigurationChangeObserver()) { (viewDelegate, state) ->
            viewDelegate.render(createViewState(state))
        }

        observeDisplayEvents()
        listenToChannelModelUpdates()
    }

    private fun observeDisplayEvents() {
        // Any two NoAdPlaying states count as equal whatever their other fields, so only the first
        // of a run reaches the subscriber. AdPlaying states count as equal only when both the
        // minimized flag and the format match, so a change in either one emits again.
        val distinctStates = adMetadataInputProvider.stateObserver().distinctUntilChanged { state1, state2 ->
            when {
                state1 is AdMetadataState.NoAdPlaying && state2 is AdMetadataState.NoAdPlaying -> true
                state1 is AdMetadataState.AdPlaying && state2 is AdMetadataState.AdPlaying -> {
                    state1.isPlayerMinimized == state2.isPlayerMinimized &&
                            state1.adMetadataFormat == state2.adMetadataFormat
                }
                else -> false
            }
        }

        directSubscribe(distinctStates) { adMetadataState ->
            when {
                adMetadataState is AdMetadataState.AdPlaying -> stateUpdater.pushStateUpdate(
                    UpdateEvent.AdPlaying(
                        adMetadataState.isPlayerMinimized,
                        adMetadataState.adMetadataFormat
                    )
                )
                // A NoAdPlaying state that is not the end of the last ad pushes nothing, so the
                // state stays AdActive across the gaps inside an ad break.
                adMetadataState is AdMetadataState.NoAdPlaying && adMetadataState.isEndOfLastAd -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.AdHidden)
                }
            }
        }
    }

    private fun listenToChannelModelUpdates() {
        // Every channel emission replaces the channel in whichever state is current, including
        // before any ad has played.
        directSubscribe(channelModelProvider.dataObserver()) {
            stateUpdater.pushStateUpdate(UpdateEvent.ChannelUpdated(it))
        }
    }
    // endregion

    // region ViewState
    private fun createViewState(state: State): AdMetadataViewDelegate.ViewState = when (state) {
        is State.Inactive -> AdMetadataViewDelegate.ViewState(stringId = 0, broadcasterName = "", shouldShowMetadata = false)
        is State.AdActive -> {
            // The when is exhaustive over the four formats, so adding a format requires a string
            // choice here.
            val stringRes = when (val format = state.adMetadataFormat) {
                is AdMetadataFormat.StandardAd -> getAdOverlayText(format.playerAdTrackingSnapshot)
                is AdMetadataFormat.MultiplayerAd -> getMultiplayerAdOverlayText(format.isUnknownRewardType)
                is AdMetadataFormat.AdFreeMultiplayerAd -> getMultiplayerAdOverlayTextForNoAdUser()
                is AdMetadataFormat.OutOfGeoMultiplayerAd -> getMultiplayerAdOverlayTextForOutOfGeoUser()
            }
            // Minimizing the player hides the overlay through shouldShowMetadata, but the text and
            // broadcaster name are still computed.
            AdMetadataViewDelegate.ViewState(
                stringId = stringRes,
                broadcasterName = state.channelModel.internationalDisplayName(activity),
                shouldShowMetadata = !state.isPlayerMinimized
            )
        }
    }

    @StringRes
    private fun getAdOverlayText(playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot): Int {
        val adPosition = playerAdTrackingSnapshot.position
        // VODCAST content is treated the same as VOD for every break position.
        val isVod = playerAdTrackingSnapshot.contentMode.let { it == ContentMode.VOD || it == ContentMode.VODCAST }

        return when (adPosition) {
            AdBreakPosition.Midroll -> {
                // On VOD every midroll uses the VOD text
                // On live content viewer-level midrolls use the preroll text
                when {
                    isVod -> R.string.ad_overlay_revshare_midroll_vod_annotated
                    // For example, live content with isViewerLevelMidroll false gets the revshare
                    // midroll text, and the same flag set to true falls through to the preroll
                    // text.
                    !playerAdTrackingSnapshot.isViewerLevelMidroll -> R.string.ad_overlay_revshare_midroll_annotated
                    else -> R.string.ad_overlay_revshare_preroll_annotated
                }
            }
            // Postrolls choose only between the live text and the VOD text.
            AdBreakPosition.Postroll -> {
                if (!isVod) R.string.ad_overlay_live_postroll_annotated
                else R.string.ad_overlay_vod_postroll_annotated
            }
            AdBreakPosition.Preroll ->
                if (!isVod) R.string.ad_overlay_revshare_preroll_annotated
                else R.string.ad_overlay_revshare_preroll_vod_annotated
        }
    }

    @StringRes
    private fun getMultiplayerAdOverlayText(isUnknownRewardType: Boolean) =
        if (isUnknownRewardType) {
            // Used when the multiplayer ad's reward type is unknown, so the text makes no claim
            // about a specific reward.
            R.string.multiplayer_ad_unknown_reward_metadata
        } else {
            R.string.multiplayer_ad_metadata_annotated
        }

    /**
     * Multiplayer ads shown to a user who doesn't see ads get this fixed text, with no choice
     * based on break position.
     */
    @StringRes
    private fun getMultiplayerAdOverlayTextForNoAdUser() = R.string.multiplayer_ad_turbo_or_sub_metadata

    /**
     * Multiplayer ads for a user outside the ad's region always get this single text.
     */
    @StringRes
    private fun getMultiplayerAdOverlayTextForOutOfGeoUser() = R.string.multiplayer_ad_out_of_geo_metadata

    // endregion

}
