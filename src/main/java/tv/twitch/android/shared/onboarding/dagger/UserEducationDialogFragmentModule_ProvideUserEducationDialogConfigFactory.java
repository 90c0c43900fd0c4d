package tv.twitch.android.shared.onboarding.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.onboarding.UserEducationDialogConfig;
import tv.twitch.android.shared.onboarding.usereducation.UserEducationDialogFragment;

/**
 * Supplies the UserEducationDialogConfig as a Dagger Factory. Each get() pulls the current
 * UserEducationDialogFragment from its provider and passes it to the module's
 * provideUserEducationDialogConfig method.
 */
public final class UserEducationDialogFragmentModule_ProvideUserEducationDialogConfigFactory implements Factory<UserEducationDialogConfig> {
  private final UserEducationDialogFragmentModule module;

  private final Provider<UserEducationDialogFragment> fragmentProvider;

  public UserEducationDialogFragmentModule_ProvideUserEducationDialogConfigFactory(
      UserEducationDialogFragmentModule module,
      Provider<UserEducationDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UserEducationDialogConfig get() {
    // A fragment is obtained on each call and no value is cached, so the module computes the
    // config every time.
    return provideUserEducationDialogConfig(module, fragmentProvider.get());
  }

  public static UserEducationDialogFragmentModule_ProvideUserEducationDialogConfigFactory create(
      UserEducationDialogFragmentModule module,
      Provider<UserEducationDialogFragment> fragmentProvider) {
    return new UserEducationDialogFragmentModule_ProvideUserEducationDialogConfigFactory(module, fragmentProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null config from the module makes
   * checkNotNullFromProvides throw rather than return null.
   */
  public static UserEducationDialogConfig provideUserEducationDialogConfig(
      UserEducationDialogFragmentModule instance, UserEducationDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEducationDialogConfig(fragment));
  }
}
