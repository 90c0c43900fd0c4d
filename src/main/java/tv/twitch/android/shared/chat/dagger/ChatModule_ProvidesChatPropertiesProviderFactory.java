/*
 * Binds IChatPropertiesProvider to the concrete ChatPropertiesProvider. get resolves the concrete
 * object from the injected provider and passes it to ChatModule.providesChatPropertiesProvider,
 * returning the result once it is known to be non-null. The factory holds only the module and the
 * provider and caches nothing between calls.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.chat.observables.ChatPropertiesProvider;

public final class ChatModule_ProvidesChatPropertiesProviderFactory implements Factory<IChatPropertiesProvider> {
  private final ChatModule module;

  /**
   * A Provider of the concrete ChatPropertiesProvider, not the properties provider itself; its get
   * runs on every call to this factory's get.
   */
  private final Provider<ChatPropertiesProvider> chatPropertiesProvider;

  public ChatModule_ProvidesChatPropertiesProviderFactory(ChatModule module,
      Provider<ChatPropertiesProvider> chatPropertiesProvider) {
    this.module = module;
    this.chatPropertiesProvider = chatPropertiesProvider;
  }

  @Override
  public IChatPropertiesProvider get() {
    return providesChatPropertiesProvider(module, chatPropertiesProvider.get());
  }

  public static ChatModule_ProvidesChatPropertiesProviderFactory create(ChatModule module,
      Provider<ChatPropertiesProvider> chatPropertiesProvider) {
    return new ChatModule_ProvidesChatPropertiesProviderFactory(module, chatPropertiesProvider);
  }

  public static IChatPropertiesProvider providesChatPropertiesProvider(ChatModule instance,
      ChatPropertiesProvider chatPropertiesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatPropertiesProvider(chatPropertiesProvider));
  }
}
