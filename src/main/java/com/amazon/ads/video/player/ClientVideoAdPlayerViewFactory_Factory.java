/*
 * A Dagger Factory for ClientVideoAdPlayerViewFactory, which needs no dependencies. Every create
 * call returns the single factory that InstanceHolder creates lazily, yet each get call constructs
 * a new view factory.
 */
package com.amazon.ads.video.player;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class ClientVideoAdPlayerViewFactory_Factory
    implements
      Factory<ClientVideoAdPlayerViewFactory> {
  @Override
  @SuppressWarnings("nullness")
  public ClientVideoAdPlayerViewFactory get() {
    return newInstance();
  }

  public static ClientVideoAdPlayerViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientVideoAdPlayerViewFactory newInstance() {
    return new ClientVideoAdPlayerViewFactory();
  }

  private static final class InstanceHolder {
    private static final ClientVideoAdPlayerViewFactory_Factory INSTANCE = new ClientVideoAdPlayerViewFactory_Factory();
  }
}
