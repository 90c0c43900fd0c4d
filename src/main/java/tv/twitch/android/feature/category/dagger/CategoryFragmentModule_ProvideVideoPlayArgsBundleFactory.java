/*
 * Dagger factory for the category screen's VideoPlayArgBundle. get() pulls the argument Bundle
 * from argsProvider and passes it, with the module, to the static provideVideoPlayArgsBundle,
 * which returns whatever the module builds from it.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class CategoryFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final CategoryFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public CategoryFragmentModule_ProvideVideoPlayArgsBundleFactory(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    // The Bundle is fetched from the provider at each call, so the module's method runs once per
    // get().
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static CategoryFragmentModule_ProvideVideoPlayArgsBundleFactory create(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    return new CategoryFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  public static VideoPlayArgBundle provideVideoPlayArgsBundle(CategoryFragmentModule instance, Bundle args) {
    return instance.provideVideoPlayArgsBundle(args);
  }
}
