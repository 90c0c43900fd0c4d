/*
 * Dagger factory for the category's VideoListTracker. get() takes the header string, the game
 * string and the PageViewTracker from their three providers. It hands them, with the module, to
 * the static provideVideoListTracker, which calls the module and checks the result.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.videos.list.VideoListTracker;

public final class CategoryFragmentModule_ProvideVideoListTrackerFactory implements Factory<VideoListTracker> {
  private final CategoryFragmentModule module;

  private final Provider<String> headerProvider;

  private final Provider<String> gameProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public CategoryFragmentModule_ProvideVideoListTrackerFactory(CategoryFragmentModule module, Provider<String> headerProvider, Provider<String> gameProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.headerProvider = headerProvider;
    this.gameProvider = gameProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public VideoListTracker get() {
    // The providers are queried in argument order: header, then game, then page view tracker. The
    // module is asked again on each get().
    return provideVideoListTracker(module, headerProvider.get(), gameProvider.get(), pageViewTrackerProvider.get());
  }

  public static CategoryFragmentModule_ProvideVideoListTrackerFactory create(CategoryFragmentModule module, Provider<String> headerProvider, Provider<String> gameProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    return new CategoryFragmentModule_ProvideVideoListTrackerFactory(module, headerProvider, gameProvider, pageViewTrackerProvider);
  }

  public static VideoListTracker provideVideoListTracker(CategoryFragmentModule instance, String header, String game, PageViewTracker pageViewTracker) {
    // checkNotNullFromProvides throws if the module's method returns null, so this factory never
    // hands out a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoListTracker(header, game, pageViewTracker));
  }
}
