/*
 * Creates ConfirmMomentClaimPresenter instances for Dagger from a provider of
 * ConfirmMomentClaimViewDelegateFactory and a provider of BottomSheetBehaviorViewDelegate. get
 * resolves both providers and hands them to newInstance, which calls the presenter constructor.
 * create is the static entry point that wires the providers into the factory.
 */
package tv.twitch.android.shared.callouts;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class ConfirmMomentClaimPresenter_Factory implements Factory<ConfirmMomentClaimPresenter> {
  private final Provider<ConfirmMomentClaimViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider;

  public ConfirmMomentClaimPresenter_Factory(
      Provider<ConfirmMomentClaimViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.bottomSheetBehaviorViewDelegateProvider = bottomSheetBehaviorViewDelegateProvider;
  }

  @Override
  public ConfirmMomentClaimPresenter get() {
    // Both dependencies are resolved eagerly on every call, with no Lazy wrapping. Their
    // construction therefore happens before the presenter itself is built.
    return newInstance(viewDelegateFactoryProvider.get(), bottomSheetBehaviorViewDelegateProvider.get());
  }

  public static ConfirmMomentClaimPresenter_Factory create(
      Provider<ConfirmMomentClaimViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider) {
    return new ConfirmMomentClaimPresenter_Factory(viewDelegateFactoryProvider, bottomSheetBehaviorViewDelegateProvider);
  }

  public static ConfirmMomentClaimPresenter newInstance(
      ConfirmMomentClaimViewDelegateFactory viewDelegateFactory,
      BottomSheetBehaviorViewDelegate bottomSheetBehaviorViewDelegate) {
    return new ConfirmMomentClaimPresenter(viewDelegateFactory, bottomSheetBehaviorViewDelegate);
  }
}
