/*
 * Injects a presenter into an already created PostalCodeCaptureDialogFragment by taking one from
 * the provider and writing it straight into the fragment's presenter field.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalCodeCaptureDialogFragment_MembersInjector implements MembersInjector<PostalCodeCaptureDialogFragment> {
  private final Provider<PostalCodeCaptureDialogPresenter> presenterProvider;

  public PostalCodeCaptureDialogFragment_MembersInjector(
      Provider<PostalCodeCaptureDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PostalCodeCaptureDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PostalCodeCaptureDialogFragment instance,
      PostalCodeCaptureDialogPresenter presenter) {
    // Direct field assignment means the field must stay reachable from this package under this
    // exact name.
    instance.presenter = presenter;
  }
}
