/*
 * Builds VideoStreamSettingsParser objects, which need no dependencies, so the factory holds no
 * state and one shared instance serves every caller of create.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class VideoStreamSettingsParser_Factory implements Factory<VideoStreamSettingsParser> {
  @Override
  public VideoStreamSettingsParser get() {
    return newInstance();
  }

  public static VideoStreamSettingsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoStreamSettingsParser newInstance() {
    return new VideoStreamSettingsParser();
  }

  /**
   * INSTANCE is built once, when create first reads it, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final VideoStreamSettingsParser_Factory INSTANCE = new VideoStreamSettingsParser_Factory();
  }
}
