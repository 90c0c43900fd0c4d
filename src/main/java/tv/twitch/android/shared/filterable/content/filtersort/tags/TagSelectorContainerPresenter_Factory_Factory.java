/*
 * Builds TagSelectorContainerPresenter.Factory objects from eight providers. These supply the
 * FragmentActivity, FiltersConfig, the tag and games APIs, an optional game name, a TagsRouter, a
 * GameModelBase and a FreeformTagsExperiment. get pulls a value from every provider on each call
 * and forwards them to newInstance, which passes them unchanged and in the same order to the
 * Factory constructor. The activity and FiltersConfig providers have the same types as those taken
 * by FilterableContentPageProvider_Factory, and the Optional<String> game name matches the one
 * taken by FilterAndSortPresenter_Factory_Factory. No state is kept beyond the stored providers.
 */
package tv.twitch.android.shared.filterable.content.filtersort.tags;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.base.GameModelBase;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.routing.routers.TagsRouter;
import tv.twitch.android.shared.api.pub.GamesApi;
import tv.twitch.android.shared.api.pub.tags.ITagApi;
import tv.twitch.android.shared.filterable.content.FiltersConfig;
import tv.twitch.android.util.Optional;

public final class TagSelectorContainerPresenter_Factory_Factory implements Factory<TagSelectorContainerPresenter.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<FiltersConfig> filtersConfigProvider;

  private final Provider<ITagApi> tagApiProvider;

  /**
   * Carries the game name as an Optional, so a missing name reaches the Factory as an Optional
   * value rather than as a separate flag.
   */
  private final Provider<Optional<String>> gameNameProvider;

  private final Provider<TagsRouter> tagsRouterProvider;

  /**
   * Unlike the name, the game model is not wrapped in Optional; get resolves it on every call,
   * just like the other seven providers.
   */
  private final Provider<GameModelBase> gameModelProvider;

  private final Provider<GamesApi> gamesApiProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  public TagSelectorContainerPresenter_Factory_Factory(
      Provider<FragmentActivity> activityProvider, Provider<FiltersConfig> filtersConfigProvider,
      Provider<ITagApi> tagApiProvider, Provider<Optional<String>> gameNameProvider,
      Provider<TagsRouter> tagsRouterProvider, Provider<GameModelBase> gameModelProvider,
      Provider<GamesApi> gamesApiProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    this.activityProvider = activityProvider;
    this.filtersConfigProvider = filtersConfigProvider;
    this.tagApiProvider = tagApiProvider;
    this.gameNameProvider = gameNameProvider;
    this.tagsRouterProvider = tagsRouterProvider;
    this.gameModelProvider = gameModelProvider;
    this.gamesApiProvider = gamesApiProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
  }

  /**
   * The order of the provider calls fixes the order in which any side effects or failures of those
   * providers occur; the first provider to throw aborts construction.
   */
  @Override
  public TagSelectorContainerPresenter.Factory get() {
    return newInstance(activityProvider.get(), filtersConfigProvider.get(), tagApiProvider.get(), gameNameProvider.get(), tagsRouterProvider.get(), gameModelProvider.get(), gamesApiProvider.get(), freeformTagsExperimentProvider.get());
  }

  /**
   * Static wiring entry point that stores the eight providers without resolving any of them.
   */
  public static TagSelectorContainerPresenter_Factory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<FiltersConfig> filtersConfigProvider,
      Provider<ITagApi> tagApiProvider, Provider<Optional<String>> gameNameProvider,
      Provider<TagsRouter> tagsRouterProvider, Provider<GameModelBase> gameModelProvider,
      Provider<GamesApi> gamesApiProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    return new TagSelectorContainerPresenter_Factory_Factory(activityProvider, filtersConfigProvider, tagApiProvider, gameNameProvider, tagsRouterProvider, gameModelProvider, gamesApiProvider, freeformTagsExperimentProvider);
  }

  /**
   * Bypasses the providers for callers that already hold resolved dependencies; the argument order
   * must match the Factory constructor, because several parameters differ only by type.
   */
  public static TagSelectorContainerPresenter.Factory newInstance(FragmentActivity activity,
      FiltersConfig filtersConfig, ITagApi tagApi, Optional<String> gameName,
      TagsRouter tagsRouter, GameModelBase gameModel, GamesApi gamesApi,
      FreeformTagsExperiment freeformTagsExperiment) {
    return new TagSelectorContainerPresenter.Factory(activity, filtersConfig, tagApi, gameName, tagsRouter, gameModel, gamesApi, freeformTagsExperiment);
  }
}
