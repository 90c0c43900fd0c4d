/*
 * Fills the presenter field of an EnableTwoFactorAuthEducationFragment after the fragment already
 * exists, rather than passing the presenter through a constructor. injectMembers pulls one
 * presenter from the provider and writes it with injectPresenter.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnableTwoFactorAuthEducationFragment_MembersInjector implements MembersInjector<EnableTwoFactorAuthEducationFragment> {
    private final Provider<EnableTwoFactorAuthEducationPresenter> presenterProvider;

    public EnableTwoFactorAuthEducationFragment_MembersInjector(Provider<EnableTwoFactorAuthEducationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnableTwoFactorAuthEducationFragment> create(Provider<EnableTwoFactorAuthEducationPresenter> presenterProvider) {
        return new EnableTwoFactorAuthEducationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnableTwoFactorAuthEducationFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  /**
   * Assigns the field directly, so the fragment's presenter field must not be private. Calling
   * this again replaces any presenter set earlier.
   */
  public static void injectPresenter(EnableTwoFactorAuthEducationFragment instance,
      EnableTwoFactorAuthEducationPresenter presenter) {
    instance.presenter = presenter;
  }
}
