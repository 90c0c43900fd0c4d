/*
 * Supplies the items-per-request count to Dagger. The static method returns a primitive int, which
 * get boxes into an Integer, and the module's provideItemsPerRequest is called each time.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;

public final class VideoListFragmentModule_ProvideItemsPerRequestFactory implements Factory<Integer> {
  private final VideoListFragmentModule module;

  public VideoListFragmentModule_ProvideItemsPerRequestFactory(VideoListFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideItemsPerRequest(module);
  }

  public static VideoListFragmentModule_ProvideItemsPerRequestFactory create(
      VideoListFragmentModule module) {
    return new VideoListFragmentModule_ProvideItemsPerRequestFactory(module);
  }

  public static int provideItemsPerRequest(VideoListFragmentModule instance) {
    return instance.provideItemsPerRequest();
  }
}
