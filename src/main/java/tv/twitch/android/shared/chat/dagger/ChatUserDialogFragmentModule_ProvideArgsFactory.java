/*
 * Supplies a Bundle for a ChatUserDialogFragment. get resolves the fragment from its provider and
 * asks ChatUserDialogFragmentModule.provideArgs to produce the Bundle from it. The module method
 * decides where the Bundle comes from; this factory only sequences the lookup and the null check.
 */
package tv.twitch.android.shared.chat.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment;

public final class ChatUserDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ChatUserDialogFragmentModule module;

  private final Provider<ChatUserDialogFragment> fragmentProvider;

  public ChatUserDialogFragmentModule_ProvideArgsFactory(ChatUserDialogFragmentModule module,
      Provider<ChatUserDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static ChatUserDialogFragmentModule_ProvideArgsFactory create(
      ChatUserDialogFragmentModule module, Provider<ChatUserDialogFragment> fragmentProvider) {
    return new ChatUserDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ChatUserDialogFragmentModule instance,
      ChatUserDialogFragment fragment) {
    // A null Bundle from the module fails here with a NullPointerException, so injected code can
    // rely on a non-null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
