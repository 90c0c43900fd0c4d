/*
 * Hands out the FragmentDelegate for the clips feed. Each get() resolves the
 * ProfileClipsFeedListFragment from its provider, passes it to the module's
 * provideFragmentDelegate and returns that result. The factory keeps no delegate of its own, so
 * repeated requests each reach the module.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.FragmentDelegate;
import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment;

public final class ProfileClipsFeedListFragmentModule_ProvideFragmentDelegateFactory implements Factory<FragmentDelegate> {
  private final ProfileClipsFeedListFragmentModule module;

  private final Provider<ProfileClipsFeedListFragment> fragmentProvider;

  public ProfileClipsFeedListFragmentModule_ProvideFragmentDelegateFactory(ProfileClipsFeedListFragmentModule module, Provider<ProfileClipsFeedListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentDelegate get() {
    return provideFragmentDelegate(module, fragmentProvider.get());
  }

  public static ProfileClipsFeedListFragmentModule_ProvideFragmentDelegateFactory create(ProfileClipsFeedListFragmentModule module, Provider<ProfileClipsFeedListFragment> fragmentProvider) {
    return new ProfileClipsFeedListFragmentModule_ProvideFragmentDelegateFactory(module, fragmentProvider);
  }

  public static FragmentDelegate provideFragmentDelegate(ProfileClipsFeedListFragmentModule instance, ProfileClipsFeedListFragment fragment) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point, so null never reaches the class that asked for a FragmentDelegate.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentDelegate(fragment));
  }
}
