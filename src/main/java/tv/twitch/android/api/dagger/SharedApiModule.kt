/*
 * Wires the app's shared network API layer into Dagger: each public interface that features inject
 * is mapped to one concrete implementation, so callers never name the implementation class. Most
 * mappings are abstract @Binds methods, which Dagger checks at compile time and resolves by
 * building the parameter type and handing it out as the return type. A companion object adds
 * @Provides methods for the cases written as code: choosing a StreamInfoApi implementation from an
 * experiment at injection time, and exposing the Cronet and account-manager objects under their
 * interface types. Apart from whatever scope the implementation classes declare themselves, only
 * the four methods marked @Singleton here cache their result in the component.
 */
package tv.twitch.android.api.dagger

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

import tv.twitch.android.api.AccountConnectionsApiImpl
import tv.twitch.android.api.ActiveStreamApi
import tv.twitch.android.api.AdPollApiImpl
import tv.twitch.android.api.AmazonAccountConnectionApiImpl
import tv.twitch.android.api.AmazonIdentityApi
import tv.twitch.android.api.AnimatedEmotesSettingCalloutApiImpl
import tv.twitch.android.api.AnimatedEmotesSettingsApiImpl
import tv.twitch.android.api.BitsApiImpl
import tv.twitch.android.api.ConsentApiImpl
import tv.twitch.android.api.BountyApiImpl
import tv.twitch.android.api.ChannelApi
import tv.twitch.android.api.ChommentsApiImpl
import tv.twitch.android.api.ClipfinityApiImpl
import tv.twitch.android.api.ClipsApi
import tv.twitch.android.api.CollectionsApi
import tv.twitch.android.api.CommunityMomentsApiImpl
import tv.twitch.android.api.CreatorGoalsApiImpl
import tv.twitch.android.api.CreatorHomeApiImpl
import tv.twitch.android.api.DebugApiImpl
import tv.twitch.android.api.DropsInventoryApiImpl
import tv.twitch.android.api.EmoteApiImpl
import tv.twitch.android.api.ExtensionsApiImpl
import tv.twitch.android.api.FollowApi
import tv.twitch.android.api.FollowedContentFirstPageApi
import tv.twitch.android.api.GamesApiImpl
import tv.twitch.android.api.GqlTwoFactorAuthApiImpl
import tv.twitch.android.api.GrandDadsApiImpl
import tv.twitch.android.api.HomeMediaRowApiImpl
import tv.twitch.android.api.HostedStreamApi
import tv.twitch.android.api.HypeTrainApiImpl
import tv.twitch.android.api.IpCountryCodeApiImpl
import tv.twitch.android.api.LeaderboardApiImpl
import tv.twitch.android.api.MobileGamesInBrowseListApi
import tv.twitch.android.api.MultiStreamApiImpl
import tv.twitch.android.api.NetworkIpApiImpl
import tv.twitch.android.api.NotificationCenterApiImpl
import tv.twitch.android.api.NotificationSettingsApiImpl
import tv.twitch.android.api.NotificationSettingsFetcherImpl
import tv.twitch.android.api.NotificationsApi
import tv.twitch.android.api.ProfileApiImpl
import tv.twitch.android.api.ReadableChatColorsApiImpl
import tv.twitch.android.api.RecordAdEventApiImpl
import tv.twitch.android.api.ReferralLinkApiImpl
import tv.twitch.android.api.ReportApiImpl
import tv.twitch.android.api.RequestInfoApiImpl
import tv.twitch.android.api.RitualsApiImpl
import tv.twitch.android.api.SavantSettingsApiImpl
import tv.twitch.android.api.SearchApiImpl
import tv.twitch.android.api.SearchSuggestionApiImpl
import tv.twitch.android.api.StreamApi
import tv.twitch.android.api.SubscriptionBenefitApiImpl
import tv.twitch.android.api.SubscriptionGiftApiImpl
import tv.twitch.android.api.TwitchAccountManagerUpdater
import tv.twitch.android.api.TwitchRadioApiImpl
import tv.twitch.android.api.UserResidenceApiImpl
import tv.twitch.android.api.UsernameResetApiImpl
import tv.twitch.android.api.UserWatchPartyApiImpl
import tv.twitch.android.api.VideoBookmarkApi
import tv.twitch.android.api.VodApi
import tv.twitch.android.api.WhispersApi
import tv.twitch.android.api.broadcast.BroadcastApiImpl
import tv.twitch.android.api.broadcast.StreamKeyApiImpl
import tv.twitch.android.api.chat.ChatDebugApiImpl
import tv.twitch.android.api.chat.ChatHistoryApiImpl
import tv.twitch.android.api.chat.ChatInfoApiImpl
import tv.twitch.android.api.chat.ChatLibEmoteApiImpl
import tv.twitch.android.api.chat.ChatUserApiImpl
import tv.twitch.android.api.chat.ResubNotificationApiImpl
import tv.twitch.android.api.chat.UnbanRequestApiImpl
import tv.twitch.android.api.drops.DropsFetcherImpl
import tv.twitch.android.api.drops.DropsMutatorImpl
import tv.twitch.android.api.emailverification.AccountVerificationApiImpl
import tv.twitch.android.api.graphql.TwitchCronetExperimentProvider
import tv.twitch.android.api.graphql.TwitchCronetTracker
import tv.twitch.android.api.parsers.ChatUserParserImpl
import tv.twitch.android.api.parsers.MultiViewLogoParserImpl
import tv.twitch.android.api.parsers.MultiViewMultiStreamTitleParserImpl
import tv.twitch.android.api.parsers.ProfileCardParser
import tv.twitch.android.api.parsers.WhispersParser
import tv.twitch.android.api.resumewatching.ResumeWatchingFetcher
import tv.twitch.android.api.schedules.ScheduleApiImpl
import tv.twitch.android.api.schedules.ScheduleManagementApiImpl
import tv.twitch.android.api.streaminfo.StreamInfoApiImpl
import tv.twitch.android.api.streaminfo.StreamInfoWithFreeformTagsApiImpl
import tv.twitch.android.api.streammanifestfetcher.ManifestApi
import tv.twitch.android.api.streammanifestfetcher.VideoAccessTokenParserImpl
import tv.twitch.android.api.tags.DebugTagInjectorImpl
import tv.twitch.android.api.tags.TagApi
import tv.twitch.android.app.broadcast.BroadcastApi
import tv.twitch.android.app.broadcast.StreamKeyApi
import tv.twitch.android.core.apollo.schema.ProfileInfoParser
import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.feature.creator.main.pub.CreatorHomeApi
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.models.tags.DebugTagInjector
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.network.graphql.cronet.CronetTracker
import tv.twitch.android.provider.chat.ChatDebugApi
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.android.provider.chat.ChatUserApi
import tv.twitch.android.provider.chat.ChatUserParser
import tv.twitch.android.provider.chat.ResubNotificationApi
import tv.twitch.android.provider.chat.UnbanRequestApi
import tv.twitch.android.provider.chat.model.ChatHistoryApi
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.SavantSettingsApi
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.IWhispersParser
import tv.twitch.android.shared.ads.pub.GrandDadsApi
import tv.twitch.android.shared.api.pub.CommunityMomentsApi
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.api.pub.HostApi
import tv.twitch.android.shared.api.pub.IActiveStreamApi
import tv.twitch.android.shared.api.pub.IAmazonIdentityApi
import tv.twitch.android.shared.api.pub.ICollectionsApi
import tv.twitch.android.shared.api.pub.IFollowedContentFirstPageApi
import tv.twitch.android.shared.api.pub.IHostedStreamApi
import tv.twitch.android.shared.api.pub.IMobileGamesInBrowseListApi
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.api.pub.consent.ConsentApi
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.api.pub.channel.VipApi
import tv.twitch.android.shared.api.pub.chat.ChatLibEmoteApi
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingCalloutApi
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingsApi
import tv.twitch.android.shared.api.pub.chatsettings.ReadableChatColorsApi
import tv.twitch.android.shared.api.pub.clipfinity.ClipfinityApi
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.api.pub.creatorgoals.CreatorGoalsApi
import tv.twitch.android.shared.api.pub.debug.DebugApi
import tv.twitch.android.shared.api.pub.drops.DropsFetcher
import tv.twitch.android.shared.api.pub.drops.DropsInventoryApi
import tv.twitch.android.shared.api.pub.drops.DropsMutator
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.api.pub.emote.EmoteApi
import tv.twitch.android.shared.api.pub.extensions.ExtensionsApi
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.api.pub.homemediarow.HomeMediaRowApi
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApi
import tv.twitch.android.shared.api.pub.leaderboards.LeaderboardApi
import tv.twitch.android.shared.api.pub.locale.IpCountryCodeApi
import tv.twitch.android.shared.api.pub.multiplayerads.AdPollApi
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi
import tv.twitch.android.shared.api.pub.multiview.MultiViewLogoParser
import tv.twitch.android.shared.api.pub.multiview.MultiViewMultiStreamTitleParser
import tv.twitch.android.shared.api.pub.network.NetworkIpApi
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher
import tv.twitch.android.shared.api.pub.player.BountyApi
import tv.twitch.android.shared.api.pub.profile.ProfileApi
import tv.twitch.android.shared.api.pub.referrallink.ReferralLinkApi
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi
import tv.twitch.android.shared.api.pub.settings.AccountConnectionsApi
import tv.twitch.android.shared.api.pub.settings.NotificationSettingsApi
import tv.twitch.android.shared.api.pub.streaminfo.CommercialSettingsApi
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi
import tv.twitch.android.shared.api.pub.tags.ITagApi
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi
import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi
import tv.twitch.android.shared.chomments.pub.ChommentsApi
import tv.twitch.android.shared.login.components.pub.TwoFactorAuthApi
import tv.twitch.android.shared.login.components.pub.UsernameResetApi
import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi
import tv.twitch.android.shared.report.pub.ReportApi
import tv.twitch.android.shared.search.pub.SearchApi
import tv.twitch.android.shared.search.pub.SearchSuggestionApi
import tv.twitch.android.shared.subscriptions.pub.AmazonAccountConnectionApi
import tv.twitch.android.shared.subscriptions.pub.SubscriptionBenefitApi
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi

@Module
abstract class SharedApiModule {
    @Binds
    abstract fun bindsIActiveStreamApi(activeStreamApi: ActiveStreamApi): IActiveStreamApi

    @Binds
    abstract fun bindsCommercialSettingsApi(channelApi: ChannelApi): CommercialSettingsApi

    @Binds
    abstract fun bindsHostApi(channelApi: ChannelApi): HostApi

    @Binds
    abstract fun bindsIChannelApi(channelApi: ChannelApi): IChannelApi

    @Binds
    abstract fun bindsVipApi(channelApi: ChannelApi): VipApi

    @Binds
    abstract fun bindsIClipsApi(clipsApi: ClipsApi): IClipsApi

    @Binds
    abstract fun bindsICollectionsApi(collectionsApi: CollectionsApi): ICollectionsApi

    @Binds
    abstract fun bindsIFollowApi(followApi: FollowApi): IFollowApi

    @Binds
    abstract fun bindsIFollowedContentFirstPageApi(followedContentFirstPageApi: FollowedContentFirstPageApi): IFollowedContentFirstPageApi

    /**
     * The implementation comes from tv.twitch.android.api while the interface comes from a shared
     * pub package. Consumers in other modules depend only on that interface type, so the
     * implementation can be swapped by editing this single line.
     */
    @Binds
    abstract fun bindsIGamesApi(gamesApiImpl: GamesApiImpl): GamesApi

    @Binds
    abstract fun bindsIHostedStreamApi(hostedStreamApi: HostedStreamApi): IHostedStreamApi

    @Binds
    abstract fun bindsIMobileGamesInBrowseListApi(mobileGamesInBrowseListApi: MobileGamesInBrowseListApi): IMobileGamesInBrowseListApi

    @Binds
    abstract fun bindsUserResidenceApi(userResidenceApiImpl: UserResidenceApiImpl): UserResidenceApi

    @Binds
    abstract fun bindsIVideoBookmarkApi(videoBookmarkApi: VideoBookmarkApi): IVideoBookmarkApi

    @Binds
    abstract fun bindsIWhispersApi(whispersApi: WhispersApi): IWhispersApi

    /**
     * Parsers are bound the same way as APIs, so a class that needs to turn whisper data into
     * models injects IWhispersParser and receives WhispersParser.
     */
    @Binds
    abstract fun bindsIWhispersParser(whispersParser: WhispersParser): IWhispersParser

    @Binds
    abstract fun bindsProfileApi(profileApiImpl: ProfileApiImpl): ProfileApi

    @Binds
    abstract fun bindsAmazonAccountConnectionApi(amazonAccountConnectionApiImpl: AmazonAccountConnectionApiImpl): AmazonAccountConnectionApi

    @Binds
    abstract fun bindsIStreamApi(streamApi: StreamApi): IStreamApi

    @Binds
    abstract fun bindsITagApi(tagApi: TagApi): ITagApi

    @Binds
    abstract fun bindsIVodApi(vodApi: VodApi): IVodApi

    @Binds
    abstract fun bindsAnimatedEmotesSettingCalloutApi(animatedEmotesSettingCalloutApiImpl: AnimatedEmotesSettingCalloutApiImpl): AnimatedEmotesSettingCalloutApi

    @Binds
    abstract fun bindsAnimatedEmotesSettingsApi(animatedEmotesSettingsApiImpl: AnimatedEmotesSettingsApiImpl): AnimatedEmotesSettingsApi

    @Binds
    abstract fun bindsSubscriptionBenefitApi(subscriptionBenefitApiImpl: SubscriptionBenefitApiImpl): SubscriptionBenefitApi

    @Binds
    abstract fun bindsSubscriptionGiftApi(subscriptionGiftApiImpl: SubscriptionGiftApiImpl): SubscriptionGiftApi

    @Binds
    abstract fun bindsIAmazonIdentityApi(amazonIdentityApi: AmazonIdentityApi): IAmazonIdentityApi

    @Binds
    abstract fun bindsExtensionsApi(extensionsApiImpl: ExtensionsApiImpl): ExtensionsApi

    @Binds
    abstract fun bindsINotificationsApi(notificationsApi: NotificationsApi): INotificationsApi

    /**
     * BroadcastApi and StreamKeyApi are declared in the tv.twitch.android.app.broadcast package,
     * but their implementations live under tv.twitch.android.api.broadcast; this module is where
     * the two sides meet.
     */
    @Binds
    abstract fun bindsBroadcastApi(broadcastApiImpl: BroadcastApiImpl): BroadcastApi

    @Binds
    abstract fun bindsStreamKeyApi(streamKeyApiImpl: StreamKeyApiImpl): StreamKeyApi

    @Binds
    abstract fun bindsChommentsApi(chommentsApiImpl: ChommentsApiImpl): ChommentsApi

    @Binds
    abstract fun bindsDebugApi(debugApiImpl: DebugApiImpl): DebugApi

    @Binds
    abstract fun bindsLeaderboardApi(leaderboardApiImpl: LeaderboardApiImpl): LeaderboardApi

    @Binds
    abstract fun bindsHomeMediaRowApi(homeMediaRowApiImpl: HomeMediaRowApiImpl): HomeMediaRowApi

    @Binds
    abstract fun bindsNotificationCenterApi(notificationCenterApiImpl: NotificationCenterApiImpl): NotificationCenterApi

    /**
     * The chat bindings from here through bindsChatUserParser map implementations in
     * tv.twitch.android.api.chat and its parsers package to interfaces under
     * tv.twitch.android.provider.chat.
     */
    @Binds
    abstract fun bindsChatInfoApi(chatInfoApiImpl: ChatInfoApiImpl): ChatInfoApi

    @Binds
    abstract fun bindsChatDebugApi(chatDebugApiImpl: ChatDebugApiImpl): ChatDebugApi

    @Binds
    abstract fun bindsChatHistoryApi(chatHistoryApiImpl: ChatHistoryApiImpl): ChatHistoryApi

    @Binds
    abstract fun bindsResubNotificationApi(resubNotificationApiImpl: ResubNotificationApiImpl): ResubNotificationApi

    @Binds
    abstract fun bindsChatUserApi(chatUserApiImpl: ChatUserApiImpl): ChatUserApi

    @Binds
    abstract fun bindsUnbanRequestApi(unbanRequestApiImpl: UnbanRequestApiImpl): UnbanRequestApi

    @Binds
    abstract fun bindsChatUserParser(chatUserParserImpl: ChatUserParserImpl): ChatUserParser

    @Binds
    abstract fun bindsMultiViewLogoParser(multiViewLogoParserImpl: MultiViewLogoParserImpl): MultiViewLogoParser

    @Binds
    abstract fun bindsMultiViewMultiStreamTitleParser(multiViewMultiStreamTitleParserImpl: MultiViewMultiStreamTitleParserImpl): MultiViewMultiStreamTitleParser

    @Binds
    abstract fun bindsMultiStreamApi(multiStreamApiImpl: MultiStreamApiImpl): MultiStreamApi

    @Binds
    abstract fun bindsBitsApi(bitsApiImpl: BitsApiImpl): BitsApi

    @Binds
    abstract fun bindsConsentApi(consentApiImpl: ConsentApiImpl): ConsentApi

    @Binds
    abstract fun bindsBountyApi(bountyApiImpl: BountyApiImpl): BountyApi

    @Binds
    abstract fun bindsTwitchRadioApi(twitchRadioApiImpl: TwitchRadioApiImpl): TwitchRadioApi

    @Binds
    abstract fun bindsUserWatchPartyApi(userWatchPartyApiImpl: UserWatchPartyApiImpl): UserWatchPartyApi

    @Binds
    abstract fun bindsCommunityMomentsApi(communityMomentsApiImpl: CommunityMomentsApiImpl): CommunityMomentsApi

    @Binds
    abstract fun bindsIpCountryCodeApi(ipCountryCodeApiImpl: IpCountryCodeApiImpl): IpCountryCodeApi

    @Binds
    abstract fun bindsRitualsApi(ritualsApiImpl: RitualsApiImpl): RitualsApi

    @Binds
    abstract fun bindsReportApi(reportApiImpl: ReportApiImpl): ReportApi

    @Binds
    abstract fun bindsSearchSuggestionApi(searchSuggestionApiImpl: SearchSuggestionApiImpl): SearchSuggestionApi

    @Binds
    abstract fun bindsEmoteApi(emoteApiImpl: EmoteApiImpl): EmoteApi

    @Binds
    abstract fun bindsChatLibEmoteApi(chatLibEmoteApiImpl: ChatLibEmoteApiImpl): ChatLibEmoteApi

    @Binds
    abstract fun bindsReadableChatColorsApi(readableChatColorsApiImpl: ReadableChatColorsApiImpl): ReadableChatColorsApi

    @Binds
    abstract fun bindsUsernameResetApi(usernameResetApiImpl: UsernameResetApiImpl): UsernameResetApi

    @Binds
    abstract fun bindsAccountVerificationApi(accountVerificationApiImpl: AccountVerificationApiImpl): AccountVerificationApi

    @Binds
    abstract fun bindsCreatorGoalsApi(creatorGoalsApiImpl: CreatorGoalsApiImpl): CreatorGoalsApi

    @Binds
    abstract fun bindsAdPollApi(adPollApiImpl: AdPollApiImpl): AdPollApi

    @Binds
    abstract fun bindsReferralLinkApi(referralLinkApiImpl: ReferralLinkApiImpl): ReferralLinkApi

    @Binds
    abstract fun bindsClipfinityApi(clipfinityApiImpl: ClipfinityApiImpl): ClipfinityApi

    @Binds
    abstract fun bindsHypeTrainApi(hypeTrainApiImpl: HypeTrainApiImpl): HypeTrainApi

    /**
     * The interface is TwoFactorAuthApi from the login components module, and the bound class is
     * GqlTwoFactorAuthApiImpl, so that is what any injection of TwoFactorAuthApi receives.
     */
    @Binds
    abstract fun bindsTwoFactorAuthApi(gqlTwoFactorAuthApiImpl: GqlTwoFactorAuthApiImpl): TwoFactorAuthApi

    /**
     * Drops reads and writes are separate bindings: DropsFetcher and DropsMutator each map to
     * their own implementation. DropsInventoryApi further down is a third, independent binding, so
     * injecting one never supplies the others.
     */
    @Binds
    abstract fun bindsDropsFetcher(dropsFetcherImpl: DropsFetcherImpl): DropsFetcher

    @Binds
    abstract fun bindsDropsMutator(dropsMutatorImpl: DropsMutatorImpl): DropsMutator

    @Binds
    abstract fun bindsNetworkIpApi(networkIpApiImpl: NetworkIpApiImpl): NetworkIpApi

    @Binds
    abstract fun bindsRequestInfoApi(requestInfoApiImpl: RequestInfoApiImpl): RequestInfoApi

    @Binds
    abstract fun bindsCreatorHomeApi(creatorHomeApiImpl: CreatorHomeApiImpl): CreatorHomeApi

    @Binds
    abstract fun bindsSavantSettingsApi(savantSettingsApiImpl: SavantSettingsApiImpl): SavantSettingsApi

    @Binds
    abstract fun bindsGrandDadsApi(grandDadsApiImpl: GrandDadsApiImpl): GrandDadsApi

    @Binds
    abstract fun bindsDropsInventoryApi(dropsInventoryApiImpl: DropsInventoryApiImpl): DropsInventoryApi

    @Binds
    abstract fun bindsSearchApi(searchApiImpl: SearchApiImpl): SearchApi

    /**
     * ProfileInfoParser is declared in tv.twitch.android.core.apollo.schema and is satisfied by
     * ProfileCardParser. Like VideoAccessTokenParser below, this parser interface from the core
     * schema package gets its implementation from this api module.
     */
    @Binds
    abstract fun bindsProfileInfoParser(profileCardParser: ProfileCardParser): ProfileInfoParser

    @Binds
    abstract fun bindsVideoAccessTokenParser(videoAccessTokenParserImpl: VideoAccessTokenParserImpl): VideoAccessTokenParser

    /**
     * Requests for IManifestApi from the manifest fetcher module resolve to ManifestApi from
     * tv.twitch.android.api.streammanifestfetcher, the same package that supplies
     * VideoAccessTokenParserImpl above.
     */
    @Binds
    abstract fun bindsIManifestApi(manifestApi: ManifestApi): IManifestApi

    @Binds
    abstract fun bindsRecordAdEventApi(recordAdEventApiImpl: RecordAdEventApiImpl): RecordAdEventApi

    @Binds
    abstract fun bindDebugTagInjector(debugTagInjectorImpl: DebugTagInjectorImpl): DebugTagInjector

    @Binds
    abstract fun bindsScheduleApi(scheduleApiImpl: ScheduleApiImpl): ScheduleApi

    @Binds
    abstract fun bindsScheduleManagementApi(scheduleManagementApiImpl: ScheduleManagementApiImpl): ScheduleManagementApi

    @Binds
    abstract fun bindsNotificationSettingsApi(notificationSettingsApiImpl: NotificationSettingsApiImpl): NotificationSettingsApi

    @Binds
    abstract fun bindsAccountConnectionApi(accountConnectionsApiImpl: AccountConnectionsApiImpl): AccountConnectionsApi

    /**
     * NotificationSettingsFetcher and NotificationSettingsApi are two distinct bindings with
     * separate implementation classes, and INotificationsApi is a third. Each must be injected by
     * its own type.
     */
    @Binds
    abstract fun bindsNotificationSettingsFetcher(impl: NotificationSettingsFetcherImpl): NotificationSettingsFetcher

    @Binds
    @Singleton
    abstract fun bindsResumeWatchingFetcher(resumeWatchingFetcher: ResumeWatchingFetcher): IResumeWatchingFetcher

    companion object {
        /**
         * Unscoped, so Dagger re-runs this method on every StreamInfoApi injection and reads the
         * experiment each time. Two consumers created at different times can receive different
         * implementations if the experiment group changes between them. Taking Provider wrappers
         * instead of the implementations means only the chosen class is constructed; the other one
         * is never built.
         */
        @Provides
        fun provideStreamInfoApi(
            experimentHelper: ExperimentHelper,
            streamInfoApi: Provider<StreamInfoApiImpl>,
            streamInfoWithFreeformTagsApi: Provider<StreamInfoWithFreeformTagsApiImpl>
        ): StreamInfoApi {
            // Only an on-group result for the FREEFORM_TAGS binary experiment selects the
            // freeform-tags variant, and every other outcome falls through to the default.
            // Example: a user in the on group gets StreamInfoWithFreeformTagsApiImpl, and a user
            // in any other group gets StreamInfoApiImpl.
            return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.FREEFORM_TAGS)) {
                // get() builds or returns the instance according to
                // StreamInfoWithFreeformTagsApiImpl's own scope; this method adds no caching of
                // its own.
                streamInfoWithFreeformTagsApi.get()
            } else {
                // Both classes must be subtypes of StreamInfoApi for this method to compile, so a
                // change to that interface has to be carried into both branches.
                streamInfoApi.get()
            }
        }

        @Singleton
        @Provides
        fun provideCronetExperimentProvider(cronetExperimentProvider: TwitchCronetExperimentProvider): CronetExperimentProvider {
            return cronetExperimentProvider
        }

        /**
         * Unlike the experiment provider above, the tracker is unscoped here. Each CronetTracker
         * injection gets whatever TwitchCronetTracker's own binding produces, which may be a new
         * instance each time.
         */
        @Provides
        fun provideCronetTracker(twitchCronetTracker: TwitchCronetTracker): CronetTracker {
            return twitchCronetTracker
        }

        /**
         * TwitchAccountManagerUpdater is exposed as the read side, LoggedInUserInfoProvider, here
         * and as the write side, LoggedInUserInfoUpdater, below. Each method is scoped separately,
         * so each interface is cached on its first use. Both resolve to one shared object only
         * when Dagger yields a single TwitchAccountManagerUpdater for the two calls, and that
         * depends on the class's own scope.
         */
        @Singleton
        @Provides
        fun provideLoggedInUserProvider(twitchAccountManagerUpdater: TwitchAccountManagerUpdater): LoggedInUserInfoProvider {
            return twitchAccountManagerUpdater
        }

        /**
         * Keep this method's scope in step with provideLoggedInUserProvider. Readers and writers
         * of logged-in user info reach the same object only when both interfaces are backed by one
         * TwitchAccountManagerUpdater.
         */
        @Singleton
        @Provides
        fun provideLoggedInUserUpdater(twitchAccountManagerUpdater: TwitchAccountManagerUpdater): LoggedInUserInfoUpdater {
            return twitchAccountManagerUpdater
        }
    }
}
