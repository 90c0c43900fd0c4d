/*
 * Builds the configurable player settings for a live stream by combining the latest manifest,
 * channel, player mode, video ad state, player configuration and player presenter captions and
 * qualities. Each time any of these sources emits, the factory creates a fresh settings object.
 * Readable chat colors and the private callouts experiment are read only at that moment and are
 * not observed.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration

/**
 * Suppresses wildcards in the generic parameter types, so the injected DataProvider types are
 * exact and not variance wildcards.
 */
@JvmSuppressWildcards
class StreamSettingsConfigurableProvider @Inject constructor(
    private val playerPresenter: PlayerPresenter,
    private val settingsProviderFactory: StreamSettings.ConfigurablePlayer.Factory,
    private val twitchAccountManager: TwitchAccountManager,
    private val privateCalloutsExperiment: PrivateCalloutsExperiment,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val playerModeProvider: PlayerModeProvider,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val manifestModelProvider: DataProvider<ManifestModel>,
    private val videoQualityProvider: DataProvider<PlayerConfiguration>,
    private val playerPresenterStateProvider: DataProvider<PlayerPresenterState>
) : DataProvider<StreamSettings.ConfigurablePlayer> {
    /**
     * Each call builds a new combined Flowable, and every subscriber gets its own upstream
     * subscriptions.
     */
    override fun dataObserver(): Flowable<StreamSettings.ConfigurablePlayer> {
        // combineLatest emits nothing until all six sources have emitted at least once. The player
        // presenter state stream is used only as a trigger to re-read hasCC and mediaQualities
        // from the presenter. startWith seeds it with the current values, so settings do not wait
        // for the first state change. distinctUntilChanged drops state emissions that leave the
        // pair equal. The captions argument pairs the configuration's isCcEnabled with the
        // presenter's hasCC. The literal true and the two nulls are passed by position.
        return Flowable.combineLatest(
            manifestModelProvider.dataObserver(),
            channelModelProvider.dataObserver(),
            playerModeProvider.playerModeObserver(),
            theatreAdsStateProvider.isVideoAdActive(),
            videoQualityProvider.dataObserver(),
            playerPresenterStateProvider.dataObserver().map { Pair(playerPresenter.hasCC, playerPresenter.mediaQualities) }
                .startWith(Pair(playerPresenter.hasCC, playerPresenter.mediaQualities)).distinctUntilChanged(),
            { manifestModel, channelModel, playerMode, isAdActive, playerConfiguration, pair ->
                settingsProviderFactory.create(
                    isAdActive,
                    playerConfiguration.isCcEnabled,
                    pair.first,
                    pair.second,
                    manifestModel,
                    channelModel,
                    playerMode,
                    settingsQuality = playerConfiguration.quality.qualityString,
                    isReadableChatColorsEnabled = twitchAccountManager.isReadableChatColorsEnabled,
                    true,
                    allowCallout = privateCalloutsExperiment.allowPrivateCallouts(),
                    null,
                    null
                )
            })
    }
}
