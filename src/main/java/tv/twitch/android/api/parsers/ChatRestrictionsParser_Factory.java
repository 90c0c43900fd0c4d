/*
 * Supplies ChatRestrictionsParser to Dagger; since it takes no dependencies, get() delegates to
 * newInstance() for a new parser.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class ChatRestrictionsParser_Factory implements Factory<ChatRestrictionsParser> {
  @Override
  public ChatRestrictionsParser get() {
    return newInstance();
  }

  public static ChatRestrictionsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatRestrictionsParser newInstance() {
    return new ChatRestrictionsParser();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final ChatRestrictionsParser_Factory INSTANCE = new ChatRestrictionsParser_Factory();
  }
}
