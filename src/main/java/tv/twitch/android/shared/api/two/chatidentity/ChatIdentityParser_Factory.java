/*
 * Supplies ChatIdentityParser objects that need no dependencies. create hands back one shared
 * factory held in a nested class, while get and newInstance build a fresh parser on every call.
 */
package tv.twitch.android.shared.api.two.chatidentity;

import dagger.internal.Factory;

public final class ChatIdentityParser_Factory implements Factory<ChatIdentityParser> {
  @Override
  public ChatIdentityParser get() {
    return newInstance();
  }

  public static ChatIdentityParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatIdentityParser newInstance() {
    return new ChatIdentityParser();
  }

  private static final class InstanceHolder {
    private static final ChatIdentityParser_Factory INSTANCE = new ChatIdentityParser_Factory();
  }
}
