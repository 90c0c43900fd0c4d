/*
 * Dagger Factory that builds MainSettingsPresenter from thirteen dependencies, each held as its
 * own Provider. get() resolves every provider and passes the results by position to newInstance,
 * which calls the presenter constructor, so each get() yields a new presenter with newly obtained
 * dependencies. create is the static entry point that generated component code uses to wire in the
 * providers. newInstance lets callers that already hold the dependencies skip the providers
 * entirely.
 */
package tv.twitch.android.settings.main;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;

public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  /**
   * The hosting activity is injected like any other dependency, so the presenter receives
   * whichever FragmentActivity the enclosing component binds.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<MenuAdapterBinder> adapterBinderProvider;

  private final Provider<SettingsTracker> settingsTrackerProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  /**
   * The experiment helpers are only passed through here, and this factory reads nothing from them
   * and makes no choices based on them.
   */
  private final Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider;

  private final Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider;

  private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;

  private final Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  /**
   * buildConfigProvider and buildConfigUtilProvider are separate bindings of different types and
   * reach the presenter as separate arguments.
   */
  private final Provider<IBuildConfig> buildConfigProvider;

  /**
   * Stores the thirteen providers without calling any of them, so no dependency is created until
   * get() runs.
   */
  public MainSettingsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<MenuAdapterBinder> adapterBinderProvider,
      Provider<SettingsTracker> settingsTrackerProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider,
      Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.activityProvider = activityProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.settingsTrackerProvider = settingsTrackerProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.primeLinkingExperimentProvider = primeLinkingExperimentProvider;
    this.disableAudioOnlyExperimentProvider = disableAudioOnlyExperimentProvider;
    this.creatorModeExperimentProvider = creatorModeExperimentProvider;
    this.playerSelectionExperimentProvider = playerSelectionExperimentProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // Providers are resolved left to right in constructor order. Any provider that throws aborts
    // construction after the earlier ones have already produced their values, and nothing here
    // checks for null results.
    return newInstance(activityProvider.get(), adapterBinderProvider.get(), settingsTrackerProvider.get(), buildConfigUtilProvider.get(), localeUtilProvider.get(), twitchAccountManagerProvider.get(), webViewRouterProvider.get(), primeLinkingExperimentProvider.get(), disableAudioOnlyExperimentProvider.get(), creatorModeExperimentProvider.get(), playerSelectionExperimentProvider.get(), fragmentRouterProvider.get(), buildConfigProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static method so generated code can build the
   * factory through one uniform entry point.
   */
  public static MainSettingsPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<MenuAdapterBinder> adapterBinderProvider,
      Provider<SettingsTracker> settingsTrackerProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<PrimeLinkingExperiment> primeLinkingExperimentProvider,
      Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    // Arguments are matched purely by position, so adding or reordering a dependency means
    // changing create, the constructor, get and newInstance together.
    return new MainSettingsPresenter_Factory(activityProvider, adapterBinderProvider, settingsTrackerProvider, buildConfigUtilProvider, localeUtilProvider, twitchAccountManagerProvider, webViewRouterProvider, primeLinkingExperimentProvider, disableAudioOnlyExperimentProvider, creatorModeExperimentProvider, playerSelectionExperimentProvider, fragmentRouterProvider, buildConfigProvider);
  }

  public static MainSettingsPresenter newInstance(FragmentActivity activity,
      MenuAdapterBinder adapterBinder, SettingsTracker settingsTracker,
      BuildConfigUtil buildConfigUtil, LocaleUtil localeUtil,
      TwitchAccountManager twitchAccountManager, WebViewRouter webViewRouter,
      PrimeLinkingExperiment primeLinkingExperiment,
      DisableAudioOnlyExperiment disableAudioOnlyExperiment,
      CreatorModeExperiment creatorModeExperiment,
      PlayerSelectionExperiment playerSelectionExperiment, IFragmentRouter fragmentRouter,
      IBuildConfig buildConfig) {
    // newInstance does no null checks or conversion, being a direct constructor call and the only
    // place this class creates a presenter.
    return new MainSettingsPresenter(activity, adapterBinder, settingsTracker, buildConfigUtil, localeUtil, twitchAccountManager, webViewRouter, primeLinkingExperiment, disableAudioOnlyExperiment, creatorModeExperiment, playerSelectionExperiment, fragmentRouter, buildConfig);
  }
}
