/*
 * Supplies AudioLevelProvider objects, which need no inputs; one shared factory object serves
 * every caller, while each get() still builds a new provider.
 */
package tv.twitch.android.shared.player.ads;

import dagger.internal.Factory;

public final class AudioLevelProvider_Factory implements Factory<AudioLevelProvider> {
  @Override
  public AudioLevelProvider get() {
    return newInstance();
  }

  public static AudioLevelProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioLevelProvider newInstance() {
    return new AudioLevelProvider();
  }

  /**
   * The JVM creates INSTANCE once, on first access through create().
   */
  private static final class InstanceHolder {
    private static final AudioLevelProvider_Factory INSTANCE = new AudioLevelProvider_Factory();
  }
}
