/*
 * A Dagger module that builds the VOD theatre fragment's graph from the launch Bundle. It reads
 * the model, start position, chomment id, ad flag and referrer fields from the arguments, picks
 * implementations and fixes VOD-specific flags. Bindings marked @FragmentScope (the chosen
 * IVodPlayerPresenter, the ad-event dispatcher and the VodModel repository) give one shared
 * instance per fragment. Each shared object is then exposed under several interfaces, so writers
 * and readers work on the same instance. The player presenter serves as the ad player and the
 * generic player, and the repository and dispatcher each serve as provider and updater.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.content.SharedPreferences
import android.os.Bundle

import dagger.Lazy
import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Provider

import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment
import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker
import tv.twitch.android.feature.theatre.common.ConfigurablePlayerProvider
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.vod.VodPresenter
import tv.twitch.android.models.Playable
import tv.twitch.android.models.ads.AdsPlayable
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ads.AdsVodPlayerPresenter
import tv.twitch.android.shared.ads.MultiformatAdsExperiment
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module(includes = [VodChommentsModule::class])
class VodTheatreFragmentModule {

    @Provides
    fun provideArgs(fragment: TheatreModeFragment.Vod): Bundle {
        // Falls back to an empty Bundle so that key reads below return their defaults rather than
        // failing on a null receiver.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: TheatreModeFragment.Vod): Boolean {
        // A missing arguments Bundle and a missing key both give false.
        return fragment.arguments?.getBoolean("trackDeeplinkLatency")
                ?: false
    }

    @Provides
    fun provideVideoType(): VideoType = VideoType.VOD

    @Provides
    fun provideVideoQualityPreferences(@Named("VideoQualityPrefs") videoQualityPrefs: SharedPreferences): VideoQualityPreferences =
        VideoQualityPreferences(videoQualityPrefs, VideoType.VOD)

    @Provides
    @Named("ChommentId")
    fun provideChommentId(arguments: Bundle): Optional<String> =
        arguments.getString("chommentId").toOptional()

    @Provides
    @Named("VodPositionS")
    fun provideVodPositionS(arguments: Bundle): Optional<Int> {
        // getInt returns 0 for a missing key, so a missing or non-positive position gives an empty
        // Optional. A positive value is treated as milliseconds and truncated to seconds, so 90500
        // becomes 90.
        return arguments.getInt("vodPosition")
            .takeIf { it > 0 }
            ?.let { TimeUnit.MILLISECONDS.toSeconds(it.toLong()).toInt() }
            .toOptional()
    }

    /**
     * Lazy wrappers mean only the chosen presenter is constructed. The fragment scope keeps that
     * single instance, which provideIAdPlayerPresenter and providePlayerPresenter then hand out.
     */
    @FragmentScope
    @Provides
    fun provideAdsVodPlayerPresenter(
        vodPlayerPresenter: Lazy<VodPlayerPresenter>,
        adsVodPlayerPresenter: Lazy<AdsVodPlayerPresenter>,
        arguments: Bundle
    ): IVodPlayerPresenter {
        // Defaults to true, so the ads presenter is chosen unless the caller explicitly stored
        // false.
        val shouldShowVodAds = arguments.getBoolean("shouldShowAds", true)
        return if (shouldShowVodAds) {
            adsVodPlayerPresenter.get()
        } else {
            vodPlayerPresenter.get()
        }
    }

    /**
     * The "medium" and "content" strings are null when absent and are passed through unchanged.
     */
    @Provides
    fun provideTwitterReferrerModelTheatreModeTracker(
        args: Bundle,
        model: Playable,
        pageViewTracker: PageViewTracker
    ): TwitterReferrerModelTheatreModeTracker =
        TwitterReferrerModelTheatreModeTracker.create(
            args.getString("medium"),
            args.getString("content"),
            model,
            pageViewTracker
        )

    @Provides
    fun providePlayableModel(args: Bundle): Playable {
        // Throws IllegalArgumentException when "stream" is missing, including when provideArgs
        // fell back to an empty Bundle.
        return args.getParcelable<Playable>("stream")
            ?: throw IllegalArgumentException("Trying to show a TheatreModeFragment without an associated model")
    }

    @Provides
    fun provideConfigurablePlayerFactory(): StreamSettings.ConfigurablePlayer.Factory =
        ConfigurablePlayerProvider.Factory()

    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> {
        // We don't show sub buttons over VOD player.
        return Optional.empty()
    }

    @Provides
    @Named("screenName")
    fun provideScreenName(): String = TheatreModeTracker.SCREEN_NAME

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.NORMAL

    /**
     * Returns null when the key is absent, which is why the binding is nullable.
     */
    @Provides
    fun provideVideoPlayArgBundle(args: Bundle): VideoPlayArgBundle? {
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    /**
     * Fragment-scoped so that the provider and updater bindings below share one dispatcher and
     * events sent through one reach listeners on the other.
     */
    @FragmentScope
    @Provides
    fun providePlayerAdEventsDispatcher(): SharedEventDispatcher<PlayerEvent.Ads> {
        return SharedEventDispatcher()
    }

    @Provides
    @Named("disable_prerolls")
    fun provideShouldDisablePrerolls(
        multiformatAdsExperiment: MultiformatAdsExperiment
    ): Boolean {
        // Whether client-side VOD prerolls are disabled is left to the multiformat ads experiment.
        return multiformatAdsExperiment.shouldDisableClientSideVodPreroll()
    }

    @Provides
    @Named("client")
    fun provideVideoAdManager(
        videoAdManager: Provider<VideoAdManager>,
        clientAdRequestAllocatorExperiment: ClientAdRequestAllocatorExperiment
    ): VideoAdManager? {
        // The Provider defers construction, so no VideoAdManager is built when the experiment
        // disables it. Consumers of the "client" name then receive null and must handle it.
        return if (clientAdRequestAllocatorExperiment.shouldDisableVideoAdManager()) {
            null
        } else {
            videoAdManager.get()
        }
    }

    /**
     * There is one repository per fragment, and it is returned as both DataProvider and
     * DataUpdater below, so models pushed through the updater reach every reader.
     */
    @FragmentScope
    @Provides
    fun provideVodModelRepository(): StateObserverRepository<VodModel> {
        return StateObserverRepository()
    }

    @Provides
    fun provideVodModelProvider(repository: StateObserverRepository<VodModel>): DataProvider<VodModel> {
        return repository
    }

    @Provides
    fun provideVodModelUpdater(repository: StateObserverRepository<VodModel>): DataUpdater<VodModel> {
        return repository
    }

    @Provides
    fun provideAdsPlayableProvider(
        vodModelProvider: DataProvider<VodModel>
    ): DataProvider<AdsPlayable> {
        // Reuses the VodModel stream and views each emitted model as an AdsPlayable, so ad code
        // follows the same updates as the VOD screen.
        return StaticDataProvider(
            vodModelProvider.dataObserver()
                .map { vodModel ->
                    vodModel as AdsPlayable
                }
        )
    }


    /**
     * This and the next binding return the same scoped dispatcher under its reading and writing
     * interfaces.
     */
    @Provides
    fun bindPlayerAdEventsProvider(dispatcher: SharedEventDispatcher<PlayerEvent.Ads>): DataProvider<PlayerEvent.Ads> =
        dispatcher

    @Provides
    fun bindPlayerAdEventsUpdater(dispatcher: SharedEventDispatcher<PlayerEvent.Ads>): DataUpdater<PlayerEvent.Ads> =
        dispatcher

    @Provides
    @Named("ForceExoplayer")
    fun provideForceExoplayer() = false

    /**
     * The ad player is the same fragment-scoped instance chosen in provideAdsVodPlayerPresenter,
     * with or without ads.
     */
    @Provides
    fun provideIAdPlayerPresenter(streamPlayerPresenter: IVodPlayerPresenter): IAdPlayerPresenter {
        return streamPlayerPresenter
    }

    @Provides
    @Named("NielsenS2S")
    fun provideNielsenS2S(): Boolean = false

    @Provides
    fun providePlayerMetadataPresenter(extendedPlayerMetadataPresenter: ExtendedPlayerMetadataPresenter): IPlayerMetadataPresenter {
        return extendedPlayerMetadataPresenter
    }

    /**
     * Generic player consumers also get that same scoped VOD presenter.
     */
    @Provides
    fun providePlayerPresenter(vodPlayerPresenter: IVodPlayerPresenter): PlayerPresenter {
        return vodPlayerPresenter
    }

    /**
     * VodPresenter serves as the theatre coordinator for this screen.
     */
    @Provides
    fun provideVodPresenter(presenter: VodPresenter): TheatreCoordinator {
        return presenter
    }
}
