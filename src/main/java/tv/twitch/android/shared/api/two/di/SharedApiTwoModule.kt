/*
 * Connects the shared API layer to Dagger's graph by binding each public API interface to the
 * concrete class that implements it, so callers inject only the interface. The one object built by
 * hand is a Retrofit-generated upload service, created from the Retrofit instance bound under a
 * name qualifier. Every binding is marked @Reusable, so Dagger may cache and share instances but
 * does not promise a single instance per component. Dagger resolves and checks the graph at
 * compile time, so no call order is involved.
 */
package tv.twitch.android.shared.api.two.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

import retrofit2.Retrofit

import tv.twitch.android.shared.api.pub.IChatBadgesApi
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.api.pub.IVerticalsApi
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.api.pub.blocking.IBlockingApi
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.RaidSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsApi
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi
import tv.twitch.android.shared.api.pub.chatsettings.ModerationSettingsApi
import tv.twitch.android.shared.api.pub.moderation.ModerationApi
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.api.two.account.CoreUserApi
import tv.twitch.android.shared.api.two.account.EditProfileApiImpl
import tv.twitch.android.shared.api.two.account.GqlAccountApiImpl
import tv.twitch.android.shared.api.two.activityfeed.ActivityFeedApiV2ApiImpl
import tv.twitch.android.shared.api.two.autohost.AutohostSettingsApiImpl
import tv.twitch.android.shared.api.two.blocking.BlockingApi
import tv.twitch.android.shared.api.two.channelcapabilities.ChannelCapabilitiesApiImpl
import tv.twitch.android.shared.api.two.chatbadges.ChatBadgesApi
import tv.twitch.android.shared.api.two.chatidentity.ChatIdentityApiImpl
import tv.twitch.android.shared.api.two.communitypoints.CommunityPointsApiImpl
import tv.twitch.android.shared.api.two.communitypoints.GoalsApiImpl
import tv.twitch.android.shared.api.two.communitypoints.PollsApiImpl
import tv.twitch.android.shared.api.two.discover.DiscoverApi
import tv.twitch.android.shared.api.two.discover.VerticalsApi
import tv.twitch.android.shared.api.two.moderation.ModerationApiImpl
import tv.twitch.android.shared.api.two.moderationsettings.ModerationSettingsApiImpl
import tv.twitch.android.shared.api.two.raidsettings.RaidSettingsApiImpl
import tv.twitch.android.shared.api.two.squadstreamsettings.SquadStreamSettingsApiImpl
import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesApi
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.pub.GoalsApi
import tv.twitch.android.shared.login.components.pub.GqlAccountApi
import tv.twitch.android.shared.polls.pub.PollsApi
import tv.twitch.android.shared.user.pub.ICoreUserApi

@Module
abstract class SharedApiTwoModule {
    companion object {
        @Provides
        @Reusable
        fun provideProfileUploadService(@Named("KrakenRetrofit") retrofit: Retrofit): EditProfileApiImpl.ProfileUploadService {
            // Retrofit.create returns a proxy that turns each annotated method of the interface
            // into an HTTP call. The call uses this Retrofit's base URL, converters and client. If
            // the type passed in is not an interface, create throws IllegalArgumentException.
            return retrofit.create(EditProfileApiImpl.ProfileUploadService::class.java)
        }
    }

    @Binds
    @Reusable
    abstract fun bindsAccountApi(bindsParameter: GqlAccountApiImpl): GqlAccountApi

    @Binds
    @Reusable
    abstract fun bindsActivityFeedApi(bindsParameter: ActivityFeedApiV2ApiImpl): ActivityFeedApi

    @Binds
    @Reusable
    abstract fun bindsAutohostSettingsApi(bindsParameter: AutohostSettingsApiImpl): AutohostSettingsApi

    @Binds
    @Reusable
    abstract fun bindsChannelCapabilitiesApi(bindsParameter: ChannelCapabilitiesApiImpl): ChannelCapabilitiesApi

    @Binds
    @Reusable
    abstract fun bindsChatIdentityApi(bindsParameter: ChatIdentityApiImpl): ChatIdentityApi

    @Binds
    @Reusable
    abstract fun bindsCommunityPointsApi(bindsParameter: CommunityPointsApiImpl): CommunityPointsApi

    /**
     * This binding breaks the Impl suffix pattern: CoreUserApi is the concrete type and
     * ICoreUserApi is the type exposed for injection.
     */
    @Binds
    @Reusable
    abstract fun bindsCoreUserApi(bindsParameter: CoreUserApi): ICoreUserApi

    @Binds
    @Reusable
    abstract fun bindsEditProfileApi(bindsParameter: EditProfileApiImpl): EditProfileApi

    @Binds
    @Reusable
    abstract fun bindsGoalsApi(bindsParameter: GoalsApiImpl): GoalsApi

    /**
     * The I-prefixed bindings that follow work the same way, with the unprefixed class as the
     * implementation.
     */
    @Binds
    @Reusable
    abstract fun bindsIBlockingApi(bindsParameter: BlockingApi): IBlockingApi

    @Binds
    @Reusable
    abstract fun bindsIChatBadgesApi(bindsParameter: ChatBadgesApi): IChatBadgesApi

    @Binds
    @Reusable
    abstract fun bindsIDiscoverApi(bindsParameter: DiscoverApi): IDiscoverApi

    @Binds
    @Reusable
    abstract fun bindsIVerticalsApi(bindsParameter: VerticalsApi): IVerticalsApi

    @Binds
    @Reusable
    abstract fun bindsModerationApi(bindsParameter: ModerationApiImpl): ModerationApi

    @Binds
    @Reusable
    abstract fun bindsModerationSettingsApi(bindsParameter: ModerationSettingsApiImpl): ModerationSettingsApi

    @Binds
    @Reusable
    abstract fun bindsPollsApi(bindsParameter: PollsApiImpl): PollsApi

    @Binds
    @Reusable
    abstract fun bindsRaidSettingsApi(bindsParameter: RaidSettingsApiImpl): RaidSettingsApi

    /**
     * Raid and squad stream settings come from the same channelprefs package as autohost settings,
     * but each has its own implementation class. That lets each one be injected on its own.
     */
    @Binds
    @Reusable
    abstract fun bindsSquadStreamSettingsApi(bindsParameter: SquadStreamSettingsApiImpl): SquadStreamSettingsApi
}
