/*
 * Dagger factory for EmoteAssetTypeParser; it takes no dependencies, so each get() builds a fresh
 * parser through newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class EmoteAssetTypeParser_Factory implements Factory<EmoteAssetTypeParser> {
  @Override
  public EmoteAssetTypeParser get() {
    return newInstance();
  }

  public static EmoteAssetTypeParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmoteAssetTypeParser newInstance() {
    return new EmoteAssetTypeParser();
  }

  /**
   * Created on the first create() call; the JVM runs class initialization once, so every caller
   * shares it.
   */
  private static final class InstanceHolder {
    private static final EmoteAssetTypeParser_Factory INSTANCE = new EmoteAssetTypeParser_Factory();
  }
}
