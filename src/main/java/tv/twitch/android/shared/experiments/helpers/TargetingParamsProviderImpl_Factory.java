/*
 * Dagger factory for TargetingParamsProviderImpl, which takes no dependencies, so the factory
 * holds no state and one shared factory instance serves all callers.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

public final class TargetingParamsProviderImpl_Factory implements Factory<TargetingParamsProviderImpl> {
  @Override
  public TargetingParamsProviderImpl get() {
    return newInstance();
  }

  public static TargetingParamsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetingParamsProviderImpl newInstance() {
    return new TargetingParamsProviderImpl();
  }

  /**
   * The JVM initializes this holder class once, on first use, so INSTANCE is created only when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final TargetingParamsProviderImpl_Factory INSTANCE = new TargetingParamsProviderImpl_Factory();
  }
}
