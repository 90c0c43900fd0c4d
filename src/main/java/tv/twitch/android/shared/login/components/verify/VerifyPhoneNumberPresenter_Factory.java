/*
 * Creates VerifyPhoneNumberPresenter objects from a view-delegate factory and a tracker. get reads
 * one value from each stored provider and passes both to newInstance, which calls the presenter
 * constructor. create is a static alias for the constructor. No presenter is kept between calls.
 */
package tv.twitch.android.shared.login.components.verify;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneNumberPresenter_Factory implements Factory<VerifyPhoneNumberPresenter> {
  private final Provider<VerifyPhoneNumberViewDelegateFactory> verifyPhoneNumberViewDelegateFactoryProvider;

  private final Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider;

  public VerifyPhoneNumberPresenter_Factory(
      Provider<VerifyPhoneNumberViewDelegateFactory> verifyPhoneNumberViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider) {
    this.verifyPhoneNumberViewDelegateFactoryProvider = verifyPhoneNumberViewDelegateFactoryProvider;
    this.verifyPhoneNumberTrackerProvider = verifyPhoneNumberTrackerProvider;
  }

  @Override
  public VerifyPhoneNumberPresenter get() {
    // Each call builds a fresh presenter. The delegate factory and tracker it receives are
    // whatever their providers return, which may be the same objects every time.
    return newInstance(verifyPhoneNumberViewDelegateFactoryProvider.get(), verifyPhoneNumberTrackerProvider.get());
  }

  public static VerifyPhoneNumberPresenter_Factory create(
      Provider<VerifyPhoneNumberViewDelegateFactory> verifyPhoneNumberViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider) {
    return new VerifyPhoneNumberPresenter_Factory(verifyPhoneNumberViewDelegateFactoryProvider, verifyPhoneNumberTrackerProvider);
  }

  /**
   * Lets callers that have already resolved both dependencies build a presenter without any
   * provider.
   */
  public static VerifyPhoneNumberPresenter newInstance(
      VerifyPhoneNumberViewDelegateFactory verifyPhoneNumberViewDelegateFactory,
      VerifyPhoneNumberTracker verifyPhoneNumberTracker) {
    return new VerifyPhoneNumberPresenter(verifyPhoneNumberViewDelegateFactory, verifyPhoneNumberTracker);
  }
}
