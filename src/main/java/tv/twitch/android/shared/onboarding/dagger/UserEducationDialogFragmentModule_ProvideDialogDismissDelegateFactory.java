package tv.twitch.android.shared.onboarding.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.onboarding.usereducation.UserEducationDialogFragment;

/**
 * Supplies a DialogDismissDelegate as a Dagger Factory. Each get() asks the provider for the
 * current UserEducationDialogFragment and passes it to the module's provideDialogDismissDelegate
 * method.
 */
public final class UserEducationDialogFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final UserEducationDialogFragmentModule module;

  private final Provider<UserEducationDialogFragment> fragmentProvider;

  public UserEducationDialogFragmentModule_ProvideDialogDismissDelegateFactory(
      UserEducationDialogFragmentModule module,
      Provider<UserEducationDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // A fragment is fetched on every call, and no result is cached, so each call produces a new
    // delegate from the module.
    return provideDialogDismissDelegate(module, fragmentProvider.get());
  }

  public static UserEducationDialogFragmentModule_ProvideDialogDismissDelegateFactory create(
      UserEducationDialogFragmentModule module,
      Provider<UserEducationDialogFragment> fragmentProvider) {
    return new UserEducationDialogFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
  }

  /**
   * Usable without an instance. Preconditions.checkNotNullFromProvides throws if the module
   * returns null, so callers never receive a null delegate.
   */
  public static DialogDismissDelegate provideDialogDismissDelegate(
      UserEducationDialogFragmentModule instance, UserEducationDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDismissDelegate(fragment));
  }
}
