/*
 * Provides VideoListPresenter.VideosContext for Dagger from
 * GameVideoListFragmentModule.provideVideosContext. The binding needs no other dependencies, so
 * the factory stores only the module, and each get() asks the module again and rejects a null
 * result.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameVideoListFragmentModule_ProvideVideosContextFactory implements Factory<VideoListPresenter.VideosContext> {
  private final GameVideoListFragmentModule module;

  public GameVideoListFragmentModule_ProvideVideosContextFactory(GameVideoListFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoListPresenter.VideosContext get() {
    return provideVideosContext(module);
  }

  public static GameVideoListFragmentModule_ProvideVideosContextFactory create(
      GameVideoListFragmentModule module) {
    return new GameVideoListFragmentModule_ProvideVideosContextFactory(module);
  }

  public static VideoListPresenter.VideosContext provideVideosContext(GameVideoListFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideosContext());
  }
}
