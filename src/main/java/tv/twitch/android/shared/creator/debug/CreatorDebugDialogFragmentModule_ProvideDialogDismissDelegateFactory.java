/*
 * Supplies a DialogDismissDelegate for Dagger by handing a CreatorDebugDialogFragment to the
 * module's provideDialogDismissDelegate method. The module instance is held directly, and the
 * fragment comes from a provider on each get() call. The result goes through a non-null check
 * before it is returned.
 */
package tv.twitch.android.shared.creator.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;

public final class CreatorDebugDialogFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final CreatorDebugDialogFragmentModule module;

  private final Provider<CreatorDebugDialogFragment> fragmentProvider;

  public CreatorDebugDialogFragmentModule_ProvideDialogDismissDelegateFactory(
      CreatorDebugDialogFragmentModule module, Provider<CreatorDebugDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Gets the fragment anew on each call and delegates to the static method, so every call runs the
   * module method again.
   */
  @Override
  public DialogDismissDelegate get() {
    return provideDialogDismissDelegate(module, fragmentProvider.get());
  }

  public static CreatorDebugDialogFragmentModule_ProvideDialogDismissDelegateFactory create(
      CreatorDebugDialogFragmentModule module,
      Provider<CreatorDebugDialogFragment> fragmentProvider) {
    return new CreatorDebugDialogFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null delegate.
   */
  public static DialogDismissDelegate provideDialogDismissDelegate(
      CreatorDebugDialogFragmentModule module, CreatorDebugDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogDismissDelegate(fragment));
  }
}
