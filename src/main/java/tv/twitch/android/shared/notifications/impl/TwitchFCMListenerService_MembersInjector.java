/*
 * Fills the dependency fields of a TwitchFCMListenerService, such as its push notification utility
 * and notification tracker, with objects taken from Dagger providers. injectMembers resolves each
 * provider once per call and passes the result to a matching static inject method that assigns one
 * field. Those methods can also be called on their own to set a single field.
 */
package tv.twitch.android.shared.notifications.impl;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastProvider;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;

public final class TwitchFCMListenerService_MembersInjector implements MembersInjector<TwitchFCMListenerService> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read again on every
   * injectMembers call.
   */
  private final Provider<BroadcastProvider> broadcastProviderProvider;

  private final Provider<PushNotificationUtil> pushNotificationUtilProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IPushNotificationTracker> notificationTrackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  /**
   * All six providers are stored as given and none is resolved here, so building the injector
   * creates no dependencies.
   */
  public TwitchFCMListenerService_MembersInjector(Provider<BroadcastProvider> broadcastProviderProvider, Provider<PushNotificationUtil> pushNotificationUtilProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IPushNotificationTracker> notificationTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<IBuildConfig> buildConfigProvider) {
    this.broadcastProviderProvider = broadcastProviderProvider;
    this.pushNotificationUtilProvider = pushNotificationUtilProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.notificationTrackerProvider = notificationTrackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Forwards the six providers to the constructor in the same order.
   */
  public static MembersInjector<TwitchFCMListenerService> create(Provider<BroadcastProvider> broadcastProviderProvider, Provider<PushNotificationUtil> pushNotificationUtilProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IPushNotificationTracker> notificationTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<IBuildConfig> buildConfigProvider) {
    return new TwitchFCMListenerService_MembersInjector(broadcastProviderProvider, pushNotificationUtilProvider, twitchAccountManagerProvider, notificationTrackerProvider, experimentHelperProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(TwitchFCMListenerService instance) {
    // Fields are set one after another; if a provider's get throws, the fields after it stay unset
    // while the earlier ones keep their new values.
    injectBroadcastProvider(instance, broadcastProviderProvider.get());
    injectPushNotificationUtil(instance, pushNotificationUtilProvider.get());
    injectTwitchAccountManager(instance, twitchAccountManagerProvider.get());
    injectNotificationTracker(instance, notificationTrackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  public static void injectBroadcastProvider(TwitchFCMListenerService instance,
      BroadcastProvider broadcastProvider) {
    // Each static inject method writes one field directly with no checks, so the service's fields
    // must be visible in this package, and passing null leaves that field null.
    instance.broadcastProvider = broadcastProvider;
  }

  public static void injectPushNotificationUtil(TwitchFCMListenerService instance,
      PushNotificationUtil pushNotificationUtil) {
    instance.pushNotificationUtil = pushNotificationUtil;
  }

  public static void injectTwitchAccountManager(TwitchFCMListenerService instance,
      TwitchAccountManager twitchAccountManager) {
    instance.twitchAccountManager = twitchAccountManager;
  }

  public static void injectNotificationTracker(TwitchFCMListenerService instance,
      IPushNotificationTracker notificationTracker) {
    instance.notificationTracker = notificationTracker;
  }

  public static void injectExperimentHelper(TwitchFCMListenerService instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  public static void injectBuildConfig(TwitchFCMListenerService instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }
}
