/*
 * A Dagger Factory for ClientVideoAdPlaybackTimer, which needs no dependencies. create always
 * returns one shared factory that InstanceHolder creates lazily, while get and newInstance build a
 * new timer on every call.
 */
package com.amazon.ads.video.player;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class ClientVideoAdPlaybackTimer_Factory
    implements
      Factory<ClientVideoAdPlaybackTimer> {
  @Override
  @SuppressWarnings("nullness")
  public ClientVideoAdPlaybackTimer get() {
    return newInstance();
  }

  public static ClientVideoAdPlaybackTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientVideoAdPlaybackTimer newInstance() {
    return new ClientVideoAdPlaybackTimer();
  }

  private static final class InstanceHolder {
    private static final ClientVideoAdPlaybackTimer_Factory INSTANCE = new ClientVideoAdPlaybackTimer_Factory();
  }
}
