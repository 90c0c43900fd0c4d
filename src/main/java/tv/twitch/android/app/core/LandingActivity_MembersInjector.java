/*
 * Fills the injected fields of a LandingActivity from one Provider per field. The providers are
 * stored when the injector is built; injectMembers then asks each one for a value and assigns it
 * through the matching static inject method, in the order the fields are declared. The static
 * methods also let a caller set a single field directly. No value is checked for null, and each
 * provider is asked anew on every injectMembers call, so whether instances are shared depends only
 * on how each provider is bound.
 */
package tv.twitch.android.app.core;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.analytics.branch.BranchAppOpenTracker;
import tv.twitch.android.shared.fused.locale.FusedLocaleUpdater;
import tv.twitch.android.shared.navigation.ApplicationLifecycleTracker;
import tv.twitch.android.shared.navigation.IntentHandler;
import tv.twitch.android.shared.navigation.LandingTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * One provider per target field; the names pair up with the inject methods below, except that
   * trackerProvider feeds the field named tracker.
   */
  private final Provider<IntentHandler> intentHandlerProvider;
  private final Provider<ExperimentHelper> experimentHelperProvider;
  private final Provider<IBuildConfig> buildConfigProvider;
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
  private final Provider<BranchAppOpenTracker> branchAppOpenTrackerProvider;
  private final Provider<FusedLocaleUpdater> fusedLocaleUpdaterProvider;
  private final Provider<LandingTracker> trackerProvider;
  private final Provider<ReferrerPropertiesProvider> referrerPropertiesProviderProvider;
  private final Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider;

  /**
   * Only stores the providers; nothing is read from them until injectMembers runs, so building the
   * injector has no side effects.
   */
  public LandingActivity_MembersInjector(Provider<IntentHandler> intentHandlerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<IBuildConfig> buildConfigProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<BranchAppOpenTracker> branchAppOpenTrackerProvider, Provider<FusedLocaleUpdater> fusedLocaleUpdaterProvider, Provider<LandingTracker> trackerProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProviderProvider, Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider) {
    this.intentHandlerProvider = intentHandlerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.branchAppOpenTrackerProvider = branchAppOpenTrackerProvider;
    this.fusedLocaleUpdaterProvider = fusedLocaleUpdaterProvider;
    this.trackerProvider = trackerProvider;
    this.referrerPropertiesProviderProvider = referrerPropertiesProviderProvider;
    this.applicationLifecycleTrackerProvider = applicationLifecycleTrackerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; swapping two providers of the
   * same type would compile and inject the wrong values.
   */
  public static MembersInjector<LandingActivity> create(Provider<IntentHandler> intentHandlerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<IBuildConfig> buildConfigProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<BranchAppOpenTracker> branchAppOpenTrackerProvider, Provider<FusedLocaleUpdater> fusedLocaleUpdaterProvider, Provider<LandingTracker> trackerProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProviderProvider, Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider) {
    return new LandingActivity_MembersInjector(intentHandlerProvider, experimentHelperProvider, buildConfigProvider, twitchAccountManagerProvider, branchAppOpenTrackerProvider, fusedLocaleUpdaterProvider, trackerProvider, referrerPropertiesProviderProvider, applicationLifecycleTrackerProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
    injectTwitchAccountManager(instance, twitchAccountManagerProvider.get());
    injectBranchAppOpenTracker(instance, branchAppOpenTrackerProvider.get());
    injectFusedLocaleUpdater(instance, fusedLocaleUpdaterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectReferrerPropertiesProvider(instance, referrerPropertiesProviderProvider.get());
    injectApplicationLifecycleTracker(instance, applicationLifecycleTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified field each method writes. The direct assignment
   * compiles only because LandingActivity is in this package and its fields are not private.
   */
  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.intentHandler")
  public static void injectIntentHandler(LandingActivity instance, IntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.experimentHelper")
  public static void injectExperimentHelper(LandingActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.buildConfig")
  public static void injectBuildConfig(LandingActivity instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.twitchAccountManager")
  public static void injectTwitchAccountManager(LandingActivity instance,
      TwitchAccountManager twitchAccountManager) {
    instance.twitchAccountManager = twitchAccountManager;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.branchAppOpenTracker")
  public static void injectBranchAppOpenTracker(LandingActivity instance,
      BranchAppOpenTracker branchAppOpenTracker) {
    instance.branchAppOpenTracker = branchAppOpenTracker;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.fusedLocaleUpdater")
  public static void injectFusedLocaleUpdater(LandingActivity instance,
      FusedLocaleUpdater fusedLocaleUpdater) {
    instance.fusedLocaleUpdater = fusedLocaleUpdater;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.tracker")
  public static void injectTracker(LandingActivity instance, LandingTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.referrerPropertiesProvider")
  public static void injectReferrerPropertiesProvider(LandingActivity instance,
      ReferrerPropertiesProvider referrerPropertiesProvider) {
    instance.referrerPropertiesProvider = referrerPropertiesProvider;
  }

  /**
   * Last field in injectMembers order; like the others it takes the value as given, including
   * null.
   */
  @InjectedFieldSignature("tv.twitch.android.app.core.LandingActivity.applicationLifecycleTracker")
  public static void injectApplicationLifecycleTracker(LandingActivity instance,
      ApplicationLifecycleTracker applicationLifecycleTracker) {
    instance.applicationLifecycleTracker = applicationLifecycleTracker;
  }
}
