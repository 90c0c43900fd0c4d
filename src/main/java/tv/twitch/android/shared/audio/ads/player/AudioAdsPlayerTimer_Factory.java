/*
 * Supplies new AudioAdsPlayerTimer instances, each built with no dependencies, through one shared
 * factory object.
 */
package tv.twitch.android.shared.audio.ads.player;

import dagger.internal.Factory;

public final class AudioAdsPlayerTimer_Factory implements Factory<AudioAdsPlayerTimer> {
  @Override
  public AudioAdsPlayerTimer get() {
    return newInstance();
  }

  public static AudioAdsPlayerTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioAdsPlayerTimer newInstance() {
    return new AudioAdsPlayerTimer();
  }

  /**
   * Lazy holder: the JVM initializes this class, and so creates INSTANCE, on first use in
   * create(), and class initialization is thread-safe.
   */
  private static final class InstanceHolder {
    private static final AudioAdsPlayerTimer_Factory INSTANCE = new AudioAdsPlayerTimer_Factory();
  }
}
