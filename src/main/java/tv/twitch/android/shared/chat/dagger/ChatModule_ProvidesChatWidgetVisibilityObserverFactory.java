/*
 * Binds the IChatWidgetVisibilityObserver interface by resolving the concrete
 * ChatWidgetVisibilityObserver from its provider and handing it to
 * ChatModule.providesChatWidgetVisibilityObserver. The module's return value, once checked for
 * null, is what injected code receives. create builds a factory around the provider, while the
 * static provide method can be called directly with an observer already in hand.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatWidgetVisibilityObserver;
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver;

public final class ChatModule_ProvidesChatWidgetVisibilityObserverFactory implements Factory<IChatWidgetVisibilityObserver> {
  private final ChatModule module;

  private final Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;

  public ChatModule_ProvidesChatWidgetVisibilityObserverFactory(ChatModule module,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider) {
    this.module = module;
    this.chatWidgetVisibilityObserverProvider = chatWidgetVisibilityObserverProvider;
  }

  @Override
  public IChatWidgetVisibilityObserver get() {
    // The observer is fetched first, then the module method runs; both happen on every call.
    return providesChatWidgetVisibilityObserver(module, chatWidgetVisibilityObserverProvider.get());
  }

  public static ChatModule_ProvidesChatWidgetVisibilityObserverFactory create(ChatModule module,
      Provider<ChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider) {
    return new ChatModule_ProvidesChatWidgetVisibilityObserverFactory(module, chatWidgetVisibilityObserverProvider);
  }

  public static IChatWidgetVisibilityObserver providesChatWidgetVisibilityObserver(
      ChatModule instance, ChatWidgetVisibilityObserver chatWidgetVisibilityObserver) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatWidgetVisibilityObserver(chatWidgetVisibilityObserver));
  }
}
