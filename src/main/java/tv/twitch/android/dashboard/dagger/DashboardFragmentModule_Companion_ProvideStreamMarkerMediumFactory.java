/*
 * Supplies the BookmarkMedium used for stream markers, taken from the companion's no-argument
 * provider. Because it has no inputs, create always returns the same factory held in
 * InstanceHolder.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class DashboardFragmentModule_Companion_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
  @Override
  public IVideoBookmarkApi.BookmarkMedium get() {
    return provideStreamMarkerMedium();
  }

  public static DashboardFragmentModule_Companion_ProvideStreamMarkerMediumFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium() {
    // A null BookmarkMedium from the companion raises NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideStreamMarkerMedium());
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideStreamMarkerMediumFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideStreamMarkerMediumFactory();
  }
}
