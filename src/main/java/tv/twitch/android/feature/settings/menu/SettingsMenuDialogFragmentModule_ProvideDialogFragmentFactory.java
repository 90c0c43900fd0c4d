/*
 * Supplies the DialogDismissDelegate that SettingsMenuDialogFragmentModule builds from a
 * SettingsMenuDialogFragment. get() takes a fragment from the stored provider and hands it, with
 * the module, to the static provideDialogFragment. That method calls the module's own method and
 * rejects a null result. create() does the same wiring as the constructor, and the factory keeps
 * no other state.
 */
package tv.twitch.android.feature.settings.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;

public final class SettingsMenuDialogFragmentModule_ProvideDialogFragmentFactory implements Factory<DialogDismissDelegate> {
  private final SettingsMenuDialogFragmentModule module;

  private final Provider<SettingsMenuDialogFragment> fragmentProvider;

  public SettingsMenuDialogFragmentModule_ProvideDialogFragmentFactory(
      SettingsMenuDialogFragmentModule module,
      Provider<SettingsMenuDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // A fragment is fetched on every call, so repeated get() calls repeat the module call rather
    // than reuse an earlier delegate.
    return provideDialogFragment(module, fragmentProvider.get());
  }

  public static SettingsMenuDialogFragmentModule_ProvideDialogFragmentFactory create(
      SettingsMenuDialogFragmentModule module,
      Provider<SettingsMenuDialogFragment> fragmentProvider) {
    return new SettingsMenuDialogFragmentModule_ProvideDialogFragmentFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideDialogFragment(
      SettingsMenuDialogFragmentModule instance, SettingsMenuDialogFragment fragment) {
        // If the module returns null, checkNotNullFromProvides throws instead of passing null on
        // to whatever asked for the delegate.
        return Preconditions.checkNotNullFromProvides(instance.provideDialogFragment(fragment));
  }
}
