/*
 * Creates the BottomSheetBehaviorViewDelegate used by sign-up. It gets a LayoutInflater from the
 * injected provider and passes it to the module's provideBottomSheetBehaviorViewDelegate.
 */
package tv.twitch.android.login.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class SignUpFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory implements Factory<BottomSheetBehaviorViewDelegate> {
  private final SignUpFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public SignUpFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory(
      SignUpFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public BottomSheetBehaviorViewDelegate get() {
    // The inflater is requested, and the module method called, on every get(). Whether this yields
    // a new view delegate each time is decided by the module, not here.
    return provideBottomSheetBehaviorViewDelegate(module, layoutInflaterProvider.get());
  }

  public static SignUpFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory create(
      SignUpFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    return new SignUpFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory(module, layoutInflaterProvider);
  }

  public static BottomSheetBehaviorViewDelegate provideBottomSheetBehaviorViewDelegate(
      SignUpFragmentModule instance, LayoutInflater layoutInflater) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive a null view delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetBehaviorViewDelegate(layoutInflater));
  }
}
