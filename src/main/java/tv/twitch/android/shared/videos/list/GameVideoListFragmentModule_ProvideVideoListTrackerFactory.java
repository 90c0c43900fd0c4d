/*
 * Provides a VideoListTracker for Dagger through
 * GameVideoListFragmentModule.provideVideoListTracker. The factory holds the module plus providers
 * for a header string, a game string and the page-view tracker. Each get() reads all three
 * providers and passes their values, with the module, to the static provideVideoListTracker. That
 * method rejects a null tracker.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.PageViewTracker;

public final class GameVideoListFragmentModule_ProvideVideoListTrackerFactory implements Factory<VideoListTracker> {
  private final GameVideoListFragmentModule module;

  /**
   * Both string providers share the type Provider<String>, so only their position tells header
   * from game. Swapping them in create or in the constructor would still compile but feed the
   * wrong values.
   */
  private final Provider<String> headerProvider;

  private final Provider<String> gameProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public GameVideoListFragmentModule_ProvideVideoListTrackerFactory(
      GameVideoListFragmentModule module, Provider<String> headerProvider,
      Provider<String> gameProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.headerProvider = headerProvider;
    this.gameProvider = gameProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public VideoListTracker get() {
    return provideVideoListTracker(module, headerProvider.get(), gameProvider.get(), pageViewTrackerProvider.get());
  }

  public static GameVideoListFragmentModule_ProvideVideoListTrackerFactory create(
      GameVideoListFragmentModule module, Provider<String> headerProvider,
      Provider<String> gameProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    return new GameVideoListFragmentModule_ProvideVideoListTrackerFactory(module, headerProvider, gameProvider, pageViewTrackerProvider);
  }

  public static VideoListTracker provideVideoListTracker(GameVideoListFragmentModule instance,
      String header, String game, PageViewTracker pageViewTracker) {
    // The arguments go to the module in the order header, game, page-view tracker. A null return
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoListTracker(header, game, pageViewTracker));
  }
}
