/*
 * Configures the IRL broadcast fragment's graph: tracking screen names, the signed-in user as both
 * UserModel and ChannelInfo, the camera service, a chat setup with the compose bar and polls
 * hidden, and chat features switched off by false flags or null presenters. The broadcasting
 * backend is picked at provision time by the IVS experiment, and the permission config requires
 * both audio and camera. The chat screen name is derived from the screen name binding, so both
 * resolve to the same string.
 */
package tv.twitch.android.broadcast.dagger

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.broadcast.BroadcastPermissionConfig
import tv.twitch.android.broadcast.irl.broadcastsolution.SdkIrlBroadcasting
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastingSolution
import tv.twitch.android.shared.broadcast.solution.IvsIrlBroadcasting
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter

@Module
class BroadcastFragmentModule {
    @Provides
    @Named("screenName")
    fun provideScreenName() = "mobile_irl_broadcast"

    @Provides
    @Named("chatSubScreenName")
    fun provideSubScreen() = "chat"

    @Provides
    fun provideUserModel(twitchAccountManager: TwitchAccountManager): UserModel = twitchAccountManager.getUserModel()

    /**
     * The unchecked cast throws if the system returns no camera service, rather than handing a
     * null CameraManager to consumers.
     */
    @Provides
    fun provideCameraManager(fragmentActivity: FragmentActivity): CameraManager =
        fragmentActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * The same user model object serves as ChannelInfo, so the channel used here is the signed-in
     * account's own.
     */
    @Provides
    fun provideChannelInfo(twitchAccountManager: TwitchAccountManager): ChannelInfo = twitchAccountManager.getUserModel()

    @Provides
    fun provideChatViewConfiguration() = ChatViewConfiguration(
        shouldShowComposeBar = false,
        shouldUpdateChatChannel = true,
        shouldShowPolls = false
    )

    /**
     * Null bindings here and for the extra view container and first-time chatter prompt mean
     * consumers receive no such component and must tolerate its absence.
     */
    @Provides
    fun provideExtensionsPagerPresenter(): ExtensionsPagerPresenter? = null

    @Provides
    fun providesChatHeaderMode(): ChatHeaderMode = ChatHeaderMode.DEFAULT

    @Provides
    fun provideExtraViewContainer(): ExtraViewContainer? = null

    /**
     * These named flags all return false, turning off stream markers, community points, compact
     * highlights, resub pinned messages and raid prompts for this screen.
     */
    @Provides
    @Named("StreamMarkerEnabled")
    fun provideStreamMarkerEnabled() = false

    @Provides
    @Named("streamMarkerMedium")
    fun provideStreamMarkerMedium() = IVideoBookmarkApi.BookmarkMedium.CHAT

    @Provides
    @Named("CommunityPointsEnabled")
    fun provideCommunityPointsEnabled() = false

    @Provides
    @Named("CompactCommunityHighlightsEnabled")
    fun provideCompactCommunityHighlightsEnabled() = false

    @Provides
    @Named("ShouldShowResubNotificationPinnedMessage")
    fun providesShouldShowResubNotificationPinnedMessage() = false

    @Provides
    @Named("RaidsEnabled")
    fun provideShouldShowRaidPrompt() = false

    @Provides
    fun provideFirstTimeChatterPromptPresenter(): FirstTimeChatterPromptPresenter? = null

    @Provides
    fun provideTheatreAdsState(theatreAdsState: EmptyTheatreAdsStateProvider): TheatreAdsStateProvider = theatreAdsState

    /**
     * Through Provider, only the implementation matching the experiment is built, each time this
     * unscoped binding is requested.
     */
    @Provides
    fun provideIrlBroadcastingSolution(
        ivsBroadcastingExperiment: IvsBroadcastingExperiment,
        ivsIrlBroadcasting: Provider<IvsIrlBroadcasting>,
        sdkIrlBroadcasting: Provider<SdkIrlBroadcasting>
    ): IrlBroadcastingSolution {
        return if (ivsBroadcastingExperiment.isIvsIrlBroadcastingEnabled()) {
            ivsIrlBroadcasting.get()
        } else {
            sdkIrlBroadcasting.get()
        }
    }

    @Provides
    fun provideIrlBroadcastPermissionConfig(): BroadcastPermissionConfig {
        return BroadcastPermissionConfig(
            requiresAudio = true,
            requiresCamera = true
        )
    }

    /**
     * Reuses the screenName value, so chat tracking reports mobile_irl_broadcast.
     */
    @Provides
    @Named("chatScreenName")
    fun provideChatScreenName(@Named("screenName") screenName: String) = screenName
}
