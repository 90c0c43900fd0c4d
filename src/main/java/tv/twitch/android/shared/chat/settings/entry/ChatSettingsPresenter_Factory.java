/*
 * Builds ChatSettingsPresenter objects for dependency injection. It holds one Provider for each of
 * the presenter's fifteen constructor dependencies and resolves them only when an instance is
 * requested. The providers are handed in once, through create or the constructor. Each get then
 * pulls a value from every provider and passes them to newInstance, which calls the presenter's
 * constructor. Every dependency except ToastUtil is resolved eagerly on each get, while ToastUtil
 * goes in as a Lazy that is fetched only when the presenter first asks for it. No presenter is
 * cached between calls.
 */
package tv.twitch.android.shared.chat.settings.entry;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.chat.settings.data.ChatSettingsDataProvider;
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager;
import tv.twitch.android.shared.chat.settings.data.readablecolors.NameColorHelper;
import tv.twitch.android.shared.chat.settings.followeronly.FollowerOnlySettingsPresenter;
import tv.twitch.android.shared.chat.settings.identity.ChatIdentityPresenter;
import tv.twitch.android.shared.chat.settings.slowmode.SlowModeSettingsPresenter;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.util.ToastUtil;

/**
 * As a Dagger Factory this class is usable anywhere a javax.inject Provider of
 * ChatSettingsPresenter is expected, so its parameter lists have to stay in step with the
 * presenter's constructor.
 */
public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
    /**
     * The provider fields are final and assigned only in the constructor, so one factory can serve
     * repeated get calls; their order mirrors the presenter's constructor parameters.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ChatSettingsViewDelegateFactory> chatSettingsViewDelegateFactoryProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    /**
     * This field and chatSettingsDataProvider lack the Provider suffix the other fields carry, but
     * both still hold Provider wrappers whose get must be called to reach the actual dependency.
     */
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<ChatSettingsDataProvider> chatSettingsDataProvider;
    private final Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider;
    private final Provider<NameColorHelper> nameColorHelperProvider;
    private final Provider<FollowerOnlySettingsPresenter> followersOnlySettingsPresenterProvider;
    private final Provider<SlowModeSettingsPresenter> slowModeSettingsPresenterProvider;
    private final Provider<ChatIdentityPresenter> chatIdentityPresenterProvider;
    private final Provider<SettingsRouter> settingsRouterProvider;
    private final Provider<ChatSettingsTracker> settingsTrackerProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider;
    private final Provider<Experience.Helper> experienceHelperProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is resolved until get runs; a
     * null provider is not rejected here and would surface as a NullPointerException on the first
     * get.
     */
    public ChatSettingsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<ChatSettingsViewDelegateFactory> chatSettingsViewDelegateFactoryProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<ChatSettingsDataProvider> chatSettingsDataProvider, Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider, Provider<NameColorHelper> nameColorHelperProvider, Provider<FollowerOnlySettingsPresenter> followersOnlySettingsPresenterProvider, Provider<SlowModeSettingsPresenter> slowModeSettingsPresenterProvider, Provider<ChatIdentityPresenter> chatIdentityPresenterProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<ChatSettingsTracker> settingsTrackerProvider, Provider<ToastUtil> toastUtilProvider, Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider, Provider<Experience.Helper> experienceHelperProvider) {
        this.activityProvider = activityProvider;
        this.chatSettingsViewDelegateFactoryProvider = chatSettingsViewDelegateFactoryProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
        this.chatSettingsDataProvider = chatSettingsDataProvider;
        this.userPreferencesServiceManagerProvider = userPreferencesServiceManagerProvider;
        this.nameColorHelperProvider = nameColorHelperProvider;
        this.followersOnlySettingsPresenterProvider = followersOnlySettingsPresenterProvider;
        this.slowModeSettingsPresenterProvider = slowModeSettingsPresenterProvider;
        this.chatIdentityPresenterProvider = chatIdentityPresenterProvider;
        this.settingsRouterProvider = settingsRouterProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.animatedEmotesExperimentProvider = animatedEmotesExperimentProvider;
        this.experienceHelperProvider = experienceHelperProvider;
    }

    @Override // javax.inject.Provider
    public ChatSettingsPresenter get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // constructor-parameter order, and an exception from any one stops construction before the
        // later providers run. DoubleCheck.lazy wraps the ToastUtil provider instead of calling
        // it: the returned Lazy calls the provider at most once, on its first get, and returns
        // that same instance afterwards, with concurrent first calls settled under a lock.
        return newInstance(this.activityProvider.get(), this.chatSettingsViewDelegateFactoryProvider.get(), this.twitchAccountManagerProvider.get(), this.chatPropertiesProvider.get(), this.chatSettingsDataProvider.get(), this.userPreferencesServiceManagerProvider.get(), this.nameColorHelperProvider.get(), this.followersOnlySettingsPresenterProvider.get(), this.slowModeSettingsPresenterProvider.get(), this.chatIdentityPresenterProvider.get(), this.settingsRouterProvider.get(), this.settingsTrackerProvider.get(), DoubleCheck.lazy(this.toastUtilProvider), this.animatedEmotesExperimentProvider.get(), this.experienceHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor that does nothing but forward to it, so the two
     * parameter lists must remain identical.
     */
    public static ChatSettingsPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<ChatSettingsViewDelegateFactory> chatSettingsViewDelegateFactoryProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<ChatSettingsDataProvider> chatSettingsDataProvider, Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider, Provider<NameColorHelper> nameColorHelperProvider, Provider<FollowerOnlySettingsPresenter> followersOnlySettingsPresenterProvider, Provider<SlowModeSettingsPresenter> slowModeSettingsPresenterProvider, Provider<ChatIdentityPresenter> chatIdentityPresenterProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<ChatSettingsTracker> settingsTrackerProvider, Provider<ToastUtil> toastUtilProvider, Provider<AnimatedEmotesExperiment> animatedEmotesExperimentProvider, Provider<Experience.Helper> experienceHelperProvider) {
        return new ChatSettingsPresenter_Factory(activityProvider, chatSettingsViewDelegateFactoryProvider, twitchAccountManagerProvider, chatPropertiesProvider, chatSettingsDataProvider, userPreferencesServiceManagerProvider, nameColorHelperProvider, followersOnlySettingsPresenterProvider, slowModeSettingsPresenterProvider, chatIdentityPresenterProvider, settingsRouterProvider, settingsTrackerProvider, toastUtilProvider, animatedEmotesExperimentProvider, experienceHelperProvider);
    }

    /**
     * Builds the presenter from values that are already resolved, bypassing the providers, so a
     * caller holding concrete instances and a Lazy for ToastUtil can create one directly; get is
     * this method fed with fresh provider results.
     */
    public static ChatSettingsPresenter newInstance(FragmentActivity activity, ChatSettingsViewDelegateFactory chatSettingsViewDelegateFactory, TwitchAccountManager twitchAccountManager, IChatPropertiesProvider chatPropertiesProvider, ChatSettingsDataProvider chatSettingsDataProvider, UserPreferencesServiceManager userPreferencesServiceManager, NameColorHelper nameColorHelper, FollowerOnlySettingsPresenter followerOnlySettingsPresenter, SlowModeSettingsPresenter slowModeSettingsPresenter, ChatIdentityPresenter chatIdentityPresenter, SettingsRouter settingsRouter, ChatSettingsTracker settingsTracker, Lazy<ToastUtil> lazy, AnimatedEmotesExperiment animatedEmotesExperiment, Experience.Helper helper) {
        return new ChatSettingsPresenter(activity, chatSettingsViewDelegateFactory, twitchAccountManager, chatPropertiesProvider, chatSettingsDataProvider, userPreferencesServiceManager, nameColorHelper, followerOnlySettingsPresenter, slowModeSettingsPresenter, chatIdentityPresenter, settingsRouter, settingsTracker, lazy, animatedEmotesExperiment, helper);
    }
}
