/*
 * Builds the BottomSheetBehaviorViewDelegate for the profile pager. Each get() resolves a
 * LayoutInflater from its provider and passes it to the module's
 * provideBottomSheetBehaviorViewDelegate. Nothing is cached here, so every request makes a new
 * module call with whatever inflater the provider hands back.
 */
package tv.twitch.android.feature.profile.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class ProfileViewPagerFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory implements Factory<BottomSheetBehaviorViewDelegate> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ProfileViewPagerFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory(ProfileViewPagerFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public BottomSheetBehaviorViewDelegate get() {
    return provideBottomSheetBehaviorViewDelegate(module, layoutInflaterProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory create(ProfileViewPagerFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ProfileViewPagerFragmentModule_ProvideBottomSheetBehaviorViewDelegateFactory(module, layoutInflaterProvider);
  }

  /**
   * checkNotNullFromProvides makes a null from the module fail here with a NullPointerException,
   * so callers of get() and of this static method both receive a non-null delegate.
   */
  public static BottomSheetBehaviorViewDelegate provideBottomSheetBehaviorViewDelegate(ProfileViewPagerFragmentModule instance, LayoutInflater layoutInflater) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetBehaviorViewDelegate(layoutInflater));
  }
}
