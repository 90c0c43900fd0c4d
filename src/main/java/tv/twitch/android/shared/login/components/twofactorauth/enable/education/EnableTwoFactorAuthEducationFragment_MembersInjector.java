package tv.twitch.android.shared.login.components.twofactorauth.enable.education;

import dagger.MembersInjector;

public final class EnableTwoFactorAuthEducationFragment_MembersInjector implements MembersInjector<EnableTwoFactorAuthEducationFragment> {
  /**
   * Writes the presenter field directly, so this must run before the fragment first uses it.
   */
  public static void injectPresenter(EnableTwoFactorAuthEducationFragment instance,
      EnableTwoFactorAuthEducationPresenter presenter) {
    instance.presenter = presenter;
  }
}
