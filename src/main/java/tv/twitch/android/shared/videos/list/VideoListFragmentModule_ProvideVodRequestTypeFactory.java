/*
 * Supplies the VodRequestType that drives the video list by reading the argument Bundle from
 * argsProvider on each get() and asking the module to derive the type from it.
 */
package tv.twitch.android.shared.videos.list;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.VodRequestType;

public final class VideoListFragmentModule_ProvideVodRequestTypeFactory implements Factory<VodRequestType> {
  private final VideoListFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public VideoListFragmentModule_ProvideVodRequestTypeFactory(VideoListFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VodRequestType get() {
    return provideVodRequestType(module, argsProvider.get());
  }

  public static VideoListFragmentModule_ProvideVodRequestTypeFactory create(
      VideoListFragmentModule module, Provider<Bundle> argsProvider) {
    return new VideoListFragmentModule_ProvideVodRequestTypeFactory(module, argsProvider);
  }

  /**
   * Static entry point shared by get() and generated components; checkNotNullFromProvides throws
   * NullPointerException if the module yields null, so callers may rely on a non-null type.
   */
  public static VodRequestType provideVodRequestType(VideoListFragmentModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideVodRequestType(args));
  }
}
