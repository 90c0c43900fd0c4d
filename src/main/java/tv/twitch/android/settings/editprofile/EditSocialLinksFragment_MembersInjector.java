package tv.twitch.android.settings.editprofile;

import dagger.MembersInjector;

public final class EditSocialLinksFragment_MembersInjector
    implements MembersInjector<EditSocialLinksFragment> {
  /**
   * Overwrites the presenter field; a later call replaces the earlier presenter.
   */
  public static void injectPresenter(EditSocialLinksFragment instance,
      EditSocialLinksPresenter presenter) {
    instance.presenter = presenter;
  }
}
