/*
 * Builds the section header string for the video list by taking a fresh Bundle from argsProvider
 * on each get() and passing it to the module's provideSectionHeader; a null result is rejected
 * rather than handed out.
 */
package tv.twitch.android.shared.videos.list;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListFragmentModule_ProvideSectionHeaderFactory implements Factory<String> {
  private final VideoListFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public VideoListFragmentModule_ProvideSectionHeaderFactory(VideoListFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideSectionHeader(module, argsProvider.get());
  }

  public static VideoListFragmentModule_ProvideSectionHeaderFactory create(
      VideoListFragmentModule module, Provider<Bundle> argsProvider) {
    return new VideoListFragmentModule_ProvideSectionHeaderFactory(module, argsProvider);
  }

  /**
   * Static so that generated components can call the module without a factory instance;
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static String provideSectionHeader(VideoListFragmentModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionHeader(args));
  }
}
