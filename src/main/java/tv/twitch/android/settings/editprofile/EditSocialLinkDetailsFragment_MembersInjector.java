package tv.twitch.android.settings.editprofile;

import dagger.MembersInjector;

/**
 * Sets the presenter and edit request fields directly; both fields need package access for these
 * assignments.
 */
public final class EditSocialLinkDetailsFragment_MembersInjector
    implements MembersInjector<EditSocialLinkDetailsFragment> {
  public static void injectPresenter(EditSocialLinkDetailsFragment instance,
      EditSocialLinkDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEditLinkRequest(EditSocialLinkDetailsFragment instance,
      EditLinkRequest editLinkRequest) {
    instance.editLinkRequest = editLinkRequest;
  }
}
