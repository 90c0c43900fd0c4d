/*
 * Configures the sectioned video list on a profile. The channel is taken from a
 * ProfileResponseModel in the arguments and feeds the paged tracker. The ordered list of content
 * types feeds the adapter binder along with the primary activity and the resume-watching fetcher.
 * The game filters are fixed to null, and the page size is fixed at five.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Parcelable
import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.feature.profile.ProfilePagedVideoListTracker
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder

@Module
class MainVideoListModule {

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo {
        // Uses a safe cast, so a missing entry and an entry of another type both end in the
        // IllegalStateException below.
        val profileResponse = args.getParcelable<Parcelable>("parcelableProfileResponseModel") as? ProfileResponseModel
        return profileResponse?.channelModel
            ?: throw IllegalStateException("Trying to show video list for channel without channel info")
    }

    /**
     * Builds the tracker through ProfilePagedVideoListTracker's profile factory, keyed by this
     * channel.
     */
    @Provides
    fun providePagedVideoListTracker(channelInfo: ChannelInfo, pageViewTracker: PageViewTracker): PagedVideoListTracker {
        return ProfilePagedVideoListTracker.createProfileTracker(channelInfo, pageViewTracker)
    }

    @Provides
    fun provideSectionedVideoListAdapterBinder(
        primaryFragmentActivityProvider: PrimaryFragmentActivityProvider,
        contentTypes: ArrayList<VideoContentType>,
        resumeWatchingFetcher: IResumeWatchingFetcher,
    ): SectionedVideoListAdapterBinder {
        // The binder receives the primary fragment activity from its provider, not the activity
        // that hosts this graph.
        return SectionedVideoListAdapterBinder.create(
            primaryFragmentActivityProvider.primaryFragmentActivity,
            contentTypes,
            resumeWatchingFetcher,
        )
    }

    @Provides
    fun provideVideoContentTypes(): ArrayList<VideoContentType> {
        // Declared as ArrayList, so injection points must request exactly
        // ArrayList<VideoContentType> to match this binding. The list order runs collections, past
        // broadcasts, past premieres, uploads, highlights.
        return ArrayList(
            listOf(
                VideoContentType.COLLECTIONS,
                VideoContentType.PAST_BROADCASTS,
                VideoContentType.PAST_PREMIERES,
                VideoContentType.UPLOADS,
                VideoContentType.HIGHLIGHTS,
            ),
        )
    }

    @Named(IntentExtras.StringGameId)
    @Provides
    fun provideGameId(): String? {
        return null
    }

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(): String? {
        return null
    }

    @Provides
    @Named("itemsPerRequest")
    fun provideItemsPerRequest(): Int {
        // Each request asks for five items.
        return 5
    }
}
