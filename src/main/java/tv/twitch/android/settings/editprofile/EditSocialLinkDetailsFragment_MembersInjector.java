/*
 * Dagger MembersInjector for EditSocialLinkDetailsFragment that sets its presenter and its
 * EditLinkRequest. It resolves one Provider per field and writes the values into the fragment's
 * fields through public static setters that can also be called on their own.
 */
package tv.twitch.android.settings.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSocialLinkDetailsFragment_MembersInjector
    implements MembersInjector<EditSocialLinkDetailsFragment> {
  private final Provider<EditSocialLinkDetailsPresenter> presenterProvider;
  private final Provider<EditLinkRequest> editLinkRequestProvider;

  public EditSocialLinkDetailsFragment_MembersInjector(Provider<EditSocialLinkDetailsPresenter> presenterProvider, Provider<EditLinkRequest> editLinkRequestProvider) {
    this.presenterProvider = presenterProvider;
    this.editLinkRequestProvider = editLinkRequestProvider;
  }

  public static MembersInjector<EditSocialLinkDetailsFragment> create(Provider<EditSocialLinkDetailsPresenter> presenterProvider, Provider<EditLinkRequest> editLinkRequestProvider) {
    return new EditSocialLinkDetailsFragment_MembersInjector(presenterProvider, editLinkRequestProvider);
  }

  @Override
  public void injectMembers(EditSocialLinkDetailsFragment instance) {
    // The presenter is resolved and assigned before the EditLinkRequest, so if the second provider
    // throws, the fragment keeps the new presenter but gets no request.
    injectPresenter(instance, presenterProvider.get());
    injectEditLinkRequest(instance, editLinkRequestProvider.get());
  }

  public static void injectPresenter(EditSocialLinkDetailsFragment instance,
      EditSocialLinkDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEditLinkRequest(EditSocialLinkDetailsFragment instance,
      EditLinkRequest editLinkRequest) {
    instance.editLinkRequest = editLinkRequest;
  }
}
