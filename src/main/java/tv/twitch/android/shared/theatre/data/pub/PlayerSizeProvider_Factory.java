/*
 * Dagger factory for PlayerSizeProvider, which needs no dependencies: InstanceHolder lazily holds
 * one shared factory, and each get() call builds a new PlayerSizeProvider.
 */
package tv.twitch.android.shared.theatre.data.pub;

import dagger.internal.Factory;

public final class PlayerSizeProvider_Factory implements Factory<PlayerSizeProvider> {
  @Override
  public PlayerSizeProvider get() {
    return newInstance();
  }

  public static PlayerSizeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerSizeProvider newInstance() {
    return new PlayerSizeProvider();
  }

  private static final class InstanceHolder {
    private static final PlayerSizeProvider_Factory INSTANCE = new PlayerSizeProvider_Factory();
  }
}
