/*
 * Fills the injectable fields of an existing DebugSettingsDialog rather than constructing one. The
 * constructor stores twelve providers. injectMembers reads each provider once and routes the value
 * through a matching static inject method, which writes straight into the dialog's field. Three of
 * the providers yield SharedPreferences, so only their constructor slot keeps them apart, and
 * swapping two would point the dialog at the wrong store. Each static inject method can also be
 * called alone to set one field, for example in a test.
 */
package tv.twitch.android.feature.viewer.main.debug;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.age.gating.AgeGatingPreferencesFile;
import tv.twitch.android.shared.analytics.FailureThrottler;
import tv.twitch.android.shared.experiments.ExperimentCache;
import tv.twitch.android.shared.experiments.MiniExperimentFetcher;
import tv.twitch.android.shared.onboarding.OnboardingManager;
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile;
import tv.twitch.android.util.ToastUtil;

public final class DebugSettingsDialog_MembersInjector implements MembersInjector<DebugSettingsDialog> {
    /**
     * General preferences store, fed to injectPreferences. Its type alone does not set it apart
     * from the next two fields, so its constructor position is what decides which store it is.
     */
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Preferences store for chat rules, kept separate from the general store only by having its
     * own provider.
     */
    private final Provider<SharedPreferences> chatRulesPrefsProvider;
    /**
     * Preferences store for language tags, the third SharedPreferences binding and the third
     * constructor parameter.
     */
    private final Provider<SharedPreferences> languageTagPrefsProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<OnboardingManager> onboardingManagerProvider;
    private final Provider<ExperimentCache> experimentCacheProvider;
    private final Provider<MiniExperimentFetcher> miniExperimentFetcherProvider;
    /**
     * Fills the dialog's spadeFailureThrottler field, even though its type is the general
     * FailureThrottler.
     */
    private final Provider<FailureThrottler> spadeFailureThrottlerProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<CrashReporterUtil> crashReporterUtilProvider;
    private final Provider<ChatFiltersPreferenceFile> chatFiltersPreferenceFileProvider;
    private final Provider<AgeGatingPreferencesFile> ageGatingPreferencesFileProvider;

    /**
     * Takes providers rather than values, so nothing is resolved until injectMembers runs. Each
     * parameter must line up with its field assignment below, and this matters most for the three
     * SharedPreferences slots.
     */
    public DebugSettingsDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> chatRulesPrefsProvider, Provider<SharedPreferences> languageTagPrefsProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<OnboardingManager> onboardingManagerProvider, Provider<ExperimentCache> experimentCacheProvider, Provider<MiniExperimentFetcher> miniExperimentFetcherProvider, Provider<FailureThrottler> spadeFailureThrottlerProvider, Provider<ToastUtil> toastUtilProvider, Provider<CrashReporterUtil> crashReporterUtilProvider, Provider<ChatFiltersPreferenceFile> chatFiltersPreferenceFileProvider, Provider<AgeGatingPreferencesFile> ageGatingPreferencesFileProvider) {
        this.preferencesProvider = preferencesProvider;
        this.chatRulesPrefsProvider = chatRulesPrefsProvider;
        this.languageTagPrefsProvider = languageTagPrefsProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.onboardingManagerProvider = onboardingManagerProvider;
        this.experimentCacheProvider = experimentCacheProvider;
        this.miniExperimentFetcherProvider = miniExperimentFetcherProvider;
        this.spadeFailureThrottlerProvider = spadeFailureThrottlerProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.crashReporterUtilProvider = crashReporterUtilProvider;
        this.chatFiltersPreferenceFileProvider = chatFiltersPreferenceFileProvider;
        this.ageGatingPreferencesFileProvider = ageGatingPreferencesFileProvider;
    }

    @Override
    public void injectMembers(DebugSettingsDialog instance) {
        // Each provider is asked for a value once per injection, in this order. An exception from
        // any provider stops the sequence and leaves the later fields unset.
        injectPreferences(instance, preferencesProvider.get());
        injectChatRulesPrefs(instance, chatRulesPrefsProvider.get());
        injectLanguageTagPrefs(instance, languageTagPrefsProvider.get());
        injectTwitchAccountManager(instance, twitchAccountManagerProvider.get());
        injectOnboardingManager(instance, onboardingManagerProvider.get());
        injectExperimentCache(instance, experimentCacheProvider.get());
        injectMiniExperimentFetcher(instance, miniExperimentFetcherProvider.get());
        injectSpadeFailureThrottler(instance, spadeFailureThrottlerProvider.get());
        injectToastUtil(instance, toastUtilProvider.get());
        injectCrashReporterUtil(instance, crashReporterUtilProvider.get());
        injectChatFiltersPreferenceFile(instance, chatFiltersPreferenceFileProvider.get());
        injectAgeGatingPreferencesFile(instance, ageGatingPreferencesFileProvider.get());
    }

    /**
     * InjectedFieldSignature records the fully qualified field that this method writes. The
     * assignment sets the field directly from this class, so the field must not be private.
     */
    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.twitchAccountManager")
    public static void injectTwitchAccountManager(DebugSettingsDialog debugSettingsDialog, TwitchAccountManager twitchAccountManager) {
        // Plain assignment with no null check, so a null from the provider is stored as it is.
        debugSettingsDialog.twitchAccountManager = twitchAccountManager;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.onboardingManager")
    public static void injectOnboardingManager(DebugSettingsDialog debugSettingsDialog, OnboardingManager onboardingManager) {
        debugSettingsDialog.onboardingManager = onboardingManager;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.ageGatingPreferencesFile")
    public static void injectAgeGatingPreferencesFile(DebugSettingsDialog debugSettingsDialog, AgeGatingPreferencesFile ageGatingPreferencesFile) {
        debugSettingsDialog.ageGatingPreferencesFile = ageGatingPreferencesFile;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.toastUtil")
    public static void injectToastUtil(DebugSettingsDialog debugSettingsDialog, ToastUtil toastUtil) {
        debugSettingsDialog.toastUtil = toastUtil;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.crashReporterUtil")
    public static void injectCrashReporterUtil(DebugSettingsDialog debugSettingsDialog, CrashReporterUtil crashReporterUtil) {
        debugSettingsDialog.crashReporterUtil = crashReporterUtil;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.chatFiltersPreferenceFile")
    public static void injectChatFiltersPreferenceFile(DebugSettingsDialog debugSettingsDialog, ChatFiltersPreferenceFile chatFiltersPreferenceFile) {
        debugSettingsDialog.chatFiltersPreferenceFile = chatFiltersPreferenceFile;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.miniExperimentFetcher")
    public static void injectMiniExperimentFetcher(DebugSettingsDialog debugSettingsDialog, MiniExperimentFetcher miniExperimentFetcher) {
        debugSettingsDialog.miniExperimentFetcher = miniExperimentFetcher;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.experimentCache")
    public static void injectExperimentCache(DebugSettingsDialog debugSettingsDialog, ExperimentCache experimentCache) {
        debugSettingsDialog.experimentCache = experimentCache;
    }

    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.spadeFailureThrottler")
    public static void injectSpadeFailureThrottler(DebugSettingsDialog debugSettingsDialog, FailureThrottler failureThrottler) {
        // The parameter is named after its type, but the field it fills is spadeFailureThrottler.
        debugSettingsDialog.spadeFailureThrottler = failureThrottler;
    }

    /**
     * These three setters carry the Named qualifier because their shared SharedPreferences type
     * cannot tell the bindings apart by itself.
     */
    @Named
    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.languageTagPrefs")
    public static void injectLanguageTagPrefs(DebugSettingsDialog debugSettingsDialog, SharedPreferences sharedPreferences) {
        debugSettingsDialog.languageTagPrefs = sharedPreferences;
    }

    @Named
    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.chatRulesPrefs")
    public static void injectChatRulesPrefs(DebugSettingsDialog debugSettingsDialog, SharedPreferences sharedPreferences) {
        debugSettingsDialog.chatRulesPrefs = sharedPreferences;
    }

    @Named
    @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog.preferences")
    public static void injectPreferences(DebugSettingsDialog debugSettingsDialog, SharedPreferences sharedPreferences) {
        // The general store is the first field filled in injectMembers, ahead of the chat rules
        // and language tag stores.
        debugSettingsDialog.preferences = sharedPreferences;
    }
}
