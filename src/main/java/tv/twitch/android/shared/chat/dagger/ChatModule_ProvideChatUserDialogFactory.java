/*
 * Exposes the concrete ChatUserDialog as the IChatUserDialog interface. get pulls a ChatUserDialog
 * from the injected provider and hands it to ChatModule.provideChatUserDialog, whose return value
 * becomes the binding. The module decides what is returned; this factory only orders the lookup
 * and checks the result for null.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatUserDialog;
import tv.twitch.android.shared.chat.observables.ChatUserDialog;

public final class ChatModule_ProvideChatUserDialogFactory implements Factory<IChatUserDialog> {
  private final ChatModule module;

  private final Provider<ChatUserDialog> chatUserDialogProvider;

  public ChatModule_ProvideChatUserDialogFactory(ChatModule module,
      Provider<ChatUserDialog> chatUserDialogProvider) {
    this.module = module;
    this.chatUserDialogProvider = chatUserDialogProvider;
  }

  @Override
  public IChatUserDialog get() {
    return provideChatUserDialog(module, chatUserDialogProvider.get());
  }

  public static ChatModule_ProvideChatUserDialogFactory create(ChatModule module,
      Provider<ChatUserDialog> chatUserDialogProvider) {
    return new ChatModule_ProvideChatUserDialogFactory(module, chatUserDialogProvider);
  }

  public static IChatUserDialog provideChatUserDialog(ChatModule instance,
      ChatUserDialog chatUserDialog) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatUserDialog(chatUserDialog));
  }
}
