/*
 * Builds ChatViewPresenter objects for Dagger. The factory holds one javax.inject.Provider for
 * each of the presenter's sixty dependencies and stores them once in its constructor. Each get()
 * call asks those providers for their values and passes the results in a fixed positional order to
 * newInstance(). newInstance() is the only place that calls the ChatViewPresenter constructor.
 * create() is a static way to build the factory, and newInstance() can also be called directly by
 * code that already holds concrete dependencies. Three debug-related dependencies are forwarded as
 * Provider objects instead of being resolved, so building a presenter does not create them.
 */
package tv.twitch.android.shared.chat;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.CopyToClipboardHelper;
import tv.twitch.android.core.activities.ActivityResultEventDispatcher;
import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.ChatDialogRouter;
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.shared.chat.banned.BannedChatPresenter;
import tv.twitch.android.shared.chat.banned.ComposeUnbanRequestPresenter;
import tv.twitch.android.shared.chat.callouts.PrivateCalloutsChatActions;
import tv.twitch.android.shared.chat.chatfilters.ChatFiltersConfirmationPresenter;
import tv.twitch.android.shared.chat.chatheader.ChatHeaderPresenter;
import tv.twitch.android.shared.chat.chatrules.ChatRulesPresenter;
import tv.twitch.android.shared.chat.command.ChatCommandInterceptorCoordinator;
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters.CreatorPinnedChatMessagePresenter;
import tv.twitch.android.shared.chat.debug.ChatDebugViewPresenter;
import tv.twitch.android.shared.chat.debug.spammer.ChatSpammerDebugPresenter;
import tv.twitch.android.shared.chat.messageinput.ChatMessageInputViewPresenter;
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptPresenter;
import tv.twitch.android.shared.chat.moderation.ModerationActionBottomSheetPresenter;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.observables.ChatPropertiesProvider;
import tv.twitch.android.shared.chat.observables.ChatUserDialog;
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.GiftSubPinnedMessagePresenter;
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsPresenter;
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessagePresenter;
import tv.twitch.android.shared.chat.polls.PollStateObserver;
import tv.twitch.android.shared.chat.polls.PollsPresenter;
import tv.twitch.android.shared.chat.settings.tracking.ChatFiltersTracker;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.shared.chat.tracking.WhispersTracker;
import tv.twitch.android.shared.chat.util.ChatUtil;
import tv.twitch.android.shared.chat.viewerlist.ViewerListPresenter;
import tv.twitch.android.shared.community.highlights.CommunityHighlightPresenter;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.creator.goals.banner.CreatorGoalsBannerPresenter;
import tv.twitch.android.shared.creator.goals.debug.CreatorGoalsDebugPresenter;
import tv.twitch.android.shared.creator.goals.details.SubGoalDetailDialogPresenter;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;
import tv.twitch.android.shared.emotes.emotepicker.EmotePickerPresenter;
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter;
import tv.twitch.android.shared.hypetrain.HypeTrainPresenter;
import tv.twitch.android.shared.leaderboards.LeaderboardsExperimentPresenter;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer;
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.subscriptions.debug.TheatreOverlaySubscribeButtonDebugPresenter;
import tv.twitch.android.shared.subscriptions.experiments.SubsCtaExperiment;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.shared.ui.elements.snackbar.DefaultSnackBarUtil;
import tv.twitch.android.util.Optional;
import tv.twitch.android.util.ToastUtil;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so the graph can use this
 * class wherever a Provider<ChatViewPresenter> is needed. The class keeps no state besides its
 * final provider references, and it caches nothing. Every get() therefore builds a new presenter.
 */
public final class ChatViewPresenter_Factory implements Factory<ChatViewPresenter> {
    /**
     * The order in which the fields are declared has no effect on behaviour and differs from the
     * constructor's parameter order. The order that matters is the positional argument order in
     * get(), create() and newInstance(), which must match the ChatViewPresenter constructor.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ActivityResultEventDispatcher> activityResultEventDispatcherProvider;
    private final Provider<BannedChatPresenter> bannedChatPresenterProvider;
    /**
     * The field is named after its role, not its type: it supplies a
     * BottomSheetBehaviorViewDelegate. Several other fields, such as debugViewPresenterProvider,
     * unbanRequestPresenterProvider and leaderboardsPresenterProvider, are likewise named
     * differently from the type they wrap.
     */
    private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<ChatCommandInterceptorCoordinator> chatCommandInterceptorCoordinatorProvider;
    private final Provider<ChatConnectionController> chatConnectionControllerProvider;
    private final Provider<ChatDebugViewPresenter> debugViewPresenterProvider;
    private final Provider<ChatDialogRouter> chatDialogRouterProvider;
    private final Provider<ChatFiltersConfirmationPresenter> chatFiltersConfirmationPresenterProvider;
    /**
     * Supplies a ChatFiltersPreferenceFile even though the field is called
     * chatFilterPreferencesProvider. Searching for the type name alone will not find this field.
     */
    private final Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider;
    private final Provider<ChatFiltersTracker> chatFiltersTrackerProvider;
    private final Provider<ChatHeaderPresenter> chatHeaderPresenterProvider;
    private final Provider<ChatMessageInputViewPresenter> chatMessageInputViewPresenterProvider;
    /**
     * The field's type is Provider<ChatPropertiesProvider>, and its name matches the wrapped type.
     * So this.chatPropertiesProvider.get() returns a ChatPropertiesProvider instance, not a Dagger
     * provider and not the properties themselves. communityPointsDataProvider follows the same
     * pattern.
     */
    private final Provider<ChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<ChatRulesPresenter> chatRulesPresenterProvider;
    /**
     * get() never resolves this provider. It passes the Provider object itself to
     * ChatViewPresenter as argument 50, so building the chat presenter creates no
     * ChatSpammerDebugPresenter. Any creation happens only if and when the presenter calls get()
     * on it.
     */
    private final Provider<ChatSpammerDebugPresenter> chatSpammerDebugPresenterProvider;
    private final Provider<ChatTracker> chatTrackerProvider;
    private final Provider<ChatUserDialog> chatUserDialogProvider;
    private final Provider<ChatUtil> chatUtilProvider;
    /**
     * ChatViewConfiguration and LiveChatSource are used without an import, because they are
     * top-level types in this class's own package, tv.twitch.android.shared.chat.
     */
    private final Provider<ChatViewConfiguration> chatViewConfigurationProvider;
    private final Provider<CommunityHighlightPresenter> communityHighlightPresenterProvider;
    /**
     * Like chatPropertiesProvider, this field wraps a type whose own name ends in Provider.
     * Calling get() on it yields a CommunityPointsDataProvider, which the presenter receives as
     * argument 41.
     */
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<ComposeUnbanRequestPresenter> unbanRequestPresenterProvider;
    private final Provider<CopyToClipboardHelper> copyToClipboardHelperProvider;
    private final Provider<CreatorGoalsBannerPresenter> creatorGoalsBannerPresenterProvider;
    /**
     * Forwarded unresolved as argument 56, just like the chat spammer debug provider. No
     * CreatorGoalsDebugPresenter is created while the chat presenter is being built.
     */
    private final Provider<CreatorGoalsDebugPresenter> creatorGoalsDebugPresenterProvider;
    private final Provider<CreatorPinnedChatMessagePresenter> creatorPinnedChatMessagePresenterProvider;
    private final Provider<DefaultSnackBarUtil> defaultSnackBarUtilProvider;
    private final Provider<EmailRouter> emailRouterProvider;
    private final Provider<EmoteFetcher> emoteFetcherProvider;
    private final Provider<EmotePickerPresenter> emotePickerPresenterProvider;
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    /**
     * The extensions pager presenter arrives wrapped in the project's own Optional type, not
     * java.util.Optional. The factory resolves the wrapper and passes it on as argument 14 without
     * unwrapping it, so handling an empty value is left to ChatViewPresenter.
     */
    private final Provider<Optional<ExtensionsPagerPresenter>> extensionsPagerPresenterOptionalProvider;
    private final Provider<GiftSubPinnedMessagePresenter> giftSubPinnedMessagePresenterProvider;
    private final Provider<HypeTrainPresenter> hypeTrainPresenterProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider;
    private final Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider;
    private final Provider<LiveChatSource> liveChatSourceProvider;
    private final Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider;
    private final Provider<ModerationActionBottomSheetPresenter> moderationActionBottomSheetPresenterProvider;
    private final Provider<PollsPresenter> pollsPresenterProvider;
    /**
     * Supplies the PollStateObserver that is passed as argument 30. The field name pluralises
     * "polls", while the type name does not.
     */
    private final Provider<PollStateObserver> pollsStateObserverProvider;
    private final Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<RaidsPresenter> raidsPresenterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;
    private final Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider;
    /**
     * The only String dependency. It is resolved on every get() and passed as argument 44, and
     * nothing in this file checks its value before handing it over.
     */
    private final Provider<String> screenNameProvider;
    private final Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider;
    private final Provider<SubscriptionRouter> subscriptionRouterProvider;
    private final Provider<SubsCtaExperiment> subsCtaExperimentProvider;
    private final Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider;
    /**
     * Forwarded as the Provider itself, as argument 59, and never resolved in this file. This is
     * the last of the three providers that ChatViewPresenter receives unresolved.
     */
    private final Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ViewerListPresenter> viewerListPresenterProvider;
    private final Provider<WhisperRouter> whisperRouterProvider;
    /**
     * Last field. Adding a dependency means adding a field here, plus matching entries in the
     * constructor, get(), create() and newInstance().
     */
    private final Provider<WhispersTracker> whispersTrackerProvider;

    /**
     * Only stores the providers and calls none of them, so creating the factory builds no
     * dependency. All resolution waits until get(). The parameter order here matches create() and
     * the ChatViewPresenter constructor. That order differs from the field order, so each
     * assignment below is matched by name, not by position.
     */
    public ChatViewPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatUtil> chatUtilProvider, Provider<ChatTracker> chatTrackerProvider, Provider<WhispersTracker> whispersTrackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<WhisperRouter> whisperRouterProvider, Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider, Provider<RaidsPresenter> raidsPresenterProvider, Provider<ChatHeaderPresenter> chatHeaderPresenterProvider, Provider<LiveChatSource> liveChatSourceProvider, Provider<ChatDialogRouter> chatDialogRouterProvider, Provider<Optional<ExtensionsPagerPresenter>> extensionsPagerPresenterOptionalProvider, Provider<ChatRulesPresenter> chatRulesPresenterProvider, Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<ChatFiltersTracker> chatFiltersTrackerProvider, Provider<ChatFiltersConfirmationPresenter> chatFiltersConfirmationPresenterProvider, Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider, Provider<ViewerListPresenter> viewerListPresenterProvider, Provider<SubscriptionRouter> subscriptionRouterProvider, Provider<GiftSubPinnedMessagePresenter> giftSubPinnedMessagePresenterProvider, Provider<ChatMessageInputViewPresenter> chatMessageInputViewPresenterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<ChatViewConfiguration> chatViewConfigurationProvider, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<EmailRouter> emailRouterProvider, Provider<PollsPresenter> pollsPresenterProvider, Provider<PollStateObserver> pollsStateObserverProvider, Provider<ModerationActionBottomSheetPresenter> moderationActionBottomSheetPresenterProvider, Provider<BannedChatPresenter> bannedChatPresenterProvider, Provider<ComposeUnbanRequestPresenter> unbanRequestPresenterProvider, Provider<CommunityHighlightPresenter> communityHighlightPresenterProvider, Provider<CopyToClipboardHelper> copyToClipboardHelperProvider, Provider<EmoteFetcher> emoteFetcherProvider, Provider<ChatCommandInterceptorCoordinator> chatCommandInterceptorCoordinatorProvider, Provider<HypeTrainPresenter> hypeTrainPresenterProvider, Provider<CreatorPinnedChatMessagePresenter> creatorPinnedChatMessagePresenterProvider, Provider<ChatPropertiesProvider> chatPropertiesProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<ChatUserDialog> chatUserDialogProvider, Provider<ChatDebugViewPresenter> debugViewPresenterProvider, Provider<String> screenNameProvider, Provider<ActivityResultEventDispatcher> activityResultEventDispatcherProvider, Provider<DefaultSnackBarUtil> defaultSnackBarUtilProvider, Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider, Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider, Provider<ExtraViewContainer> extraViewContainerProvider, Provider<ChatSpammerDebugPresenter> chatSpammerDebugPresenterProvider, Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<EmotePickerPresenter> emotePickerPresenterProvider, Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider, Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider, Provider<CreatorGoalsBannerPresenter> creatorGoalsBannerPresenterProvider, Provider<CreatorGoalsDebugPresenter> creatorGoalsDebugPresenterProvider, Provider<SubsCtaExperiment> subsCtaExperimentProvider, Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider, Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider, Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider) {
        // No argument is checked for null. Each provider is kept as received, and each field is
        // final, so the factory's set of providers cannot change after construction.
        this.activityProvider = activityProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.chatUtilProvider = chatUtilProvider;
        this.chatTrackerProvider = chatTrackerProvider;
        this.whispersTrackerProvider = whispersTrackerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.whisperRouterProvider = whisperRouterProvider;
        this.resubNotificationPinnedMessagePresenterProvider = resubNotificationPinnedMessagePresenterProvider;
        this.raidsPresenterProvider = raidsPresenterProvider;
        this.chatHeaderPresenterProvider = chatHeaderPresenterProvider;
        this.liveChatSourceProvider = liveChatSourceProvider;
        this.chatDialogRouterProvider = chatDialogRouterProvider;
        this.extensionsPagerPresenterOptionalProvider = extensionsPagerPresenterOptionalProvider;
        this.chatRulesPresenterProvider = chatRulesPresenterProvider;
        this.messageInputPromptPresenterProvider = messageInputPromptPresenterProvider;
        this.chatConnectionControllerProvider = chatConnectionControllerProvider;
        this.chatFiltersTrackerProvider = chatFiltersTrackerProvider;
        this.chatFiltersConfirmationPresenterProvider = chatFiltersConfirmationPresenterProvider;
        this.chatFilterPreferencesProvider = chatFilterPreferencesProvider;
        this.viewerListPresenterProvider = viewerListPresenterProvider;
        this.subscriptionRouterProvider = subscriptionRouterProvider;
        this.giftSubPinnedMessagePresenterProvider = giftSubPinnedMessagePresenterProvider;
        this.chatMessageInputViewPresenterProvider = chatMessageInputViewPresenterProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.chatViewConfigurationProvider = chatViewConfigurationProvider;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.emailRouterProvider = emailRouterProvider;
        this.pollsPresenterProvider = pollsPresenterProvider;
        this.pollsStateObserverProvider = pollsStateObserverProvider;
        this.moderationActionBottomSheetPresenterProvider = moderationActionBottomSheetPresenterProvider;
        this.bannedChatPresenterProvider = bannedChatPresenterProvider;
        this.unbanRequestPresenterProvider = unbanRequestPresenterProvider;
        this.communityHighlightPresenterProvider = communityHighlightPresenterProvider;
        this.copyToClipboardHelperProvider = copyToClipboardHelperProvider;
        this.emoteFetcherProvider = emoteFetcherProvider;
        this.chatCommandInterceptorCoordinatorProvider = chatCommandInterceptorCoordinatorProvider;
        this.hypeTrainPresenterProvider = hypeTrainPresenterProvider;
        this.creatorPinnedChatMessagePresenterProvider = creatorPinnedChatMessagePresenterProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
        this.communityPointsDataProvider = communityPointsDataProvider;
        this.chatUserDialogProvider = chatUserDialogProvider;
        this.debugViewPresenterProvider = debugViewPresenterProvider;
        this.screenNameProvider = screenNameProvider;
        this.activityResultEventDispatcherProvider = activityResultEventDispatcherProvider;
        this.defaultSnackBarUtilProvider = defaultSnackBarUtilProvider;
        this.leaderboardsPresenterProvider = leaderboardsPresenterProvider;
        this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
        this.extraViewContainerProvider = extraViewContainerProvider;
        this.chatSpammerDebugPresenterProvider = chatSpammerDebugPresenterProvider;
        this.reportDialogRouterProvider = reportDialogRouterProvider;
        this.emotePickerPresenterProvider = emotePickerPresenterProvider;
        this.privateCalloutsChatActionsProvider = privateCalloutsChatActionsProvider;
        this.leaderboardsHeaderStateConsumerProvider = leaderboardsHeaderStateConsumerProvider;
        this.creatorGoalsBannerPresenterProvider = creatorGoalsBannerPresenterProvider;
        this.creatorGoalsDebugPresenterProvider = creatorGoalsDebugPresenterProvider;
        this.subsCtaExperimentProvider = subsCtaExperimentProvider;
        this.subGoalDetailDialogPresenterProvider = subGoalDetailDialogPresenterProvider;
        this.theatreOverlaySubscribeButtonDebugPresenterProvider = theatreOverlaySubscribeButtonDebugPresenterProvider;
        this.subsCtaLeaderboardExperimentProvider = subsCtaLeaderboardExperimentProvider;
    }

    /**
     * Dagger calls this whenever the graph needs a ChatViewPresenter through this factory. Nothing
     * is cached here, so two calls give two separate presenters. Whether the dependencies inside
     * them are the same objects depends on how each provider's own binding is scoped.
     */
    @Override // javax.inject.Provider
    public ChatViewPresenter get() {
        // Java evaluates arguments left to right, so the dependencies are resolved in exactly this
        // sequence, starting with the activity and ending with the subscription CTA leaderboard
        // experiment. If any provider throws, the call stops before the later providers run and
        // before any presenter is constructed. Of the sixty arguments, 57 are .get() results.
        // Arguments 50, 56 and 59 are the chat spammer, creator goals and theatre overlay debug
        // providers themselves, left for ChatViewPresenter to resolve if it needs them.
        return newInstance(this.activityProvider.get(), this.toastUtilProvider.get(), this.chatUtilProvider.get(), this.chatTrackerProvider.get(), this.whispersTrackerProvider.get(), this.accountManagerProvider.get(), this.fragmentRouterProvider.get(), this.whisperRouterProvider.get(), this.resubNotificationPinnedMessagePresenterProvider.get(), this.raidsPresenterProvider.get(), this.chatHeaderPresenterProvider.get(), this.liveChatSourceProvider.get(), this.chatDialogRouterProvider.get(), this.extensionsPagerPresenterOptionalProvider.get(), this.chatRulesPresenterProvider.get(), this.messageInputPromptPresenterProvider.get(), this.chatConnectionControllerProvider.get(), this.chatFiltersTrackerProvider.get(), this.chatFiltersConfirmationPresenterProvider.get(), this.chatFilterPreferencesProvider.get(), this.viewerListPresenterProvider.get(), this.subscriptionRouterProvider.get(), this.giftSubPinnedMessagePresenterProvider.get(), this.chatMessageInputViewPresenterProvider.get(), this.profileRouterProvider.get(), this.chatViewConfigurationProvider.get(), this.buildConfigUtilProvider.get(), this.emailRouterProvider.get(), this.pollsPresenterProvider.get(), this.pollsStateObserverProvider.get(), this.moderationActionBottomSheetPresenterProvider.get(), this.bannedChatPresenterProvider.get(), this.unbanRequestPresenterProvider.get(), this.communityHighlightPresenterProvider.get(), this.copyToClipboardHelperProvider.get(), this.emoteFetcherProvider.get(), this.chatCommandInterceptorCoordinatorProvider.get(), this.hypeTrainPresenterProvider.get(), this.creatorPinnedChatMessagePresenterProvider.get(), this.chatPropertiesProvider.get(), this.communityPointsDataProvider.get(), this.chatUserDialogProvider.get(), this.debugViewPresenterProvider.get(), this.screenNameProvider.get(), this.activityResultEventDispatcherProvider.get(), this.defaultSnackBarUtilProvider.get(), this.leaderboardsPresenterProvider.get(), this.bottomSheetViewDelegateProvider.get(), this.extraViewContainerProvider.get(), this.chatSpammerDebugPresenterProvider, this.reportDialogRouterProvider.get(), this.emotePickerPresenterProvider.get(), this.privateCalloutsChatActionsProvider.get(), this.leaderboardsHeaderStateConsumerProvider.get(), this.creatorGoalsBannerPresenterProvider.get(), this.creatorGoalsDebugPresenterProvider, this.subsCtaExperimentProvider.get(), this.subGoalDetailDialogPresenterProvider.get(), this.theatreOverlaySubscribeButtonDebugPresenterProvider, this.subsCtaLeaderboardExperimentProvider.get());
    }

    /**
     * Static counterpart of the constructor. It forwards all sixty providers in the same order and
     * does nothing else, so it resolves nothing and checks nothing. Calling get() on the returned
     * factory is what actually produces presenters.
     */
    public static ChatViewPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatUtil> chatUtilProvider, Provider<ChatTracker> chatTrackerProvider, Provider<WhispersTracker> whispersTrackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<WhisperRouter> whisperRouterProvider, Provider<ResubNotificationPinnedMessagePresenter> resubNotificationPinnedMessagePresenterProvider, Provider<RaidsPresenter> raidsPresenterProvider, Provider<ChatHeaderPresenter> chatHeaderPresenterProvider, Provider<LiveChatSource> liveChatSourceProvider, Provider<ChatDialogRouter> chatDialogRouterProvider, Provider<Optional<ExtensionsPagerPresenter>> extensionsPagerPresenterOptionalProvider, Provider<ChatRulesPresenter> chatRulesPresenterProvider, Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<ChatFiltersTracker> chatFiltersTrackerProvider, Provider<ChatFiltersConfirmationPresenter> chatFiltersConfirmationPresenterProvider, Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider, Provider<ViewerListPresenter> viewerListPresenterProvider, Provider<SubscriptionRouter> subscriptionRouterProvider, Provider<GiftSubPinnedMessagePresenter> giftSubPinnedMessagePresenterProvider, Provider<ChatMessageInputViewPresenter> chatMessageInputViewPresenterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<ChatViewConfiguration> chatViewConfigurationProvider, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<EmailRouter> emailRouterProvider, Provider<PollsPresenter> pollsPresenterProvider, Provider<PollStateObserver> pollsStateObserverProvider, Provider<ModerationActionBottomSheetPresenter> moderationActionBottomSheetPresenterProvider, Provider<BannedChatPresenter> bannedChatPresenterProvider, Provider<ComposeUnbanRequestPresenter> unbanRequestPresenterProvider, Provider<CommunityHighlightPresenter> communityHighlightPresenterProvider, Provider<CopyToClipboardHelper> copyToClipboardHelperProvider, Provider<EmoteFetcher> emoteFetcherProvider, Provider<ChatCommandInterceptorCoordinator> chatCommandInterceptorCoordinatorProvider, Provider<HypeTrainPresenter> hypeTrainPresenterProvider, Provider<CreatorPinnedChatMessagePresenter> creatorPinnedChatMessagePresenterProvider, Provider<ChatPropertiesProvider> chatPropertiesProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<ChatUserDialog> chatUserDialogProvider, Provider<ChatDebugViewPresenter> debugViewPresenterProvider, Provider<String> screenNameProvider, Provider<ActivityResultEventDispatcher> activityResultEventDispatcherProvider, Provider<DefaultSnackBarUtil> defaultSnackBarUtilProvider, Provider<LeaderboardsExperimentPresenter> leaderboardsPresenterProvider, Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider, Provider<ExtraViewContainer> extraViewContainerProvider, Provider<ChatSpammerDebugPresenter> chatSpammerDebugPresenterProvider, Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<EmotePickerPresenter> emotePickerPresenterProvider, Provider<PrivateCalloutsChatActions> privateCalloutsChatActionsProvider, Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider, Provider<CreatorGoalsBannerPresenter> creatorGoalsBannerPresenterProvider, Provider<CreatorGoalsDebugPresenter> creatorGoalsDebugPresenterProvider, Provider<SubsCtaExperiment> subsCtaExperimentProvider, Provider<SubGoalDetailDialogPresenter> subGoalDetailDialogPresenterProvider, Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider, Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider) {
        // The argument order here must follow the constructor's parameter list. All sixty
        // parameter types are distinct, so the compiler rejects a swap of two providers unless one
        // declared type is assignable to the other.
        return new ChatViewPresenter_Factory(activityProvider, toastUtilProvider, chatUtilProvider, chatTrackerProvider, whispersTrackerProvider, accountManagerProvider, fragmentRouterProvider, whisperRouterProvider, resubNotificationPinnedMessagePresenterProvider, raidsPresenterProvider, chatHeaderPresenterProvider, liveChatSourceProvider, chatDialogRouterProvider, extensionsPagerPresenterOptionalProvider, chatRulesPresenterProvider, messageInputPromptPresenterProvider, chatConnectionControllerProvider, chatFiltersTrackerProvider, chatFiltersConfirmationPresenterProvider, chatFilterPreferencesProvider, viewerListPresenterProvider, subscriptionRouterProvider, giftSubPinnedMessagePresenterProvider, chatMessageInputViewPresenterProvider, profileRouterProvider, chatViewConfigurationProvider, buildConfigUtilProvider, emailRouterProvider, pollsPresenterProvider, pollsStateObserverProvider, moderationActionBottomSheetPresenterProvider, bannedChatPresenterProvider, unbanRequestPresenterProvider, communityHighlightPresenterProvider, copyToClipboardHelperProvider, emoteFetcherProvider, chatCommandInterceptorCoordinatorProvider, hypeTrainPresenterProvider, creatorPinnedChatMessagePresenterProvider, chatPropertiesProvider, communityPointsDataProvider, chatUserDialogProvider, debugViewPresenterProvider, screenNameProvider, activityResultEventDispatcherProvider, defaultSnackBarUtilProvider, leaderboardsPresenterProvider, bottomSheetViewDelegateProvider, extraViewContainerProvider, chatSpammerDebugPresenterProvider, reportDialogRouterProvider, emotePickerPresenterProvider, privateCalloutsChatActionsProvider, leaderboardsHeaderStateConsumerProvider, creatorGoalsBannerPresenterProvider, creatorGoalsDebugPresenterProvider, subsCtaExperimentProvider, subGoalDetailDialogPresenterProvider, theatreOverlaySubscribeButtonDebugPresenterProvider, subsCtaLeaderboardExperimentProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved. get() calls it after
     * resolving the providers, and because it is public and static, code holding concrete objects
     * can also call it without a factory instance. Three parameters stay typed as Provider:
     * chatSpammerDebugPresenterProvider at position 50, creatorGoalsDebugPresenterProvider at 56
     * and theatreOverlaySubscribeButtonDebugPresenterProvider at 59. Callers must pass providers
     * for these, not instances.
     */
    public static ChatViewPresenter newInstance(FragmentActivity activity, ToastUtil toastUtil, ChatUtil chatUtil, ChatTracker chatTracker, WhispersTracker whispersTracker, TwitchAccountManager accountManager, IFragmentRouter fragmentRouter, WhisperRouter whisperRouter, ResubNotificationPinnedMessagePresenter resubNotificationPinnedMessagePresenter, RaidsPresenter raidsPresenter, ChatHeaderPresenter chatHeaderPresenter, LiveChatSource liveChatSource, ChatDialogRouter chatDialogRouter, Optional<ExtensionsPagerPresenter> extensionsPagerPresenterOptional, ChatRulesPresenter chatRulesPresenter, MessageInputPromptPresenter messageInputPromptPresenter, ChatConnectionController chatConnectionController, ChatFiltersTracker chatFiltersTracker, ChatFiltersConfirmationPresenter chatFiltersConfirmationPresenter, ChatFiltersPreferenceFile chatFilterPreferences, ViewerListPresenter viewerListPresenter, SubscriptionRouter subscriptionRouter, GiftSubPinnedMessagePresenter giftSubPinnedMessagePresenter, ChatMessageInputViewPresenter chatMessageInputViewPresenter, ProfileRouter profileRouter, ChatViewConfiguration chatViewConfiguration, BuildConfigUtil buildConfigUtil, EmailRouter emailRouter, PollsPresenter pollsPresenter, PollStateObserver pollsStateObserver, ModerationActionBottomSheetPresenter moderationActionBottomSheetPresenter, BannedChatPresenter bannedChatPresenter, ComposeUnbanRequestPresenter unbanRequestPresenter, CommunityHighlightPresenter communityHighlightPresenter, CopyToClipboardHelper copyToClipboardHelper, EmoteFetcher emoteFetcher, ChatCommandInterceptorCoordinator chatCommandInterceptorCoordinator, HypeTrainPresenter hypeTrainPresenter, CreatorPinnedChatMessagePresenter creatorPinnedChatMessagePresenter, ChatPropertiesProvider chatPropertiesProvider, CommunityPointsDataProvider communityPointsDataProvider, ChatUserDialog chatUserDialog, ChatDebugViewPresenter debugViewPresenter, String screenName, ActivityResultEventDispatcher activityResultEventDispatcher, DefaultSnackBarUtil defaultSnackBarUtil, LeaderboardsExperimentPresenter leaderboardsPresenter, BottomSheetBehaviorViewDelegate bottomSheetViewDelegate, ExtraViewContainer extraViewContainer, Provider<ChatSpammerDebugPresenter> chatSpammerDebugPresenterProvider, ReportDialogRouter reportDialogRouter, EmotePickerPresenter emotePickerPresenter, PrivateCalloutsChatActions privateCalloutsChatActions, LeaderboardsHeaderStateConsumer leaderboardsHeaderStateConsumer, CreatorGoalsBannerPresenter creatorGoalsBannerPresenter, Provider<CreatorGoalsDebugPresenter> creatorGoalsDebugPresenterProvider, SubsCtaExperiment subsCtaExperiment, SubGoalDetailDialogPresenter subGoalDetailDialogPresenter, Provider<TheatreOverlaySubscribeButtonDebugPresenter> theatreOverlaySubscribeButtonDebugPresenterProvider, SubsCtaLeaderboardExperiment subsCtaLeaderboardExperiment) {
        // This is the only call to ChatViewPresenter's constructor in this file. Adding, removing
        // or reordering a constructor parameter requires the same change here, in this method's
        // signature, in get(), in create(), in the factory constructor and in the field list.
        // Otherwise compilation fails at whichever call no longer matches.
        return new ChatViewPresenter(activity, toastUtil, chatUtil, chatTracker, whispersTracker, accountManager, fragmentRouter, whisperRouter, resubNotificationPinnedMessagePresenter, raidsPresenter, chatHeaderPresenter, liveChatSource, chatDialogRouter, extensionsPagerPresenterOptional, chatRulesPresenter, messageInputPromptPresenter, chatConnectionController, chatFiltersTracker, chatFiltersConfirmationPresenter, chatFilterPreferences, viewerListPresenter, subscriptionRouter, giftSubPinnedMessagePresenter, chatMessageInputViewPresenter, profileRouter, chatViewConfiguration, buildConfigUtil, emailRouter, pollsPresenter, pollsStateObserver, moderationActionBottomSheetPresenter, bannedChatPresenter, unbanRequestPresenter, communityHighlightPresenter, copyToClipboardHelper, emoteFetcher, chatCommandInterceptorCoordinator, hypeTrainPresenter, creatorPinnedChatMessagePresenter, chatPropertiesProvider, communityPointsDataProvider, chatUserDialog, debugViewPresenter, screenName, activityResultEventDispatcher, defaultSnackBarUtil, leaderboardsPresenter, bottomSheetViewDelegate, extraViewContainer, chatSpammerDebugPresenterProvider, reportDialogRouter, emotePickerPresenter, privateCalloutsChatActions, leaderboardsHeaderStateConsumer, creatorGoalsBannerPresenter, creatorGoalsDebugPresenterProvider, subsCtaExperiment, subGoalDetailDialogPresenter, theatreOverlaySubscribeButtonDebugPresenterProvider, subsCtaLeaderboardExperiment);
    }
}
