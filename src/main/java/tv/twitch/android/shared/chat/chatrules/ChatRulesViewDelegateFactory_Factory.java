/*
 * Produces a ChatRulesViewDelegateFactory from a FragmentActivity Provider, resolving the activity
 * only when get() runs and passing it to newInstance; create and the constructor are
 * interchangeable ways to build this factory.
 */
package tv.twitch.android.shared.chat.chatrules;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRulesViewDelegateFactory_Factory implements Factory<ChatRulesViewDelegateFactory> {
  private final Provider<FragmentActivity> contextProvider;

  public ChatRulesViewDelegateFactory_Factory(Provider<FragmentActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatRulesViewDelegateFactory get() {
    // Each call creates a new delegate factory.
    return newInstance(contextProvider.get());
  }

  public static ChatRulesViewDelegateFactory_Factory create(
      Provider<FragmentActivity> contextProvider) {
    return new ChatRulesViewDelegateFactory_Factory(contextProvider);
  }

  public static ChatRulesViewDelegateFactory newInstance(FragmentActivity context) {
    return new ChatRulesViewDelegateFactory(context);
  }
}
