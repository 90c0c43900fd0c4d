/*
 * Supplies a new BroadcastIvsCrashGenerator on each get(), through one shared factory instance.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk;

import dagger.internal.Factory;

public final class BroadcastIvsCrashGenerator_Factory implements Factory<BroadcastIvsCrashGenerator> {
  @Override
  public BroadcastIvsCrashGenerator get() {
    return newInstance();
  }

  public static BroadcastIvsCrashGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastIvsCrashGenerator newInstance() {
    return new BroadcastIvsCrashGenerator();
  }

  /**
   * This class loads on the first create() call, so the shared factory is built lazily and only
   * once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final BroadcastIvsCrashGenerator_Factory INSTANCE = new BroadcastIvsCrashGenerator_Factory();
  }
}
