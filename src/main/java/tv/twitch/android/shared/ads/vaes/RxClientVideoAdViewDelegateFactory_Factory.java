/*
 * Supplies RxClientVideoAdViewDelegateFactory objects, which need no dependencies; create returns
 * the single factory held by InstanceHolder, created when that holder class is first loaded, and
 * each get builds a new object.
 */
package tv.twitch.android.shared.ads.vaes;

import dagger.internal.Factory;

public final class RxClientVideoAdViewDelegateFactory_Factory implements Factory<RxClientVideoAdViewDelegateFactory> {
  @Override
  public RxClientVideoAdViewDelegateFactory get() {
    return newInstance();
  }

  public static RxClientVideoAdViewDelegateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxClientVideoAdViewDelegateFactory newInstance() {
    return new RxClientVideoAdViewDelegateFactory();
  }

  private static final class InstanceHolder {
    private static final RxClientVideoAdViewDelegateFactory_Factory INSTANCE = new RxClientVideoAdViewDelegateFactory_Factory();
  }
}
