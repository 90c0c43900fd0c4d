/*
 * Turns a Bundle into a ChatUserDialogInfo. get resolves the Bundle from its provider and passes
 * it to ChatUserDialogFragmentModule.providesChatUserDialogInfo, which builds the info object.
 * Each get call reads the provider and calls the module again; nothing is cached.
 */
package tv.twitch.android.shared.chat.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogInfo;

public final class ChatUserDialogFragmentModule_ProvidesChatUserDialogInfoFactory implements Factory<ChatUserDialogInfo> {
  private final ChatUserDialogFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ChatUserDialogFragmentModule_ProvidesChatUserDialogInfoFactory(
      ChatUserDialogFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public ChatUserDialogInfo get() {
    return providesChatUserDialogInfo(module, argsProvider.get());
  }

  public static ChatUserDialogFragmentModule_ProvidesChatUserDialogInfoFactory create(
      ChatUserDialogFragmentModule module, Provider<Bundle> argsProvider) {
    return new ChatUserDialogFragmentModule_ProvidesChatUserDialogInfoFactory(module, argsProvider);
  }

  public static ChatUserDialogInfo providesChatUserDialogInfo(ChatUserDialogFragmentModule instance,
      Bundle args) {
    // Only a null result is rejected, with a NullPointerException; how missing Bundle entries are
    // handled is up to the module method.
    return Preconditions.checkNotNullFromProvides(instance.providesChatUserDialogInfo(args));
  }
}
