/*
 * Supplies the IVideoBookmarkApi.BookmarkMedium for stream markers on the stream info screen by
 * calling StreamInfoFragmentModule's provideStreamMarkerMedium(), which takes no inputs, on every
 * get().
 */
package tv.twitch.android.shared.streaminfo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class StreamInfoFragmentModule_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
  private final StreamInfoFragmentModule module;

  public StreamInfoFragmentModule_ProvideStreamMarkerMediumFactory(StreamInfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public IVideoBookmarkApi.BookmarkMedium get() {
    return provideStreamMarkerMedium(module);
  }

  public static StreamInfoFragmentModule_ProvideStreamMarkerMediumFactory create(StreamInfoFragmentModule module) {
    return new StreamInfoFragmentModule_ProvideStreamMarkerMediumFactory(module);
  }

  public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium(StreamInfoFragmentModule instance) {
    // Rejects a null BookmarkMedium from the module with a NullPointerException, so injected code
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMarkerMedium());
  }
}
