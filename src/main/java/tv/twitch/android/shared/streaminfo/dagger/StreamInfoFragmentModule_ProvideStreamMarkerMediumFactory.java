package tv.twitch.android.shared.streaminfo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class StreamInfoFragmentModule_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
  /**
   * Depends only on the module. A null BookmarkMedium throws instead of reaching the caller.
   */
  public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium(StreamInfoFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMarkerMedium());
  }
}
