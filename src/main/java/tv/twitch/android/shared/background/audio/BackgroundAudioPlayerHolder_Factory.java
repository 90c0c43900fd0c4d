/*
 * Hands out new BackgroundAudioPlayerHolder objects, each built with no arguments, through a
 * single shared factory.
 */
package tv.twitch.android.shared.background.audio;

import dagger.internal.Factory;

public final class BackgroundAudioPlayerHolder_Factory implements Factory<BackgroundAudioPlayerHolder> {
  @Override
  public BackgroundAudioPlayerHolder get() {
    return newInstance();
  }

  /**
   * Always returns the same factory, which the holder class below creates once on first access.
   */
  public static BackgroundAudioPlayerHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundAudioPlayerHolder newInstance() {
    return new BackgroundAudioPlayerHolder();
  }

  private static final class InstanceHolder {
    private static final BackgroundAudioPlayerHolder_Factory INSTANCE = new BackgroundAudioPlayerHolder_Factory();
  }
}
