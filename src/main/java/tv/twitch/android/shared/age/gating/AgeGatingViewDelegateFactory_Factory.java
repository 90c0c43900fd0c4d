/*
 * Produces AgeGatingViewDelegateFactory objects from a LayoutInflater provider and a
 * BottomSheetBehaviorViewDelegate provider. get() resolves both providers at call time and passes
 * them to newInstance, which calls the constructor. Because nothing is cached, each get() returns
 * a new factory object.
 */
package tv.twitch.android.shared.age.gating;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class AgeGatingViewDelegateFactory_Factory implements Factory<AgeGatingViewDelegateFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  /**
   * The bottom sheet delegate comes through its own provider, separate from the inflater, and is
   * resolved only when get() runs.
   */
  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;

  public AgeGatingViewDelegateFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
  }

  @Override
  public AgeGatingViewDelegateFactory get() {
    // The inflater is read before the bottom sheet delegate, matching the constructor's parameter
    // order.
    return newInstance(layoutInflaterProvider.get(), bottomSheetViewDelegateProvider.get());
  }

  public static AgeGatingViewDelegateFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider) {
    return new AgeGatingViewDelegateFactory_Factory(layoutInflaterProvider, bottomSheetViewDelegateProvider);
  }

  public static AgeGatingViewDelegateFactory newInstance(LayoutInflater layoutInflater,
      BottomSheetBehaviorViewDelegate bottomSheetViewDelegate) {
    return new AgeGatingViewDelegateFactory(layoutInflater, bottomSheetViewDelegate);
  }
}
