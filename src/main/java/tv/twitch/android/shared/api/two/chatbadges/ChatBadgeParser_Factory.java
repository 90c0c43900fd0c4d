/*
 * Supplies ChatBadgeParser objects to a Dagger graph from an Android Context provider. get() reads
 * the provider and passes the Context to newInstance, which calls the ChatBadgeParser constructor.
 */
package tv.twitch.android.shared.api.two.chatbadges;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatBadgeParser_Factory implements Factory<ChatBadgeParser> {
  private final Provider<Context> contextProvider;

  public ChatBadgeParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatBadgeParser get() {
    // The provider decides which Context is passed and whether it is the same each time; this
    // factory only forwards it into a new parser.
    return newInstance(contextProvider.get());
  }

  public static ChatBadgeParser_Factory create(Provider<Context> contextProvider) {
    return new ChatBadgeParser_Factory(contextProvider);
  }

  public static ChatBadgeParser newInstance(Context context) {
    return new ChatBadgeParser(context);
  }
}
