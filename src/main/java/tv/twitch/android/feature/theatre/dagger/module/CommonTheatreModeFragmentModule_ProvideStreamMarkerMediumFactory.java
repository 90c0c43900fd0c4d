/*
 * Supplies the IVideoBookmarkApi.BookmarkMedium value from the module's provideStreamMarkerMedium,
 * which takes no inputs. The factory stores only the module, and each get() asks the module again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class CommonTheatreModeFragmentModule_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideStreamMarkerMediumFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public IVideoBookmarkApi.BookmarkMedium get() {
    return provideStreamMarkerMedium(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideStreamMarkerMediumFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideStreamMarkerMediumFactory(module);
  }

  public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium(CommonTheatreModeFragmentModule module) {
    // A null medium from the module is rejected with a NullPointerException, so this factory never
    // returns one.
    return Preconditions.checkNotNullFromProvides(module.provideStreamMarkerMedium());
  }
}
