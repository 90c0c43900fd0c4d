/*
 * Supplies a DialogDismissDelegate for the stream info screen by passing a StreamInfoFragment to
 * StreamInfoFragmentModule's provideDialogDismissDelegate(). The factory keeps the module and a
 * fragment provider. Each get() resolves the fragment and calls the static
 * provideDialogDismissDelegate(), which also rejects a null result.
 */
package tv.twitch.android.shared.streaminfo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.streaminfo.StreamInfoFragment;

public final class StreamInfoFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final StreamInfoFragmentModule module;

  private final Provider<StreamInfoFragment> fragmentProvider;

  public StreamInfoFragmentModule_ProvideDialogDismissDelegateFactory(
      StreamInfoFragmentModule module, Provider<StreamInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is resolved at call time, so the delegate is built from whatever fragment the
    // provider supplies at that moment.
    return provideDialogDismissDelegate(module, fragmentProvider.get());
  }

  public static StreamInfoFragmentModule_ProvideDialogDismissDelegateFactory create(
      StreamInfoFragmentModule module, Provider<StreamInfoFragment> fragmentProvider) {
    return new StreamInfoFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideDialogDismissDelegate(
      StreamInfoFragmentModule instance, StreamInfoFragment fragment) {
    // A null delegate from the module causes a NullPointerException here instead of a later
    // failure when a dismiss is attempted.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDismissDelegate(fragment));
  }
}
