/*
 * Exposes a ChatDebugViewPresenter as the IChatDebugContainer interface. get resolves the
 * presenter from the field chatDebugContainerProvider, which yields the presenter type. It passes
 * the presenter to ChatModule.providesChatDebugContainer, whose non-null return becomes the
 * binding.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.shared.chat.debug.ChatDebugViewPresenter;

public final class ChatModule_ProvidesChatDebugContainerFactory implements Factory<IChatDebugContainer> {
  private final ChatModule module;

  private final Provider<ChatDebugViewPresenter> chatDebugContainerProvider;

  public ChatModule_ProvidesChatDebugContainerFactory(ChatModule module,
      Provider<ChatDebugViewPresenter> chatDebugContainerProvider) {
    this.module = module;
    this.chatDebugContainerProvider = chatDebugContainerProvider;
  }

  @Override
  public IChatDebugContainer get() {
    return providesChatDebugContainer(module, chatDebugContainerProvider.get());
  }

  public static ChatModule_ProvidesChatDebugContainerFactory create(ChatModule module,
      Provider<ChatDebugViewPresenter> chatDebugContainerProvider) {
    return new ChatModule_ProvidesChatDebugContainerFactory(module, chatDebugContainerProvider);
  }

  public static IChatDebugContainer providesChatDebugContainer(ChatModule instance,
      ChatDebugViewPresenter chatDebugContainer) {
    // A null from the module throws a NullPointerException instead of reaching the injected
    // object.
    return Preconditions.checkNotNullFromProvides(instance.providesChatDebugContainer(chatDebugContainer));
  }
}
