/*
 * Supplies a VideoPlayArgBundle that the module builds from the argument Bundle, and the result is
 * returned without any null check here.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

/**
 * The video play arguments the page was opened with, or null when its args hold none.
 */
public final class BrowseFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final BrowseFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public BrowseFragmentModule_ProvideVideoPlayArgsBundleFactory(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    // The argument Bundle is taken from argsProvider at call time, so each injection recomputes
    // the play args from the current arguments.
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static BrowseFragmentModule_ProvideVideoPlayArgsBundleFactory create(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    return new BrowseFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  /**
   * Static, so the conversion from Bundle to play args can be run with a module alone. The Bundle
   * is handed over as received.
   */
  public static VideoPlayArgBundle provideVideoPlayArgsBundle(BrowseFragmentModule instance, Bundle args) {
    return instance.provideVideoPlayArgsBundle(args);
  }
}
