package tv.twitch.android.app.core;

import dagger.MembersInjector;

import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.analytics.branch.BranchAppOpenTracker;
import tv.twitch.android.shared.fused.locale.FusedLocaleUpdater;
import tv.twitch.android.shared.navigation.ApplicationLifecycleTracker;
import tv.twitch.android.shared.navigation.IntentHandler;
import tv.twitch.android.shared.navigation.LandingTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

/**
 * Each static method stores one dependency straight into a field of the activity. The fields
 * therefore can't be private. No null check is made, so whatever value is passed is stored.
 */
public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  /**
   * Replaces any earlier value. Nothing here fixes the order of calls relative to other
   * injections.
   */
  public static void injectIntentHandler(LandingActivity instance, IntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  public static void injectExperimentHelper(LandingActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  public static void injectBuildConfig(LandingActivity instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }

  public static void injectTwitchAccountManager(LandingActivity instance,
      TwitchAccountManager twitchAccountManager) {
    instance.twitchAccountManager = twitchAccountManager;
  }

  public static void injectBranchAppOpenTracker(LandingActivity instance,
      BranchAppOpenTracker branchAppOpenTracker) {
    instance.branchAppOpenTracker = branchAppOpenTracker;
  }

  public static void injectFusedLocaleUpdater(LandingActivity instance,
      FusedLocaleUpdater fusedLocaleUpdater) {
    instance.fusedLocaleUpdater = fusedLocaleUpdater;
  }

  public static void injectTracker(LandingActivity instance, LandingTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectReferrerPropertiesProvider(LandingActivity instance,
      ReferrerPropertiesProvider referrerPropertiesProvider) {
    instance.referrerPropertiesProvider = referrerPropertiesProvider;
  }

  public static void injectApplicationLifecycleTracker(LandingActivity instance,
      ApplicationLifecycleTracker applicationLifecycleTracker) {
    instance.applicationLifecycleTracker = applicationLifecycleTracker;
  }
}
