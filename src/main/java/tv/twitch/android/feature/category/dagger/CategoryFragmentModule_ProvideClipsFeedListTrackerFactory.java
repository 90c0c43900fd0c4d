/*
 * Exposes the general ClipsFeedListTracker type by passing the GameClipsFeedListTracker from
 * gameClipsFeedListTrackerProvider through the module's provideClipsFeedListTracker. Code that
 * asks for a ClipsFeedListTracker gets whatever the module derives from the game tracker, and
 * never sees the concrete game type.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.category.GameClipsFeedListTracker;
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker;

public final class CategoryFragmentModule_ProvideClipsFeedListTrackerFactory implements Factory<ClipsFeedListTracker> {
  private final CategoryFragmentModule module;

  private final Provider<GameClipsFeedListTracker> gameClipsFeedListTrackerProvider;

  public CategoryFragmentModule_ProvideClipsFeedListTrackerFactory(CategoryFragmentModule module,
      Provider<GameClipsFeedListTracker> gameClipsFeedListTrackerProvider) {
    this.module = module;
    this.gameClipsFeedListTrackerProvider = gameClipsFeedListTrackerProvider;
  }

  @Override
  public ClipsFeedListTracker get() {
    // The game tracker is resolved on each get and handed straight to the module.
    return provideClipsFeedListTracker(module, gameClipsFeedListTrackerProvider.get());
  }

  public static CategoryFragmentModule_ProvideClipsFeedListTrackerFactory create(
      CategoryFragmentModule module,
      Provider<GameClipsFeedListTracker> gameClipsFeedListTrackerProvider) {
    return new CategoryFragmentModule_ProvideClipsFeedListTrackerFactory(module, gameClipsFeedListTrackerProvider);
  }

  public static ClipsFeedListTracker provideClipsFeedListTracker(CategoryFragmentModule instance,
      GameClipsFeedListTracker gameClipsFeedListTracker) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClipsFeedListTracker(gameClipsFeedListTracker));
  }
}
