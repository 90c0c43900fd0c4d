package tv.twitch.android.shared.notifications.impl;

import dagger.MembersInjector;

import tv.twitch.android.app.broadcast.BroadcastProvider;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;

/**
 * Each method assigns one field of the service directly. Those fields must be visible within the
 * package, and they stay unset until the injector runs. Nothing here checks for null or fixes the
 * order of injection.
 */
public final class TwitchFCMListenerService_MembersInjector implements MembersInjector<TwitchFCMListenerService> {

  public static void injectBroadcastProvider(TwitchFCMListenerService instance,
      BroadcastProvider broadcastProvider) {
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
