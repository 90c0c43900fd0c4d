/*
 * Supplies the CommerceProductType by asking PostalCodeCaptureDialogFragmentModule to derive it
 * from a PostalCodeCaptureDialogFragment. get() obtains the fragment from its provider and hands
 * the module and fragment to the static provideCommerceProductType, which callers holding their
 * own instances can also invoke directly.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.CommerceProductType;

public final class PostalCodeCaptureDialogFragmentModule_ProvideCommerceProductTypeFactory implements Factory<CommerceProductType> {
  private final PostalCodeCaptureDialogFragmentModule module;

  private final Provider<PostalCodeCaptureDialogFragment> fragmentProvider;

  public PostalCodeCaptureDialogFragmentModule_ProvideCommerceProductTypeFactory(
      PostalCodeCaptureDialogFragmentModule module,
      Provider<PostalCodeCaptureDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommerceProductType get() {
    // The fragment is requested from its provider on each call rather than stored, so the factory
    // keeps no fragment reference of its own.
    return provideCommerceProductType(module, fragmentProvider.get());
  }

  public static PostalCodeCaptureDialogFragmentModule_ProvideCommerceProductTypeFactory create(
      PostalCodeCaptureDialogFragmentModule module,
      Provider<PostalCodeCaptureDialogFragment> fragmentProvider) {
    return new PostalCodeCaptureDialogFragmentModule_ProvideCommerceProductTypeFactory(module, fragmentProvider);
  }

  public static CommerceProductType provideCommerceProductType(
      PostalCodeCaptureDialogFragmentModule instance,
      PostalCodeCaptureDialogFragment fragment) {
    // A null from the module method is rejected here with a NullPointerException, so users of this
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommerceProductType(fragment));
  }
}
