/*
 * Builds PushNotificationUtil objects for Dagger from two providers, one for a
 * CreatorModeExperiment and one for a NotificationIntentFactory.
 */
package tv.twitch.android.shared.notifications.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;

public final class PushNotificationUtil_Factory implements Factory<PushNotificationUtil> {
  private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;

  private final Provider<NotificationIntentFactory> notificationIntentFactoryProvider;

  public PushNotificationUtil_Factory(
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<NotificationIntentFactory> notificationIntentFactoryProvider) {
    this.creatorModeExperimentProvider = creatorModeExperimentProvider;
    this.notificationIntentFactoryProvider = notificationIntentFactoryProvider;
  }

  @Override
  public PushNotificationUtil get() {
    // Both providers are read on every get, and each call constructs a fresh PushNotificationUtil
    // from whatever they return.
    return newInstance(creatorModeExperimentProvider.get(), notificationIntentFactoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static PushNotificationUtil_Factory create(
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<NotificationIntentFactory> notificationIntentFactoryProvider) {
    return new PushNotificationUtil_Factory(creatorModeExperimentProvider, notificationIntentFactoryProvider);
  }

  /**
   * Lets callers pass ready instances and skip the providers; the arguments go to the
   * PushNotificationUtil constructor in the same order.
   */
  public static PushNotificationUtil newInstance(CreatorModeExperiment creatorModeExperiment,
      NotificationIntentFactory notificationIntentFactory) {
    return new PushNotificationUtil(creatorModeExperiment, notificationIntentFactory);
  }
}
