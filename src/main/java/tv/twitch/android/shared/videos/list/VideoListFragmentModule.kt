/*
 * Supplies the video list's request type, playback args, page size and section header, mostly read
 * from the fragment's argument Bundle.
 */
package tv.twitch.android.shared.videos.list

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.util.IntentExtras

@Module
class VideoListFragmentModule {
    /**
     * Flags are checked in order and the first true one wins, so "highlights" plus "upload" gives
     * HIGHLIGHT; none set gives PAST_BROADCAST.
     */
    @Provides
    fun provideVodRequestType(args: Bundle): VodRequestType = when {
        args.getBoolean("highlights", false) -> VodRequestType.HIGHLIGHT
        args.getBoolean("pastBroadcasts", false) -> VodRequestType.PAST_BROADCAST
        args.getBoolean("upload", false) -> VodRequestType.UPLOAD
        args.getBoolean("premieres", false) -> VodRequestType.PAST_PREMIERE
        else -> VodRequestType.PAST_BROADCAST
    }

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? {
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    /**
     * VideoListFetcher receives this as fetchLimit, the page size of every request.
     */
    @Provides
    @Named("itemsPerRequest")
    fun provideItemsPerRequest(): Int = ITEMS_PER_REQUEST

    @Provides
    @Named(IntentExtras.VodSectionHeader)
    fun provideSectionHeader(args: Bundle): String {
        // Falls back to "Videos" when no header is given.
        return args.getString("sectionHeader", "Videos") ?: "Videos"
    }

    companion object {
        private const val ITEMS_PER_REQUEST = 10
    }
}
