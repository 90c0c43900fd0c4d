/*
 * Assigns the presenter and experience fields of an already created UserEducationDialogFragment
 * from their providers.
 */
package tv.twitch.android.shared.onboarding.usereducation;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class UserEducationDialogFragment_MembersInjector implements MembersInjector<UserEducationDialogFragment> {
  private final Provider<UserEducationDialogPresenter> presenterProvider;

  private final Provider<Experience> experienceProvider;

  public UserEducationDialogFragment_MembersInjector(
      Provider<UserEducationDialogPresenter> presenterProvider,
      Provider<Experience> experienceProvider) {
    this.presenterProvider = presenterProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public void injectMembers(UserEducationDialogFragment instance) {
    // Both values are fetched from their providers on every injection, presenter first. The fields
    // are written directly, so they must be visible from this package.
    injectPresenter(instance, presenterProvider.get());
    injectExperience(instance, experienceProvider.get());
  }

  public static void injectPresenter(UserEducationDialogFragment instance,
      UserEducationDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The static setters can be called on their own to set a single field without going through the
   * providers.
   */
  public static void injectExperience(UserEducationDialogFragment instance,
      Experience experience) {
    instance.experience = experience;
  }
}
