/*
 * Supplies PlayerVisibilitySubject objects, which have no dependencies. create always returns one
 * shared factory instance, yet each get still builds a new subject.
 */
package tv.twitch.android.shared.player.visibility;

import dagger.internal.Factory;

public final class PlayerVisibilitySubject_Factory implements Factory<PlayerVisibilitySubject> {
  @Override
  public PlayerVisibilitySubject get() {
    return newInstance();
  }

  public static PlayerVisibilitySubject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerVisibilitySubject newInstance() {
    return new PlayerVisibilitySubject();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create first touches this class, and does
   * so exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final PlayerVisibilitySubject_Factory INSTANCE = new PlayerVisibilitySubject_Factory();
  }
}
