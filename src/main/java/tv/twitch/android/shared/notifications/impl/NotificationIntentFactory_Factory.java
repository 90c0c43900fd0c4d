/*
 * Supplies NotificationIntentFactory objects to Dagger through one shared factory held in a holder
 * class that is loaded on first use.
 */
package tv.twitch.android.shared.notifications.impl;

import dagger.internal.Factory;

public final class NotificationIntentFactory_Factory implements Factory<NotificationIntentFactory> {
  @Override
  public NotificationIntentFactory get() {
    // Each get builds a new NotificationIntentFactory; only the factory object itself is shared.
    return newInstance();
  }

  public static NotificationIntentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationIntentFactory newInstance() {
    return new NotificationIntentFactory();
  }

  private static final class InstanceHolder {
    private static final NotificationIntentFactory_Factory INSTANCE = new NotificationIntentFactory_Factory();
  }
}
