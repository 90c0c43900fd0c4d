/*
 * Supplies ModerationResponseParser objects, which need no dependencies. One factory instance is
 * shared process-wide through a lazily initialised holder, while get still creates a new parser on
 * every call.
 */
package tv.twitch.android.shared.api.two.moderation;

import dagger.internal.Factory;

public final class ModerationResponseParser_Factory implements Factory<ModerationResponseParser> {
  @Override
  public ModerationResponseParser get() {
    return newInstance();
  }

  public static ModerationResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModerationResponseParser newInstance() {
    return new ModerationResponseParser();
  }

  /**
   * The holder class is loaded only on the first call to create, so the JVM builds the shared
   * factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ModerationResponseParser_Factory INSTANCE = new ModerationResponseParser_Factory();
  }
}
