/*
 * Builds the chat tab's dependency graph from the hosting ChannelChatViewFragment, its arguments
 * Bundle and its activity. Most argument-driven values read the fragment's arguments and fall back
 * to defaults, so a fragment created without arguments still gets a screen name, sub-screen name
 * and action bar flag. The channel comes from the Bundle produced by provideArgs, and the screen
 * name then depends on that channel's id. Every other binding here is a fixed value or a plain
 * type binding.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.chromecast.ChromecastMiniControllerProvider
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class ChannelChatViewModule {

    /**
     * Substitutes an empty Bundle when the fragment has no arguments, so Bundle consumers never
     * receive null.
     */
    @Provides
    fun provideArgs(fragment: ChannelChatViewFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo {
        // Tries the keys in order and takes the first value that is a ChannelInfo. A Parcelable of
        // another type under "profileQuery" falls through to "channel" and then "channelInfo"
        // rather than failing the cast.
        val channelInfo = (args.getParcelable<Parcelable>("profileQuery") as? ChannelInfo)
            ?: (args.getParcelable<Parcelable>("channel") as? ChannelInfo)
            ?: (args.getParcelable<Parcelable>("channelInfo") as? ChannelInfo)
        // If none of the three keys yields a ChannelInfo, graph construction fails here with
        // IllegalStateException.
        return channelInfo
            ?: throw IllegalStateException("Trying to show a ProfileViewPagerFragment without an associated model")
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    /**
     * Returns the channelInfo's associated screen name by default, but uses the screenName specified
     * in the fragment arguments if present.
     */
    fun provideScreenName(
        fragment: ChannelChatViewFragment,
        profileTrackerHelper: ProfileTrackerHelper,
        channelInfo: ChannelInfo,
    ): String {
        // Bundle.getString with a default covers a missing key, and the elvis covers null
        // arguments, so both paths give the tracker's name for the channel id. For example,
        // arguments without "screenName" yield profileTrackerHelper.getScreenName(channelInfo.id).
        return fragment.arguments
            ?.getString(SCREEN_NAME, profileTrackerHelper.getScreenName(channelInfo.id))
            ?: profileTrackerHelper.getScreenName(channelInfo.id)
    }

    @Provides
    @Named("chatSubScreenName")
    fun provideChatViewSubScreen(fragment: ChannelChatViewFragment): String {
        // Both a missing key and missing arguments give "profile_chat".
        return fragment.arguments?.getString("subscreenName", SUBSCREEN_NAME) ?: SUBSCREEN_NAME
    }

    @Provides
    @Named("streamMarkerMedium")
    fun provideStreamMarkerMedium(): IVideoBookmarkApi.BookmarkMedium {
        return IVideoBookmarkApi.BookmarkMedium.CHAT
    }

    @Provides
    @Named(IntentExtras.StringExtensionMode)
    fun provideExtensionsMode(fragment: ChannelChatViewFragment): Optional<String> {
        // Gives an empty Optional when the arguments or the extension mode key are absent.
        return fragment.arguments?.getString(EXTENSION_MODE, null).toOptional()
    }

    @Provides
    fun provideTwitchMiniControllerPresenter(activity: FragmentActivity): Optional<TwitchMiniControllerPresenter> {
        // A presenter is created only when the hosting activity implements the mini controller
        // provider interface; any other activity gets an empty Optional.
        val miniControllerPresenter: TwitchMiniControllerPresenter? = when (activity) {
            is ChromecastMiniControllerProvider -> {
                TwitchMiniControllerPresenter.create(activity)
            }
            else -> {
                null
            }
        }
        return miniControllerPresenter.toOptional()
    }

    @Provides
    @Named("collapseActionBar")
    fun provideCollapseActionBar(fragment: ChannelChatViewFragment): Boolean {
        // Defaults to true when the key or the arguments are missing.
        return fragment.arguments?.getBoolean("collapseActionBar", true) ?: true
    }

    @Provides
    fun provideChatViewConfiguration(): ChatViewConfiguration {
        return ChatViewConfiguration(true, true, true)
    }

    @Provides
    fun providesChatHeaderMode(): ChatHeaderMode {
        return ChatHeaderMode.DEFAULT
    }

    @Provides
    fun provideProfileViewModel(
        fragment: ChannelChatViewFragment,
    ): ProfileFragmentsViewModel {
        // Scopes the view model to the parent fragment, so sibling child fragments under the same
        // parent share one ProfileFragmentsViewModel. requireParentFragment throws if this
        // fragment has no parent fragment.
        return ViewModelProvider(fragment.requireParentFragment())
            .get(ProfileFragmentsViewModel::class.java)
    }

    /**
     * Re-exposes the resolved screen name under the chat-specific name, so it follows the same
     * argument-or-tracker rule.
     */
    @Provides
    @Named("chatScreenName")
    fun provideChatScreenName(
        @Named(ModelDependencyNames.ScreenName) screenName: String,
    ) = screenName

    @Provides
    @Named("CommunityPointsEnabled")
    fun provideCommunityPointsEnabled(): Boolean = true

    @Provides
    @Named("CompactCommunityHighlightsEnabled")
    fun provideCompactCommunityHighlightsEnabled(): Boolean = false

    /**
     * No prompt presenter exists in this graph, so injection points that ask for it receive null.
     */
    @Provides
    fun provideFirstTimeChatterPromptPresenter(): FirstTimeChatterPromptPresenter? = null

    @Provides
    @Named("RaidsEnabled")
    fun provideRaidsEnabled(): Boolean = true

    @Provides
    @Named("StreamMarkerEnabled")
    fun provideStreamMarkerEnabled(): Boolean = true

    /**
     * Binds the ads state interface to the empty implementation for this screen.
     */
    @Provides
    fun provideTheatreAdsState(theatreAdsState: EmptyTheatreAdsStateProvider): TheatreAdsStateProvider =
        theatreAdsState

    @Provides
    @Named("ShouldShowResubNotificationPinnedMessage")
    fun providesShouldShowResubNotificationPinnedMessage(): Boolean = false
}

/**
 * These keys and the sub-screen default are private to this file and are used only by the
 * providers above.
 */
private const val SCREEN_NAME = "screenName"
private const val SUBSCREEN_NAME = "profile_chat"
private const val EXTENSION_MODE = "extensionMode"
