/*
 * Supplies PreloadClientVideoAdPlayerViewDelegateFactory objects, which need no dependencies.
 */
package com.amazon.ads.video.player.preload;

import dagger.internal.Factory;

public final class PreloadClientVideoAdPlayerViewDelegateFactory_Factory implements Factory<PreloadClientVideoAdPlayerViewDelegateFactory> {
  @Override
  public PreloadClientVideoAdPlayerViewDelegateFactory get() {
    return newInstance();
  }

  public static PreloadClientVideoAdPlayerViewDelegateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreloadClientVideoAdPlayerViewDelegateFactory newInstance() {
    return new PreloadClientVideoAdPlayerViewDelegateFactory();
  }

  /**
   * The holder class is initialized on the first use of create(), so every create() call returns
   * the same factory, while get() still builds a new delegate factory each time.
   */
  private static final class InstanceHolder {
    private static final PreloadClientVideoAdPlayerViewDelegateFactory_Factory INSTANCE = new PreloadClientVideoAdPlayerViewDelegateFactory_Factory();
  }
}
