/*
 * Assigns eight collaborators into a SettingsActivity's fields. The constructor stores one
 * Provider per dependency, and injectMembers pulls a value from each provider and writes it
 * straight into the activity. The static inject methods each set a single field from a value the
 * caller already has, for callers that wire fields one at a time instead of going through
 * injectMembers. Nothing is cached here, so every injection asks every provider again.
 */
package tv.twitch.android.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.settings.SettingsDestination;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.LandingRouter;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.preferences.AppSettingsManager;
import tv.twitch.android.util.ToastUtil;

/**
 * Holds no state beyond the eight providers, which are final and set only in the constructor, so
 * one injector can be reused for many activities.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  private final Provider<SettingsDestination> settingsDestinationProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<PictureInPictureSettings> pictureInPictureSettingsProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<LandingRouter> landingRouterProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  /**
   * Takes the providers in the same order as the fields. All eight Provider types are distinct, so
   * swapping two arguments fails to compile. Null providers are not checked here; a null one fails
   * only when injectMembers calls get on it.
   */
  public SettingsActivity_MembersInjector(
      Provider<ToastUtil> toastUtilProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<SettingsDestination> settingsDestinationProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<PictureInPictureSettings> pictureInPictureSettingsProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<LandingRouter> landingRouterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    this.toastUtilProvider = toastUtilProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.settingsDestinationProvider = settingsDestinationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.pictureInPictureSettingsProvider = pictureInPictureSettingsProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.landingRouterProvider = landingRouterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects a null activity up front with a clear message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called exactly once per injection, in field-declaration order. If one
    // throws, the earlier fields are already written and the later ones stay unset. These direct
    // writes compile only because the activity's fields are not private.
    instance.toastUtil = toastUtilProvider.get();
    instance.appSettingsManager = appSettingsManagerProvider.get();
    instance.settingsDestination = settingsDestinationProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.pictureInPictureSettings = pictureInPictureSettingsProvider.get();
    instance.experimentHelper = experimentHelperProvider.get();
    instance.landingRouter = landingRouterProvider.get();
    instance.fragmentRouter = fragmentRouterProvider.get();
  }

  /**
   * Like the other single-field setters below, writes the given value with no null check and no
   * provider call, so the caller is responsible for obtaining the value.
   */
  public static void injectToastUtil(
      SettingsActivity instance, ToastUtil toastUtil) {
    instance.toastUtil = toastUtil;
  }

  public static void injectAppSettingsManager(
      SettingsActivity instance, AppSettingsManager appSettingsManager) {
    instance.appSettingsManager = appSettingsManager;
  }

  public static void injectSettingsDestination(
      SettingsActivity instance, SettingsDestination settingsDestination) {
    instance.settingsDestination = settingsDestination;
  }

  public static void injectAccountManager(
      SettingsActivity instance, TwitchAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPictureInPictureSettings(
      SettingsActivity instance,
      PictureInPictureSettings pictureInPictureSettings) {
    instance.pictureInPictureSettings = pictureInPictureSettings;
  }

  public static void injectExperimentHelper(
      SettingsActivity instance, ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  public static void injectLandingRouter(
      SettingsActivity instance, LandingRouter landingRouter) {
    instance.landingRouter = landingRouter;
  }

  public static void injectFragmentRouter(
      SettingsActivity instance, IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
