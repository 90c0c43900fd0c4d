/*
 * Dagger factory for ChatRulesParser with no dependencies; each get() returns a new parser through
 * newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class ChatRulesParser_Factory implements Factory<ChatRulesParser> {
  @Override
  public ChatRulesParser get() {
    return newInstance();
  }

  public static ChatRulesParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatRulesParser newInstance() {
    return new ChatRulesParser();
  }

  /**
   * Built lazily when create() first touches this class, and then reused by every create() call.
   */
  private static final class InstanceHolder {
    private static final ChatRulesParser_Factory INSTANCE = new ChatRulesParser_Factory();
  }
}
