/*
 * Dagger factory for ChatHistoryParser; it needs no inputs, so get() just returns a new parser
 * from newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class ChatHistoryParser_Factory implements Factory<ChatHistoryParser> {
  @Override
  public ChatHistoryParser get() {
    return newInstance();
  }

  public static ChatHistoryParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatHistoryParser newInstance() {
    return new ChatHistoryParser();
  }

  /**
   * Initialized once, on the first create() call, so that every create() returns the same factory.
   */
  private static final class InstanceHolder {
    private static final ChatHistoryParser_Factory INSTANCE = new ChatHistoryParser_Factory();
  }
}
