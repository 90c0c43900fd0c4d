/*
 * Provides ResubNotificationParser objects via a single shared factory; each get() calls the
 * no-argument constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class ResubNotificationParser_Factory implements Factory<ResubNotificationParser> {
  @Override
  public ResubNotificationParser get() {
    return newInstance();
  }

  public static ResubNotificationParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResubNotificationParser newInstance() {
    return new ResubNotificationParser();
  }

  /**
   * Lazy holder: the factory is created only when create() first reads INSTANCE, and only once.
   */
  private static final class InstanceHolder {
    private static final ResubNotificationParser_Factory INSTANCE = new ResubNotificationParser_Factory();
  }
}
