/*
 * Dagger-android subcomponent that injects a ChatUserDialogFragment; the nested Factory's create
 * receives the dialog instance as an Object and returns the injector for it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeChatUserDialogFragment$ChatUserDialogFragmentSubcomponent
    extends AndroidInjector<ChatUserDialogFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
