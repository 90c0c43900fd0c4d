/*
 * Dagger MembersInjector that sets the single presenter field of an EditSocialLinksFragment,
 * taking a fresh value from its Provider on each injectMembers call.
 */
package tv.twitch.android.settings.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSocialLinksFragment_MembersInjector
    implements MembersInjector<EditSocialLinksFragment> {
  private final Provider<EditSocialLinksPresenter> presenterProvider;

  public EditSocialLinksFragment_MembersInjector(Provider<EditSocialLinksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditSocialLinksFragment> create(Provider<EditSocialLinksPresenter> presenterProvider) {
    return new EditSocialLinksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditSocialLinksFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditSocialLinksFragment instance,
      EditSocialLinksPresenter presenter) {
    // Direct field write without a null check, which compiles only while the field stays visible
    // to this package.
    instance.presenter = presenter;
  }
}
