/*
 * Hands out new DebugTagInjectorImpl objects, which take no dependencies, through one shared
 * factory.
 */
package tv.twitch.android.api.tags;

import dagger.internal.Factory;

public final class DebugTagInjectorImpl_Factory implements Factory<DebugTagInjectorImpl> {
  @Override
  public DebugTagInjectorImpl get() {
    return newInstance();
  }

  public static DebugTagInjectorImpl_Factory create() {
    // The factory holds no state, so one instance serves every caller, and the holder class delays
    // creating it until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static DebugTagInjectorImpl newInstance() {
    return new DebugTagInjectorImpl();
  }

  private static final class InstanceHolder {
    private static final DebugTagInjectorImpl_Factory INSTANCE = new DebugTagInjectorImpl_Factory();
  }
}
