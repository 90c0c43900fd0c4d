/*
 * Supplies app-wide bindings that other classes ask for by interface or by qualifier. @Binds
 * methods point an interface at the class that implements it, so the graph builds that class
 * through its own injection and no code runs here. @Provides methods return objects from
 * constructors, static factories or Kotlin objects. Only the two @Singleton methods, the network
 * error subject and the emotes database, keep one result for the graph; the rest run again at each
 * injection. The @Multibinds declarations make a set of Gson adapter factories and a map of worker
 * factories injectable even when empty, and the @ElementsIntoSet methods fill that set.
 */
package tv.twitch.android.app.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import androidx.room.Room;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.Multibinds;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.TypeAdapterFactory;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import tv.twitch.android.app.broadcast.BroadcastProvider;
import tv.twitch.android.app.broadcast.GameBroadcastServiceStatusProvider;
import tv.twitch.android.app.core.Device;
import tv.twitch.android.app.core.Experience;
import tv.twitch.android.app.core.SpanHelper;
import tv.twitch.android.app.core.navigation.SettingsMenuRouterImpl;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.fragments.IPictureInPictureSettings;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.core.user.UserAccountProvider;
import tv.twitch.android.core.work.AssistedWorkerFactory;
import tv.twitch.android.feature.broadcast.irl.routing.IrlBroadcastRouterImpl;
import tv.twitch.android.feature.browse.router.BrowseRouterImpl;
import tv.twitch.android.feature.clipfinity.ClipfinityRouterImpl;
import tv.twitch.android.feature.collections.CollectionsRouterImpl;
import tv.twitch.android.feature.creator.main.CreatorModeExperimentImpl;
import tv.twitch.android.feature.creator.main.CreatorModeRouterImpl;
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter;
import tv.twitch.android.login.LoginRouterImpl;
import tv.twitch.android.network.AppSessionIdProvider;
import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.preferences.SharedPrefsUtil;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.ClipfinityRouter;
import tv.twitch.android.routing.routers.CollectionsRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.routing.routers.IrlBroadcastRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.routing.routers.SettingsMenuRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.StreamInfoRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.routing.routers.WebViewDialogRouter;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.AppSessionIdTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackerFactory;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackerFactory_Impl;
import tv.twitch.android.shared.analytics.availbility.InternalAvailabilityTracker_Factory;
import tv.twitch.android.settings.SettingsRouterImpl;
import tv.twitch.android.settings.TwoFactorAuthRouterImpl;
import tv.twitch.android.routing.routers.TwoFactorAuthRouter;
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;
import tv.twitch.android.shared.broadcast.GameBroadcastServiceRepository;
import tv.twitch.android.shared.emotes.db.EmotesDao;
import tv.twitch.android.shared.emotes.db.EmotesDatabase;
import tv.twitch.android.shared.onboarding.OnboardingPreferences;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.streaminfo.router.StreamInfoRouterImpl;
import tv.twitch.android.shared.socialmedia.network.SocialLinksApiImpl;
import tv.twitch.android.shared.socialmedia.pub.SocialLinksApi;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil;
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.SubscriptionRouterImpl;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.api.UserSubscriptionPubSubClient;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityUtil;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.pub.api.IUserSubscriptionPubSubClient;
import tv.twitch.android.shared.tags.dagger.FreeformTagsExperimentImpl;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;
import tv.twitch.android.shared.ui.elements.util.KeyboardManager;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.navigation.FragmentRouter;
import tv.twitch.android.shared.navigation.IntentRouterImpl;
import tv.twitch.android.shared.notifications.impl.PushNotificationTracker;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;
import tv.twitch.android.shared.webview.WebViewDialogFragmentUtil;
import tv.twitch.android.singletons.LoginManager;
import tv.twitch.android.util.DeviceUtil;
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager;
import tv.twitch.android.util.KeyboardUtil;
import tv.twitch.android.util.UniqueDeviceIdentifier;
import tv.twitch.android.feature.discovery.router.DiscoveryRouterImpl;
import tv.twitch.android.feature.followed.router.FollowedRouterImpl;
import tv.twitch.android.feature.pictureinpicture.PictureInPictureServiceStarterImpl;
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter;
import tv.twitch.android.feature.profile.VideoRouterImpl;
import tv.twitch.android.feature.social.ChatThreadManager;
import tv.twitch.android.feature.social.whispers.UserSearchRouterImpl;
import tv.twitch.android.provider.social.IChatThreadManager;
import tv.twitch.android.routing.routers.DiscoveryRouter;
import tv.twitch.android.routing.routers.FollowedRouter;
import tv.twitch.android.routing.routers.UserSearchRouter;
import tv.twitch.android.routing.routers.VideoRouter;
import tv.twitch.android.shared.notifications.impl.InAppNotificationManagerImpl;
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher;
import tv.twitch.android.util.NumberFormatUtil;
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementRouterImpl;
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementRouter;
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter;
import tv.twitch.android.routing.routers.IChannelPreferencesRouter;
import tv.twitch.android.routing.routers.NotificationCenterRouter;
import tv.twitch.android.routing.routers.RecommendationsRouter;
import tv.twitch.android.routing.routers.ReferralLinkRouter;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.routing.routers.TagsRouter;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProviderImpl;
import tv.twitch.android.shared.recommendations.router.RecommendationsRouterImpl;
import tv.twitch.android.shared.tags.TagsRouterImpl;
import tv.twitch.android.feature.notification.center.NotificationCenterRouterImpl;
import tv.twitch.android.feature.referral.link.ReferralLinkRouterImpl;
import tv.twitch.android.shared.report.impl.ReportDialogRouterImpl;
import tv.twitch.android.watchparty.typeadapterfactory.WatchPartyPubSubTypeAdapterFactories;
import tv.twitch.android.feature.share.bug.report.ShareBugReportRouterImpl;
import tv.twitch.android.routing.routers.ShareBugReportRouter;
import tv.twitch.android.feature.social.whispers.WhisperRouterImpl;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.broadcast.routers.BroadcastRouterImpl;
import tv.twitch.android.dashboard.DashboardRouterImpl;
import tv.twitch.android.feature.profile.ProfileRouterImpl;
import tv.twitch.android.feature.theatre.TheatreRouterImpl;
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsTypeAdapterFactory;
import tv.twitch.android.shared.celebrations.typeadapterfactory.CelebrationsTypeAdapterFactories;
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalsTypeAdapterFactory;
import tv.twitch.android.api.typeadapterfactory.ChatPubSubTypeAdapterFactories;
import tv.twitch.android.api.typeadapterfactory.CommunityPointsTypeAdapterFactories;
import tv.twitch.android.api.typeadapterfactory.UnbanRequestTypeAdapterFactory;
import tv.twitch.android.settings.editprofile.pubsub.ProfileImageTypeAdapterFactories;
import tv.twitch.android.shared.bits.dagger.BitsTypeAdapterFactories;
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarTypeAdapterFactories;
import tv.twitch.android.shared.ads.typeadapterfactory.ChannelAdsPubSubTypeAdapterFactories;
import tv.twitch.android.shared.activityfeed.data.ActivityFeedTypeAdapterFactories;
import tv.twitch.android.shared.stream.pubsub.StreamUpdateTypeAdapterFactory;
import tv.twitch.android.shared.drops.network.DropsTypeAdapterFactory;
import tv.twitch.android.feature.mads.models.pubsub.MultiplayerAdEventTypeAdapterFactory;
import tv.twitch.android.feature.mads.models.pubsub.MultiplayerAdsPubSubTypeAdapterFactory;
import tv.twitch.android.feature.theatre.pubsub.SquadStreamPubSubAdapterFactories;
import tv.twitch.android.routing.routers.BroadcastRouter;
import tv.twitch.android.routing.routers.DashboardRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;

/**
 * App-wide bindings that no committed factory covers. Compiled in Dagger's pass (build/dagger.list)
 * as well, so that their factories are generated there.
 */
@Module
public abstract class AppGraphModule {
    @Binds
    abstract IFragmentRouter bindFragmentRouter(FragmentRouter fragmentRouter);

    @Binds
    abstract IPushNotificationTracker bindPushNotificationTracker(PushNotificationTracker tracker);

    /**
     * Whether repeated requests for LoginRouter share one object depends on LoginRouterImpl's own
     * scope annotation, not on this method.
     */
    @Binds
    abstract LoginRouter bindLoginRouter(LoginRouterImpl loginRouter);

    @Binds
    abstract ILoginManager bindLoginManager(LoginManager loginManager);

    /**
     * Code that reads the account through UserAccountProvider gets TwitchAccountManager; that is
     * the same object as a directly injected TwitchAccountManager only if the class is scoped.
     */
    @Binds
    abstract UserAccountProvider bindUserAccountProvider(TwitchAccountManager accountManager);

    @Binds
    abstract IPictureInPictureSettings bindPictureInPictureSettings(PictureInPictureSettings settings);

    @Binds
    abstract IUserSubscriptionsManager bindUserSubscriptionsManager(UserSubscriptionsManager manager);

    @Binds
    abstract ISpanHelper bindSpanHelper(SpanHelper spanHelper);

    @Binds
    abstract WebViewDialogRouter bindWebViewDialogRouter(WebViewDialogFragmentUtil util);

    /**
     * Network code asking for AppSessionIdProvider is handed the analytics AppSessionIdTracker, so
     * the id it reads comes from the analytics side.
     */
    @Binds
    abstract AppSessionIdProvider bindAppSessionIdProvider(AppSessionIdTracker tracker);

    /**
     * Creator mode's experiment check is declared in a pub package and implemented in the main
     * creator package; callers see only the interface.
     */
    @Binds
    abstract CreatorModeExperiment bindCreatorModeExperiment(CreatorModeExperimentImpl experiment);

    /**
     * The free-form tags experiment interface lives in the experiments provider package, while its
     * implementation lives in the tags dagger package.
     */
    @Binds
    abstract FreeformTagsExperiment bindFreeformTagsExperiment(FreeformTagsExperimentImpl experiment);

    /**
     * From here on, callers name a router interface and the graph builds the named Impl, so an
     * implementation is swapped by editing one line.
     */
    @Binds
    abstract BrowseRouter bindBrowseRouter(BrowseRouterImpl router);

    @Binds
    abstract CollectionsRouter bindCollectionsRouter(CollectionsRouterImpl router);

    @Binds
    abstract IntentRouter bindIntentRouter(IntentRouterImpl router);

    /**
     * SettingsMenuRouter and SettingsRouter are separate interfaces with separate implementations
     * from different packages.
     */
    @Binds
    abstract SettingsMenuRouter bindSettingsMenuRouter(SettingsMenuRouterImpl router);

    @Binds
    abstract SettingsRouter bindSettingsRouter(SettingsRouterImpl router);

    /**
     * The creator mode router, like its experiment above, is bound from the pub interface to the
     * main package's Impl.
     */
    @Binds
    abstract CreatorModeRouter bindCreatorModeRouter(CreatorModeRouterImpl router);

    @Binds
    abstract StreamInfoRouter bindStreamInfoRouter(StreamInfoRouterImpl router);

    /**
     * IRL broadcast navigation is bound to the IRL feature's router.
     */
    @Binds
    abstract IrlBroadcastRouter bindIrlBroadcastRouter(IrlBroadcastRouterImpl router);

    /**
     * SubscriptionRouter resolves to the subscriptions module's Impl, next to the other
     * subscription bindings further down.
     */
    @Binds
    abstract SubscriptionRouter bindSubscriptionRouter(SubscriptionRouterImpl router);

    /**
     * SocialLinksApi is not a router: its pub interface is served by the network implementation
     * from the social media module.
     */
    @Binds
    abstract SocialLinksApi bindSocialLinksApi(SocialLinksApiImpl api);

    /**
     * The whisper threads' manager: one for the app (ChatThreadManager is a singleton).
     */
    @Binds
    abstract IChatThreadManager bindChatThreadManager(ChatThreadManager manager);

    /**
     * Discovery, followed, user search and video routers follow, each interface from the routing
     * package mapped to its feature's Impl.
     */
    @Binds
    abstract DiscoveryRouter bindDiscoveryRouter(DiscoveryRouterImpl router);

    @Binds
    abstract FollowedRouter bindFollowedRouter(FollowedRouterImpl router);

    /**
     * User search lives in the whispers package, as does the WhisperRouter implementation below.
     */
    @Binds
    abstract UserSearchRouter bindUserSearchRouter(UserSearchRouterImpl router);

    @Binds
    abstract VideoRouter bindVideoRouter(VideoRouterImpl router);

    @Binds
    abstract IChannelPreferencesRouter bindChannelPreferencesRouter(ChannelPreferencesRouter router);

    @Binds
    abstract ScheduleManagementRouter bindScheduleManagementRouter(ScheduleManagementRouterImpl router);

    @Binds
    abstract TagsRouter bindTagsRouter(TagsRouterImpl router);

    @Binds
    abstract RecommendationsRouter bindRecommendationsRouter(RecommendationsRouterImpl router);

    /**
     * PlayerVisibilityProvider and its Impl both come from the shared player visibility package.
     */
    @Binds
    abstract PlayerVisibilityProvider bindPlayerVisibilityProvider(PlayerVisibilityProviderImpl provider);

    /**
     * In-app notifications are bound from the notifications pub package to its impl package.
     */
    @Binds
    abstract InAppNotificationManager bindInAppNotificationManager(InAppNotificationManagerImpl manager);

    @Binds
    abstract ReportDialogRouter bindReportDialogRouter(ReportDialogRouterImpl router);

    @Binds
    abstract NotificationCenterRouter bindNotificationCenterRouter(NotificationCenterRouterImpl router);

    @Binds
    abstract ReferralLinkRouter bindReferralLinkRouter(ReferralLinkRouterImpl router);

    /**
     * The bug report dialog, which the main screen's toolbar and rating banner and the system
     * settings page open.
     */
    @Binds
    abstract WhisperRouter bindWhisperRouter(WhisperRouterImpl router);

    @Binds
    abstract ShareBugReportRouter bindShareBugReportRouter(ShareBugReportRouterImpl router);

    /**
     * The main screen's "go live" entries open the broadcast screen; its stream manager entry opens
     * the dashboard page.
     */
    @Binds
    abstract BroadcastRouter bindBroadcastRouter(BroadcastRouterImpl router);

    /**
     * DashboardRouter, ProfileRouter and TheatreRouter come next, each mapped to the Impl of its
     * own feature package.
     */
    @Binds
    abstract DashboardRouter bindDashboardRouter(DashboardRouterImpl router);

    @Binds
    abstract ProfileRouter bindProfileRouter(ProfileRouterImpl router);

    @Binds
    abstract TheatreRouter bindTheatreRouter(TheatreRouterImpl router);

    /**
     * The broadcast onboarding sends a streamer without two-factor authentication to its set-up.
     */
    @Binds
    abstract TwoFactorAuthRouter bindTwoFactorAuthRouter(TwoFactorAuthRouterImpl router);

    /**
     * Whether the game broadcast service runs: the app-wide repository the service pushes to.
     */
    @Binds
    abstract GameBroadcastServiceStatusProvider bindGameBroadcastServiceStatusProvider(GameBroadcastServiceRepository repository);

    /**
     * Subscription eligibility has two separate bindings, this fetcher and the util further down,
     * each with its own interface.
     */
    @Binds
    abstract ISubscriptionEligibilityFetcher bindSubscriptionEligibilityFetcher(SubscriptionEligibilityFetcher fetcher);

    /**
     * Picture-in-picture playback runs in its own service, which this starter launches (it keeps
     * no state).
     */
    @Provides
    static PictureInPictureServiceStarter providePictureInPictureServiceStarter() {
        // Unscoped, so each injection constructs a new starter.
        return new PictureInPictureServiceStarterImpl();
    }

    @Provides
    static NumberFormatUtil provideNumberFormatUtil() {
        // NumberFormatUtil is a Kotlin object: its INSTANCE field holds the one instance, so every
        // injection gets the same formatter although the method has no scope.
        return NumberFormatUtil.INSTANCE;
    }

    /**
     * Whether the logged-in user is live: the app-wide provider that follows the user's stream
     * status.
     */
    @Binds
    abstract BroadcastProvider bindBroadcastProvider(CurrentUserLiveStatusProvider provider);

    /**
     * The subscription pub-sub client is bound from its pub api interface to the client in the
     * subscriptions api package.
     */
    @Binds
    abstract IUserSubscriptionPubSubClient bindUserSubscriptionPubSubClient(UserSubscriptionPubSubClient client);

    @Binds
    abstract ISubscriptionProductFetcher bindSubscriptionProductFetcher(SubscriptionProductFetcher fetcher);

    /**
     * ISubscriptionEligibilityUtil is separate from the ISubscriptionEligibilityFetcher bound
     * above; injecting one does not give the other.
     */
    @Binds
    abstract ISubscriptionEligibilityUtil bindSubscriptionEligibilityUtil(SubscriptionEligibilityUtil util);

    /**
     * Each screen's availability tracker comes from this factory, through the committed assisted
     * factory of InternalAvailabilityTracker (the screen name is the assisted value).
     */
    @Provides
    static AvailabilityTrackerFactory provideAvailabilityTrackerFactory(
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            @Named("AvailabilityTrackingEnabled") Provider<Boolean> isEnabledProvider) {
        // AvailabilityTrackerFactory_Impl.create wraps the generated InternalAvailabilityTracker
        // factory and returns a Provider, whose get() hands out the factory itself. The analytics
        // tracker and the enabled flag arrive as Providers, so they are read when a tracker is
        // built, not when this factory is made. This method is unscoped, so a new factory is made
        // at each injection.
        return AvailabilityTrackerFactory_Impl.create(
                InternalAvailabilityTracker_Factory.create(analyticsTrackerProvider, isEnabledProvider)).get();
    }

    /**
     * The Gson type adapter factories of the pub-sub topics' payloads, which the feature modules
     * contribute.
     */
    @Multibinds
    abstract Set<TypeAdapterFactory> pubSubTypeAdapterFactories();

    /**
     * The watch party's state-change events.
     */
    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideWatchPartyPubSubTypeAdapterFactories(WatchPartyPubSubTypeAdapterFactories factories) {
        // @ElementsIntoSet adds each element of the returned set to the single
        // Set<TypeAdapterFactory>; equal factories from two contributions end up once, and a null
        // return fails the injection.
        return factories.getFactories();
    }

    /**
     * The channel's broadcast settings updates (title and category changes) that the theatre's
     * pub-sub client reads.
     */
    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideBroadcastSettingsTypeAdapterFactories(BroadcastSettingsTypeAdapterFactory factories) {
        // Only the set from getFactories() is added; the injected holder is used for that call and
        // not kept.
        return factories.getFactories();
    }

    /**
     * The other features' polymorphic pub-sub events, each set as its factory class gives it:
     * celebrations, creator goals, the activity feed (and its v2 events), stream updates, drops,
     * multiplayer ads, squad streams, chat rooms (with the hype train's events), channel points,
     * unban requests, profile images, bits balances, guest star and channel ads.
     */
    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideCelebrationsTypeAdapterFactories(CelebrationsTypeAdapterFactories factories) {
        // Each contribution method from here on has this form: the graph builds the feature's
        // holder, and the method passes on its getFactories() set.
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideCreatorGoalsTypeAdapterFactories(CreatorGoalsTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    /**
     * The activity feed is the one contribution that merges two collections from its holder.
     */
    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideActivityFeedTypeAdapterFactories(ActivityFeedTypeAdapterFactories factories) {
        // A new HashSet receives getFactories() first, so the holder's own collection is not
        // changed by the addAll below.
        Set<TypeAdapterFactory> all = new HashSet<>(factories.getFactories());
        // The v2 factories join the same set, and a factory already present is kept once: with 3
        // v1 and 2 v2 factories, none equal, the contribution holds 5.
        all.addAll(factories.getV2Factories());
        return all;
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideStreamUpdateTypeAdapterFactories(StreamUpdateTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideDropsTypeAdapterFactories(DropsTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    /**
     * Multiplayer ads contribute through two holders, the ad event factory here and the pub-sub
     * factory in the next method; both sets land in the one injected set.
     */
    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideMultiplayerAdEventTypeAdapterFactories(MultiplayerAdEventTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideMultiplayerAdsPubSubTypeAdapterFactories(MultiplayerAdsPubSubTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideSquadStreamTypeAdapterFactories(SquadStreamPubSubAdapterFactories factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideChatPubSubTypeAdapterFactories(ChatPubSubTypeAdapterFactories factories) {
        // Chat pub-sub factories come from the api module's typeadapterfactory package, as do
        // channel points and unban requests below.
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideCommunityPointsTypeAdapterFactories(CommunityPointsTypeAdapterFactories factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideUnbanRequestTypeAdapterFactories(UnbanRequestTypeAdapterFactory factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideProfileImageTypeAdapterFactories(ProfileImageTypeAdapterFactories factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideBitsTypeAdapterFactories(BitsTypeAdapterFactories factories) {
        return factories.getFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideGuestStarTypeAdapterFactories(GuestStarTypeAdapterFactories factories) {
        // Guest star contributes only the set from getChannelPubsubFactories(); no other
        // collection of that holder is added here.
        return factories.getChannelPubsubFactories();
    }


    @Provides
    @ElementsIntoSet
    static Set<TypeAdapterFactory> provideChannelAdsTypeAdapterFactories(ChannelAdsPubSubTypeAdapterFactories factories) {
        // The last contribution; a feature whose payloads need Gson adapters in this set adds its
        // own @ElementsIntoSet method of the same form.
        return factories.getFactories();
    }

    /**
     * The workers' assisted factories, by worker class, that the application's TwitchWorkerFactory
     * builds WorkManager's workers with. Declared here so the map exists while no worker's module
     * has joined the graph.
     */
    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, AssistedWorkerFactory<? extends ListenableWorker>> workerFactories();

    /**
     * One subject for the whole app: the network layer publishes its errors into it and
     * AppModule's observer reads them.
     */
    @Provides
    @Singleton
    static PublishSubject<GlobalNetworkErrorEvent> provideGlobalNetworkErrorPublishSubject() {
        // PublishSubject.create() keeps no past events, so an error published before AppModule's
        // observer subscribes is lost; @Singleton is what makes publisher and observer share one
        // subject instead of each getting its own.
        return PublishSubject.create();
    }

    /**
     * The clip feed's router keeps no state (it starts ClipfinityActivity).
     */
    @Provides
    static ClipfinityRouter provideClipfinityRouter() {
        // Unscoped, so each injection builds a new ClipfinityRouterImpl.
        return new ClipfinityRouterImpl();
    }

    @Provides
    static CookieManager provideCookieManager() {
        // CookieManager.getInstance() returns the process's single WebView cookie store, so every
        // holder of the injected manager works on the same cookies.
        return CookieManager.getInstance();
    }

    @Provides
    static NavTagManager provideNavTagManager() {
        // NavTagManager and DeviceUtil are Kotlin objects read through INSTANCE, so these unscoped
        // methods still return one object each.
        return NavTagManager.INSTANCE;
    }

    @Provides
    static DeviceUtil provideDeviceUtil() {
        return DeviceUtil.INSTANCE;
    }

    /**
     * The debug settings' file (custom domains and other debug overrides).
     */
    @Provides
    @Named("DebugPrefs")
    static SharedPreferences provideDebugPrefs(Context context) {
        // getDebugPrefs is called on the class itself rather than through Companion as the getters
        // below are, so it is a static member of SharedPrefsUtil.
        return SharedPrefsUtil.getDebugPrefs(context);
    }

    @Provides
    @Named("SpadePrefs")
    static SharedPreferences provideSpadePrefs(Context context) {
        // Each @Named string must match the one at the injection site exactly; a misspelt name
        // leaves that SharedPreferences without a binding and fails the Dagger build.
        return SharedPrefsUtil.Companion.getSpadePrefs(context);
    }

    @Provides
    @Named("BitsPrefs")
    static SharedPreferences provideBitsPrefs(Context context) {
        return SharedPrefsUtil.Companion.getBitsPrefs(context);
    }

    @Provides
    @Named("ChatRulesPrefs")
    static SharedPreferences provideChatRulesPrefs(Context context) {
        return SharedPrefsUtil.Companion.getChatRulesPrefs(context);
    }

    @Provides
    @Named("VideoQualityPrefs")
    static SharedPreferences provideVideoQualityPrefs(Context context) {
        return SharedPrefsUtil.Companion.getVideoQualityPrefs(context);
    }

    /**
     * The commercial length the streamer last ran, which the stream info page offers again.
     */
    @Provides
    @Named("RunCommercialPrefs")
    static SharedPreferences provideRunCommercialPrefs(Context context) {
        return SharedPrefsUtil.Companion.getRunCommercialPrefs(context);
    }

    @Provides
    @Named("LanguageTagPrefs")
    static SharedPreferences provideLanguageTagPrefs(Context context) {
        // There are seven named SharedPreferences bindings in all; a new file needs its own
        // qualifier name, since two @Provides of SharedPreferences under one @Named would clash.
        return SharedPrefsUtil.Companion.getLanguageTagPrefs(context);
    }

    @Provides
    static Locale provideLocale() {
        // Read at each injection: an object injected after the default locale changes sees the new
        // one, while one injected earlier keeps the Locale it got.
        return Locale.getDefault();
    }

    @Provides
    static OnboardingPreferences provideOnboardingPreferences(Context context) {
        // A new OnboardingPreferences is built for each injection over the same Context.
        return new OnboardingPreferences(context);
    }

    @Provides
    static FirebaseInstanceId provideFirebaseInstanceId() {
        // FirebaseInstanceId.getInstance() gives the instance of the default Firebase app, which
        // must be initialized before the first injection.
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    static KeyboardUtil provideKeyboardUtil() {
        // KeyboardManager's instance is handed out where KeyboardUtil is asked for, so the
        // returned type must be a KeyboardUtil for this to compile.
        return KeyboardManager.getInstance();
    }

    @Provides
    static Device provideDevice(Context context) {
        return Device.create(context);
    }

    @Provides
    static Experience provideExperience() {
        return Experience.getInstance();
    }

    @Provides
    static CrashReporterUtil provideCrashReporterUtil() {
        // CrashReporterUtil is a Kotlin object, so INSTANCE is its one instance.
        return CrashReporterUtil.INSTANCE;
    }

    @Provides
    static LocaleUtil provideLocaleUtil() {
        return LocaleUtil.create();
    }

    /**
     * The frequently used emotes' database, one for the app.
     */
    @Provides
    @Singleton
    static EmotesDatabase provideEmotesDatabase(Context context) {
        // @Singleton keeps one Room database for the graph, since two databases built over the
        // same file would each hold their own connections. The application context is passed so
        // the database holds no shorter-lived Context, and Room opens the file on first use, not
        // in build().
        return Room.databaseBuilder(context.getApplicationContext(), EmotesDatabase.class, "emotes.db").build();
    }

    @Provides
    static EmotesDao provideEmotesDao(EmotesDatabase database) {
        // Unscoped: each injection asks the singleton database for its DAO, so all DAOs work on
        // the same file.
        return database.emotesDao();
    }

    /**
     * Where retries and timers of the background work wait (the default of the network layer's
     * backoff).
     */
    @Provides
    @Named("ComputationScheduler")
    static Scheduler provideComputationScheduler() {
        // Schedulers.computation() is a fixed pool sized to the CPU count and meant for timers and
        // short work; blocking calls on it stall the pool's other users.
        return Schedulers.computation();
    }

    @Provides
    @Named("MainThreadScheduler")
    static Scheduler provideMainThreadScheduler() {
        // AndroidSchedulers.mainThread() runs work on the Android main looper; the @Named
        // qualifier separates it from the computation scheduler, since both are plain Scheduler
        // types.
        return AndroidSchedulers.mainThread();
    }

    /**
     * This installation's id, which purchases and ad requests send.
     */
    @Provides
    @Named("DeviceId")
    static String provideDeviceId(Context context, UniqueDeviceIdentifier uniqueDeviceIdentifier) {
        // Unscoped: getUniqueID runs at each injection, and the @Named qualifier separates this
        // String from any other String binding in the graph.
        return uniqueDeviceIdentifier.getUniqueID(context);
    }

    // theatre: the live chat, extension and autoplay trackers take the one app-wide session id manager
    @Provides
    static PlaybackSessionIdManager providePlaybackSessionIdManager() {
        // PlaybackSessionIdManager is a Kotlin object, so every injection gets the same manager
        // through INSTANCE.
        return PlaybackSessionIdManager.INSTANCE;
    }
}
