/*
 * Dagger factory that builds a new NetworkManager on each get call. create returns one shared
 * factory, held in a nested class and built when it is first used.
 */
package com.amazon.ads.video;

import dagger.internal.Factory;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  @Override
  public NetworkManager get() {
    return newInstance();
  }

  public static NetworkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkManager newInstance() {
    return new NetworkManager();
  }

  private static final class InstanceHolder {
    private static final NetworkManager_Factory INSTANCE = new NetworkManager_Factory();
  }
}
