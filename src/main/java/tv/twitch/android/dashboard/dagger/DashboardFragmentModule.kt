/*
 * Builds the dependency graph for the dashboard fragment. Channel info, medium and stream type
 * come from the fragment's argument bundle. The other values are fixed settings for this screen:
 * the chat compose bar, polls, raids, community points and compact highlights are off, and stream
 * markers are on. The "screenName" value also feeds "chatScreenName", and the activity feed router
 * interface is bound to its implementation.
 */
package tv.twitch.android.dashboard.dagger

import android.os.Bundle
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.dashboard.DashboardFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouterImpl
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration
import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter

@Module
abstract class DashboardFragmentModule {

    @Module
    companion object {
        /**
         * Falls back to a fresh Bundle when the fragment has no arguments, so the key lookups
         * below find nothing instead of receiving a null bundle.
         */
        @Provides
        fun provideArgs(fragment: DashboardFragment) = fragment.arguments ?: Bundle()

        @Provides
        fun provideChannelInfo(args: Bundle): ChannelInfo {
            // The "channelInfo" parcelable is required: if it is missing, building the graph
            // throws IllegalStateException, so whoever opens this fragment must put it in the
            // arguments.
            return args.getParcelable("channelInfo")
                ?: throw java.lang.IllegalStateException("Trying to show a DashboardFragment without an associated model")
        }

        @Provides
        @Named("medium")
        fun provideMedium(args: Bundle): String = args.getString("medium", "")

        @Provides
        @Named("streamMarkerMedium")
        fun provideStreamMarkerMedium() = IVideoBookmarkApi.BookmarkMedium.MOBILE_DASHBOARD_CHAT

        @Provides
        fun provideStreamType(args: Bundle): StreamType? {
            // The containsKey check turns an absent key into null. When the key is present, the
            // value is cast straight to StreamType, so a stored null or a value of another type
            // throws.
            return if (args.containsKey("streamType")) {
                args.getSerializable("streamType") as StreamType
            } else {
                null
            }
        }

        @Provides
        fun provideChatViewConfiguration() =
            ChatViewConfiguration(shouldShowComposeBar = false, shouldUpdateChatChannel = true, shouldShowPolls = false)

        @Provides
        fun providesChatHeaderMode() = ChatHeaderMode.DEFAULT

        @Provides
        fun provideActivityFeedConfiguration() = ActivityFeedConfiguration(flushQueuedEvents = true)

        /**
         * Chat reuses the screen's own name, so it receives "live_dashboard" from
         * provideScreenName.
         */
        @Provides
        @Named("chatScreenName")
        fun provideChatScreenName(@Named("screenName") screenName: String) = screenName

        @Provides
        @Named("chatSubScreenName")
        fun provideChatViewSubScreen() = "live_dashboard_chat"

        @Provides
        @Named("CompactCommunityHighlightsEnabled")
        fun provideCompactCommunityHighlightsEnabled() = false

        /**
         * These nullable providers return null, so consumers on this screen get no extensions
         * pager and no first-time chatter prompt.
         */
        @Provides
        fun provideExtensionsPagerPresenter(): ExtensionsPagerPresenter? = null

        @Provides
        fun provideFirstTimeChatterPromptPresenter(): FirstTimeChatterPromptPresenter? = null

        @Provides
        @Named("RaidsEnabled")
        fun provideRaidsEnabled() = false

        @Provides
        @Named("screenName")
        fun provideScreenName() = "live_dashboard"

        @Provides
        @Named("StreamMarkerEnabled")
        fun provideStreamMarkerEnabled() = true

        @Provides
        @Named("CommunityPointsEnabled")
        fun provideCommunityPointsEnabled() = false

        /**
         * Any consumer of TheatreAdsStateProvider on this screen receives the empty
         * implementation.
         */
        @Provides
        fun provideTheatreAdsState(theatreAdsState: EmptyTheatreAdsStateProvider): TheatreAdsStateProvider =
            theatreAdsState

        @Provides
        @Named("ShouldShowResubNotificationPinnedMessage")
        fun providesShouldShowResubNotificationPinnedMessage() = false
    }

    /**
     * Requests for ActivityFeedRouter are served by ActivityFeedRouterImpl.
     */
    @Binds
    abstract fun bindActivityFeedRouter(impl: ActivityFeedRouterImpl): ActivityFeedRouter
}
