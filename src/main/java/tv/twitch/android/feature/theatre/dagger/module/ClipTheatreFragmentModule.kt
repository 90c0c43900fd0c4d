/*
 * Binds the dependencies of the clip variant of TheatreModeFragment, most of them read from its
 * arguments Bundle. provideArgs exposes that Bundle, and the other providers read keys from it, so
 * absent optional keys fall back to null, 0 or false, while a missing "stream" Playable fails
 * injection. Ad state, ad events and the subscribe button are bound to empty implementations, and
 * the clip player and ClipPresenter are exposed through their shared interfaces.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.content.SharedPreferences
import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.theatre.clip.ClipPresenter
import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.models.Playable
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional

@Module
class ClipTheatreFragmentModule {

    /**
     * Falling back to an empty Bundle lets the argument readers below run when the fragment has no
     * arguments; providePlayableModel still throws in that case.
     */
    @Provides
    fun provideArgs(fragment: TheatreModeFragment.Clip): Bundle = fragment.arguments ?: Bundle()

    /**
     * Reads the fragment's arguments directly rather than the bound Bundle; null arguments or an
     * absent key both give false.
     */
    @Provides
    @Named("trackDeepLinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: TheatreModeFragment.Clip): Boolean =
        fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false

    @Provides
    fun provideVideoType(): VideoType = VideoType.CLIP

    /**
     * Null when the arguments carry no "arrayClipIds" array.
     */
    @Provides
    @Named("nextClips")
    fun provideNextClipIdArray(arguments: Bundle): Array<String>? =
        arguments.getStringArray("arrayClipIds")

    @Provides
    fun provideVideoQualityPreferences(
        @Named("VideoQualityPrefs") videoQualityPrefs: SharedPreferences
    ): VideoQualityPreferences = VideoQualityPreferences(videoQualityPrefs, VideoType.CLIP)

    /**
     * A null result from valueFromString falls back to VideoRequestPlayerType.CLIP.
     */
    @Provides
    fun provideVideoRequestPlayerType(arguments: Bundle): VideoRequestPlayerType = VideoRequestPlayerType
        .valueFromString(arguments.getString("videoRequestPlayerType"))
        ?: VideoRequestPlayerType.CLIP

    /**
     * Bundle.getInt returns 0 when "clipPosition" is absent, so the position defaults to 0.
     */
    @Provides
    @Named("clipPosition")
    fun provideClipPositionInMs(arguments: Bundle): Int =
        arguments.getInt("clipPosition")

    @Provides
    fun provideNextClip(arguments: Bundle): ClipModel? =
        arguments.getParcelable("clipModel")

    /**
     * Either referrer string may be null when its key is absent; both are passed as-is to create
     * along with the playable and page tracker.
     */
    @Provides
    fun provideTwitterReferrerModelTheatreModeTracker(
        args: Bundle,
        model: Playable,
        pageViewTracker: PageViewTracker
    ): TwitterReferrerModelTheatreModeTracker {
        val referrerMedium = args.getString("medium")
        val referrerContent = args.getString("content")
        return TwitterReferrerModelTheatreModeTracker.create(
            referrerMedium, referrerContent, model, pageViewTracker
        )
    }

    @Provides
    @Named("screenName")
    fun provideScreenName(): String = TheatreModeTracker.SCREEN_NAME

    /**
     * Same contract as the live module: a missing "stream" Playable throws
     * IllegalArgumentException.
     */
    @Provides
    fun providePlayableModel(args: Bundle): Playable =
        args.getParcelable<Playable>("stream")
            ?: throw IllegalArgumentException("Trying to show a TheatreModeFragment without an associated model")

    /**
     * Null when no "parcelablevideoPlayArgsBundle" entry is present.
     */
    @Provides
    fun provideVideoPlayArgBundle(args: Bundle): VideoPlayArgBundle? =
        args.getParcelable("parcelablevideoPlayArgsBundle")

    /**
     * Binds an empty Optional, so consumers in the clip graph receive no subscribe button
     * presenter.
     */
    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> =
        Optional.empty()

    /**
     * Binds an EmptyDataProvider as the source of PlayerEvent.Ads for clips.
     */
    @Provides
    fun bindPlayerAdEventsProvider(): DataProvider<PlayerEvent.Ads> =
        EmptyDataProvider()

    @Provides
    @Named("forceExoplayer")
    fun provideForceExoplayer(): Boolean = false

    @Provides
    fun providePlayerMetadataPresenter(extendedPlayerMetadataPresenter: ExtendedPlayerMetadataPresenter): IPlayerMetadataPresenter =
        extendedPlayerMetadataPresenter

    @Provides
    fun provideTheatreAdsState(theatreAdsState: EmptyTheatreAdsStateProvider): TheatreAdsStateProvider {
        return theatreAdsState
    }

    /**
     * Injections of PlayerPresenter in this graph receive the clip-specific player presenter.
     */
    @Provides
    fun providePlayerPresenter(clipPlayerPresenter: ClipPlayerPresenter): PlayerPresenter = clipPlayerPresenter

    /**
     * Injections of TheatreCoordinator in this graph receive ClipPresenter.
     */
    @Provides
    fun provideClipPresenter(presenter: ClipPresenter): TheatreCoordinator = presenter
}
