/*
 * Yields the argument Bundle of the multi-view theatre fragment. On each get(), the fragment is
 * fetched from fragmentProvider and passed to the module. The returned Bundle is checked for null,
 * so an absent argument set fails at injection rather than later.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment;

public final class MultiViewTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final MultiViewTheatreFragmentModule module;

  private final Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider;

  public MultiViewTheatreFragmentModule_ProvideArgsFactory(MultiViewTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static MultiViewTheatreFragmentModule_ProvideArgsFactory create(MultiViewTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider) {
    return new MultiViewTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * Takes the fragment as a plain argument, which lets a caller supply it directly instead of
   * through a provider.
   */
  public static Bundle provideArgs(MultiViewTheatreFragmentModule instance, MultiStreamTheatreFragment.MultiView fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
