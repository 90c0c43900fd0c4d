/*
 * Produces a VideoPlayArgBundle for the video list by taking the Bundle from argsProvider on every
 * get() and delegating to the module's provideVideoPlayArgsBundle, with no caching between calls.
 */
package tv.twitch.android.shared.videos.list;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class VideoListFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
  private final VideoListFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public VideoListFragmentModule_ProvideVideoPlayArgsBundleFactory(
      VideoListFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    return provideVideoPlayArgsBundle(module, argsProvider.get());
  }

  public static VideoListFragmentModule_ProvideVideoPlayArgsBundleFactory create(
      VideoListFragmentModule module, Provider<Bundle> argsProvider) {
    return new VideoListFragmentModule_ProvideVideoPlayArgsBundleFactory(module, argsProvider);
  }

  /**
   * Unlike the sibling header and request-type factories, this passes the module's result straight
   * through without a Preconditions check, so a null from the module reaches the caller unchanged.
   */
  public static VideoPlayArgBundle provideVideoPlayArgsBundle(VideoListFragmentModule instance,
      Bundle args) {
    return instance.provideVideoPlayArgsBundle(args);
  }
}
