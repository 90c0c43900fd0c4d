/*
 * Yields the argument Bundle by handing a TheatreModeFragment.Live from its provider to
 * LiveTheatreFragmentModule.provideArgs.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public final class LiveTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final LiveTheatreFragmentModule module;

  /**
   * Resolved on every get(), so the fragment must be available in the graph at the moment the
   * Bundle is requested.
   */
  private final Provider<TheatreModeFragment.Live> fragmentProvider;

  public LiveTheatreFragmentModule_ProvideArgsFactory(LiveTheatreFragmentModule module,
      Provider<TheatreModeFragment.Live> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideArgsFactory create(LiveTheatreFragmentModule module,
      Provider<TheatreModeFragment.Live> fragmentProvider) {
    return new LiveTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * A null Bundle from the module raises NullPointerException here, so callers never receive null.
   */
  public static Bundle provideArgs(LiveTheatreFragmentModule module, TheatreModeFragment.Live fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
  }
}
