/*
 * Supplies EmoteModelParser to Dagger; with no inputs, each get() builds a new parser via
 * newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class EmoteModelParser_Factory implements Factory<EmoteModelParser> {
  @Override
  public EmoteModelParser get() {
    return newInstance();
  }

  public static EmoteModelParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmoteModelParser newInstance() {
    return new EmoteModelParser();
  }

  /**
   * The JVM creates this factory once, on first use by create(), and every caller then shares it.
   */
  private static final class InstanceHolder {
    private static final EmoteModelParser_Factory INSTANCE = new EmoteModelParser_Factory();
  }
}
