/*
 * Builds ChatMessageInputViewPresenter instances for Dagger by pulling each constructor dependency
 * from a javax.inject.Provider and handing the results to the presenter's constructor. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 * get() calls every stored provider and forwards the values to newInstance(), which is the one
 * place that calls the presenter constructor. Each value passes by position through the
 * constructor, create(), get(), newInstance() and the presenter constructor, so all five argument
 * lists must stay in the same order.
 */
package tv.twitch.android.shared.chat.messageinput;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.bits.BitsSpendingPresenter;
import tv.twitch.android.shared.bits.SendCheerGQLExperiment;
import tv.twitch.android.shared.bits.picker.BitsPickerPresenter;
import tv.twitch.android.shared.bits.picker.BitsPickerTracker;
import tv.twitch.android.shared.chat.ChatViewConfiguration;
import tv.twitch.android.shared.chat.automod.AutoModCheerPromptPresenter;
import tv.twitch.android.shared.chat.automod.AutoModCheerPromptViewDelegate;
import tv.twitch.android.shared.chat.events.MessageInputEvent;
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteMapProvider;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver;
import tv.twitch.android.shared.chat.settings.ChatSettingsConfig;
import tv.twitch.android.shared.chat.settings.entry.ChatSettingsPresenter;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.presenters.CommunityPointsButtonPresenter;
import tv.twitch.android.shared.community.points.presenters.CommunityPointsRewardsPresenter;
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter;
import tv.twitch.android.shared.emotes.emotepicker.EmotePickerPresenter;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.util.KeyboardUtil;
import tv.twitch.android.util.ToastUtil;

/**
 * Implements Dagger's Factory, which extends Provider, so the graph can treat this object as the
 * Provider of the presenter and call get() whenever the presenter is needed. The class holds no
 * state beyond the final provider references, so one instance can serve any number of get() calls.
 */
public final class ChatMessageInputViewPresenter_Factory implements Factory<ChatMessageInputViewPresenter> {
    /**
     * The fields are declared roughly by type name, not in constructor order, so their layout
     * gives no guide to argument positions; the constructor and get() are what fix the order.
     */
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider;
    private final Provider<AutoModCheerPromptPresenter> autoModCheerPromptPresenterProvider;
    private final Provider<AutoModCheerPromptViewDelegate.Factory> autoModCheerPromptViewDelegateFactoryProvider;
    private final Provider<BitsPickerPresenter> bitsPickerPresenterProvider;
    private final Provider<BitsPickerTracker> bitsPickerTrackerProvider;
    private final Provider<BitsSpendingPresenter.Factory> bitsSpendingPresenterFactoryProvider;
    private final Provider<ChatTrayPresenter> chatTrayPresenterProvider;
    private final Provider<ChatConnectionController> chatConnectionControllerProvider;
    private final Provider<ChatMessageInputBannersPresenter> chatMessageInputBannersPresenterProvider;
    private final Provider<ChatSettingsConfig> chatSettingsConfigProvider;
    private final Provider<ChatSettingsPresenter> chatSettingsPresenterProvider;
    private final Provider<ChatTracker> chatTrackerProvider;
    private final Provider<ChatViewConfiguration> chatViewConfigurationProvider;
    private final Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;
    /**
     * Holds the CommercePurchaseTracker provider; the field name drops the type's prefix, and its
     * value becomes the presenter's purchaseTracker argument, second to last in every argument
     * list.
     */
    private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;
    private final Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider;
    private final Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider;
    private final Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider;
    private final Provider<CommunityPointsRewardsPresenter> communityPointsRewardsPresenterProvider;
    private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;
    /**
     * This field is itself a Provider of EmoteAutoCompleteMapProvider, so get() on it yields that
     * type, not a further provider to unwrap.
     */
    private final Provider<EmoteAutoCompleteMapProvider> emoteAutoCompleteMapProvider;
    private final Provider<EmotePickerPresenter> emotePickerPresenterProvider;
    /**
     * The generic type argument ties this dispatcher to MessageInputEvent, so the Dagger binding
     * must be for EventDispatcher<MessageInputEvent>; a binding for a dispatcher of another event
     * type will not match.
     */
    private final Provider<EventDispatcher<MessageInputEvent>> eventDispatcherProvider;
    /**
     * Holds a KeyboardUtil provider under the name keyboardManager, and the presenter receives it
     * as its keyboardManager argument.
     */
    private final Provider<KeyboardUtil> keyboardManagerProvider;
    private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;
    private final Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider;
    private final Provider<SendCheerGQLExperiment> sendCheerGQLExperimentProvider;
    /**
     * Supplies the ChatSettingsTracker that the presenter takes as settingsTracker, separate from
     * chatTrackerProvider, which supplies the ChatTracker.
     */
    private final Provider<ChatSettingsTracker> settingsTrackerProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

    /**
     * Only stores each provider reference; no get() is called here, so building the factory
     * resolves no dependency and cannot fail on one. Nothing checks for null, so a null provider
     * is kept as is and fails only when get() dereferences it with a NullPointerException. The
     * parameter order here is the presenter's constructor order, and create() relies on it.
     */
    public ChatMessageInputViewPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<ChatTracker> chatTrackerProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider, Provider<CommunityPointsRewardsPresenter> communityPointsRewardsPresenterProvider, Provider<ChatMessageInputBannersPresenter> chatMessageInputBannersPresenterProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider, Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider, Provider<CommunityPointsTracker> communityPointsTrackerProvider, Provider<BitsSpendingPresenter.Factory> bitsSpendingPresenterFactoryProvider, Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider, Provider<AutoModCheerPromptPresenter> autoModCheerPromptPresenterProvider, Provider<AutoModCheerPromptViewDelegate.Factory> autoModCheerPromptViewDelegateFactoryProvider, Provider<BitsPickerPresenter> bitsPickerPresenterProvider, Provider<BitsPickerTracker> bitsPickerTrackerProvider, Provider<ChatSettingsTracker> settingsTrackerProvider, Provider<EmotePickerPresenter> emotePickerPresenterProvider, Provider<ChatSettingsPresenter> chatSettingsPresenterProvider, Provider<ChatSettingsConfig> chatSettingsConfigProvider, Provider<ToastUtil> toastUtilProvider, Provider<KeyboardUtil> keyboardManagerProvider, Provider<EmoteAutoCompleteMapProvider> emoteAutoCompleteMapProvider, Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider, Provider<ChatTrayPresenter> chatTrayPresenterProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<EventDispatcher<MessageInputEvent>> eventDispatcherProvider, Provider<ChatViewConfiguration> chatViewConfigurationProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<SendCheerGQLExperiment> sendCheerGQLExperimentProvider) {
        // The assignments follow parameter order rather than field order; each one binds a single
        // field, so a missing assignment would leave that final field unassigned and the class
        // would not compile.
        this.activityProvider = activityProvider;
        this.chatConnectionControllerProvider = chatConnectionControllerProvider;
        this.chatTrackerProvider = chatTrackerProvider;
        this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
        this.communityPointsButtonPresenterProvider = communityPointsButtonPresenterProvider;
        this.communityPointsRewardsPresenterProvider = communityPointsRewardsPresenterProvider;
        this.chatMessageInputBannersPresenterProvider = chatMessageInputBannersPresenterProvider;
        this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
        this.communityPointsPreferencesFileProvider = communityPointsPreferencesFileProvider;
        this.communityOnboardingStateObserverProvider = communityOnboardingStateObserverProvider;
        this.communityPointsTrackerProvider = communityPointsTrackerProvider;
        this.bitsSpendingPresenterFactoryProvider = bitsSpendingPresenterFactoryProvider;
        this.messageInputPromptPresenterProvider = messageInputPromptPresenterProvider;
        this.autoModCheerPromptPresenterProvider = autoModCheerPromptPresenterProvider;
        this.autoModCheerPromptViewDelegateFactoryProvider = autoModCheerPromptViewDelegateFactoryProvider;
        this.bitsPickerPresenterProvider = bitsPickerPresenterProvider;
        this.bitsPickerTrackerProvider = bitsPickerTrackerProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
        this.emotePickerPresenterProvider = emotePickerPresenterProvider;
        this.chatSettingsPresenterProvider = chatSettingsPresenterProvider;
        this.chatSettingsConfigProvider = chatSettingsConfigProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.keyboardManagerProvider = keyboardManagerProvider;
        this.emoteAutoCompleteMapProvider = emoteAutoCompleteMapProvider;
        this.chatWidgetVisibilityObserverProvider = chatWidgetVisibilityObserverProvider;
        this.chatTrayPresenterProvider = chatTrayPresenterProvider;
        this.animatedEmotesUrlUtilProvider = animatedEmotesUrlUtilProvider;
        this.landscapeChatHelperProvider = landscapeChatHelperProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.chatViewConfigurationProvider = chatViewConfigurationProvider;
        this.purchaseTrackerProvider = purchaseTrackerProvider;
        this.sendCheerGQLExperimentProvider = sendCheerGQLExperimentProvider;
    }

    /**
     * Resolves every dependency afresh on each call and builds a new presenter each time, so two
     * calls give two separate presenters. Whether the dependencies inside them are shared or
     * distinct depends on how each provider is scoped, which this class does not control.
     */
    @Override // javax.inject.Provider
    public ChatMessageInputViewPresenter get() {
        // Java evaluates the arguments left to right, so the providers are called in this exact
        // order, starting with the activity and ending with the cheer experiment. If any provider
        // throws, the call stops there, the values already obtained are dropped and no presenter
        // is built. The k-th get() here must line up with the k-th parameter of newInstance(); for
        // example, the twenty-third call, keyboardManagerProvider.get(), fills the KeyboardUtil
        // slot.
        return newInstance(this.activityProvider.get(), this.chatConnectionControllerProvider.get(), this.chatTrackerProvider.get(), this.userSubscriptionsManagerProvider.get(), this.communityPointsButtonPresenterProvider.get(), this.communityPointsRewardsPresenterProvider.get(), this.chatMessageInputBannersPresenterProvider.get(), this.activeRewardStateObserverProvider.get(), this.communityPointsPreferencesFileProvider.get(), this.communityOnboardingStateObserverProvider.get(), this.communityPointsTrackerProvider.get(), this.bitsSpendingPresenterFactoryProvider.get(), this.messageInputPromptPresenterProvider.get(), this.autoModCheerPromptPresenterProvider.get(), this.autoModCheerPromptViewDelegateFactoryProvider.get(), this.bitsPickerPresenterProvider.get(), this.bitsPickerTrackerProvider.get(), this.settingsTrackerProvider.get(), this.emotePickerPresenterProvider.get(), this.chatSettingsPresenterProvider.get(), this.chatSettingsConfigProvider.get(), this.toastUtilProvider.get(), this.keyboardManagerProvider.get(), this.emoteAutoCompleteMapProvider.get(), this.chatWidgetVisibilityObserverProvider.get(), this.chatTrayPresenterProvider.get(), this.animatedEmotesUrlUtilProvider.get(), this.landscapeChatHelperProvider.get(), this.eventDispatcherProvider.get(), this.chatViewConfigurationProvider.get(), this.purchaseTrackerProvider.get(), this.sendCheerGQLExperimentProvider.get());
    }

    /**
     * Static entry point with the same parameters, in the same order, as the constructor. Callers
     * use it to get a factory without naming the constructor; like the constructor, it only stores
     * the providers and resolves nothing.
     */
    public static ChatMessageInputViewPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<ChatTracker> chatTrackerProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<CommunityPointsButtonPresenter> communityPointsButtonPresenterProvider, Provider<CommunityPointsRewardsPresenter> communityPointsRewardsPresenterProvider, Provider<ChatMessageInputBannersPresenter> chatMessageInputBannersPresenterProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<CommunityPointsPreferencesFile> communityPointsPreferencesFileProvider, Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider, Provider<CommunityPointsTracker> communityPointsTrackerProvider, Provider<BitsSpendingPresenter.Factory> bitsSpendingPresenterFactoryProvider, Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider, Provider<AutoModCheerPromptPresenter> autoModCheerPromptPresenterProvider, Provider<AutoModCheerPromptViewDelegate.Factory> autoModCheerPromptViewDelegateFactoryProvider, Provider<BitsPickerPresenter> bitsPickerPresenterProvider, Provider<BitsPickerTracker> bitsPickerTrackerProvider, Provider<ChatSettingsTracker> settingsTrackerProvider, Provider<EmotePickerPresenter> emotePickerPresenterProvider, Provider<ChatSettingsPresenter> chatSettingsPresenterProvider, Provider<ChatSettingsConfig> chatSettingsConfigProvider, Provider<ToastUtil> toastUtilProvider, Provider<KeyboardUtil> keyboardManagerProvider, Provider<EmoteAutoCompleteMapProvider> emoteAutoCompleteMapProvider, Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider, Provider<ChatTrayPresenter> chatTrayPresenterProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<EventDispatcher<MessageInputEvent>> eventDispatcherProvider, Provider<ChatViewConfiguration> chatViewConfigurationProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<SendCheerGQLExperiment> sendCheerGQLExperimentProvider) {
        // Forwards every provider by position, so this list must follow the constructor's
        // parameter order; moving one argument shifts every value after it.
        return new ChatMessageInputViewPresenter_Factory(activityProvider, chatConnectionControllerProvider, chatTrackerProvider, userSubscriptionsManagerProvider, communityPointsButtonPresenterProvider, communityPointsRewardsPresenterProvider, chatMessageInputBannersPresenterProvider, activeRewardStateObserverProvider, communityPointsPreferencesFileProvider, communityOnboardingStateObserverProvider, communityPointsTrackerProvider, bitsSpendingPresenterFactoryProvider, messageInputPromptPresenterProvider, autoModCheerPromptPresenterProvider, autoModCheerPromptViewDelegateFactoryProvider, bitsPickerPresenterProvider, bitsPickerTrackerProvider, settingsTrackerProvider, emotePickerPresenterProvider, chatSettingsPresenterProvider, chatSettingsConfigProvider, toastUtilProvider, keyboardManagerProvider, emoteAutoCompleteMapProvider, chatWidgetVisibilityObserverProvider, chatTrayPresenterProvider, animatedEmotesUrlUtilProvider, landscapeChatHelperProvider, eventDispatcherProvider, chatViewConfigurationProvider, purchaseTrackerProvider, sendCheerGQLExperimentProvider);
    }

    /**
     * Builds the presenter from values that already exist, with no providers involved, so a caller
     * that holds every dependency can construct one directly. get() also ends here, which makes
     * this the single point where the constructor is invoked.
     */
    public static ChatMessageInputViewPresenter newInstance(FragmentActivity activity, ChatConnectionController chatConnectionController, ChatTracker chatTracker, UserSubscriptionsManager userSubscriptionsManager, CommunityPointsButtonPresenter communityPointsButtonPresenter, CommunityPointsRewardsPresenter communityPointsRewardsPresenter, ChatMessageInputBannersPresenter chatMessageInputBannersPresenter, ActiveRewardStateObserver activeRewardStateObserver, CommunityPointsPreferencesFile communityPointsPreferencesFile, CommunityOnboardingStateObserver communityOnboardingStateObserver, CommunityPointsTracker communityPointsTracker, BitsSpendingPresenter.Factory bitsSpendingPresenterFactory, MessageInputPromptPresenter messageInputPromptPresenter, AutoModCheerPromptPresenter autoModCheerPromptPresenter, AutoModCheerPromptViewDelegate.Factory autoModCheerPromptViewDelegateFactory, BitsPickerPresenter bitsPickerPresenter, BitsPickerTracker bitsPickerTracker, ChatSettingsTracker settingsTracker, EmotePickerPresenter emotePickerPresenter, ChatSettingsPresenter chatSettingsPresenter, ChatSettingsConfig chatSettingsConfig, ToastUtil toastUtil, KeyboardUtil keyboardManager, EmoteAutoCompleteMapProvider emoteAutoCompleteMapProvider, ChatWidgetVisibilityObserver chatWidgetVisibilityObserver, ChatTrayPresenter chatTrayPresenter, AnimatedEmotesUrlUtil animatedEmotesUrlUtil, LandscapeChatHelper landscapeChatHelper, EventDispatcher<MessageInputEvent> eventDispatcher, ChatViewConfiguration chatViewConfiguration, CommercePurchaseTracker purchaseTracker, SendCheerGQLExperiment sendCheerGQLExperiment) {
        // Passes the arguments straight through in the presenter constructor's order, with no
        // checks, defaults or changes, so any null given here reaches the presenter unchanged. A
        // change to the presenter constructor's parameters needs the same change here, in get(),
        // in create() and in the constructor above.
        return new ChatMessageInputViewPresenter(activity, chatConnectionController, chatTracker, userSubscriptionsManager, communityPointsButtonPresenter, communityPointsRewardsPresenter, chatMessageInputBannersPresenter, activeRewardStateObserver, communityPointsPreferencesFile, communityOnboardingStateObserver, communityPointsTracker, bitsSpendingPresenterFactory, messageInputPromptPresenter, autoModCheerPromptPresenter, autoModCheerPromptViewDelegateFactory, bitsPickerPresenter, bitsPickerTracker, settingsTracker, emotePickerPresenter, chatSettingsPresenter, chatSettingsConfig, toastUtil, keyboardManager, emoteAutoCompleteMapProvider, chatWidgetVisibilityObserver, chatTrayPresenter, animatedEmotesUrlUtil, landscapeChatHelper, eventDispatcher, chatViewConfiguration, purchaseTracker, sendCheerGQLExperiment);
    }
}
