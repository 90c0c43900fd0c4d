/*
 * Supplies the BottomSheetModerationViewDelegate for the profile pager. get() asks
 * layoutInflaterProvider for an inflater on each call and hands it to the module's
 * provideBottomSheetModerationViewDelegate. The factory stores no delegate itself, so each
 * repeated request reaches the module.
 */
package tv.twitch.android.feature.profile.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.bottomsheet.moderation.BottomSheetModerationViewDelegate;

public final class ProfileViewPagerFragmentModule_ProvideBottomSheetModerationViewDelegateFactory implements Factory<BottomSheetModerationViewDelegate> {
  private final ProfileViewPagerFragmentModule module;

  /**
   * Resolved on each get() call, never at construction.
   */
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ProfileViewPagerFragmentModule_ProvideBottomSheetModerationViewDelegateFactory(ProfileViewPagerFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public BottomSheetModerationViewDelegate get() {
    return provideBottomSheetModerationViewDelegate(module, layoutInflaterProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideBottomSheetModerationViewDelegateFactory create(ProfileViewPagerFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ProfileViewPagerFragmentModule_ProvideBottomSheetModerationViewDelegateFactory(module, layoutInflaterProvider);
  }

  /**
   * The module's result must not be null, because checkNotNullFromProvides throws a
   * NullPointerException before the value reaches any injection site.
   */
  public static BottomSheetModerationViewDelegate provideBottomSheetModerationViewDelegate(ProfileViewPagerFragmentModule instance, LayoutInflater layoutInflater) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetModerationViewDelegate(layoutInflater));
  }
}
