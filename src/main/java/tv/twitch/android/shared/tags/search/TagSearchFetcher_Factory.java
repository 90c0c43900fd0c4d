/*
 * Assembles a TagSearchFetcher from seven providers: the refresh policy, the tag API, the tag
 * scope, the game, the language tag manager, the search API and the freeform-tags experiment.
 * create() only stores the providers. get() resolves all seven in constructor order on every call
 * and builds a new fetcher through newInstance. Scope and game arrive through providers, so they
 * reflect whatever the bindings for those types yield when get() runs.
 */
package tv.twitch.android.shared.tags.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.models.TagScope;
import tv.twitch.android.models.base.GameModelBase;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.shared.api.pub.tags.ITagApi;
import tv.twitch.android.shared.search.pub.SearchApi;
import tv.twitch.android.shared.tags.LanguageTagManager;

public final class TagSearchFetcher_Factory implements Factory<TagSearchFetcher> {
  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<ITagApi> tagApiProvider;

  private final Provider<TagScope> tagScopeProvider;

  /**
   * When this is bound to the game factory in the dagger package, which applies no null check,
   * this provider can yield null.
   */
  private final Provider<GameModelBase> gameProvider;

  private final Provider<LanguageTagManager> languageTagManagerProvider;

  private final Provider<SearchApi> searchApiProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  public TagSearchFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<ITagApi> tagApiProvider, Provider<TagScope> tagScopeProvider,
      Provider<GameModelBase> gameProvider,
      Provider<LanguageTagManager> languageTagManagerProvider,
      Provider<SearchApi> searchApiProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.tagApiProvider = tagApiProvider;
    this.tagScopeProvider = tagScopeProvider;
    this.gameProvider = gameProvider;
    this.languageTagManagerProvider = languageTagManagerProvider;
    this.searchApiProvider = searchApiProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
  }

  @Override
  public TagSearchFetcher get() {
    // Resolution order follows the constructor parameters, and a provider that throws stops
    // construction before any later provider is queried.
    return newInstance(refreshPolicyProvider.get(), tagApiProvider.get(), tagScopeProvider.get(), gameProvider.get(), languageTagManagerProvider.get(), searchApiProvider.get(), freeformTagsExperimentProvider.get());
  }

  public static TagSearchFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<ITagApi> tagApiProvider, Provider<TagScope> tagScopeProvider,
      Provider<GameModelBase> gameProvider,
      Provider<LanguageTagManager> languageTagManagerProvider,
      Provider<SearchApi> searchApiProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    return new TagSearchFetcher_Factory(refreshPolicyProvider, tagApiProvider, tagScopeProvider, gameProvider, languageTagManagerProvider, searchApiProvider, freeformTagsExperimentProvider);
  }

  /**
   * This bypasses the providers entirely. TagScope, GameModelBase and the other parameters have
   * distinct types, so swapped arguments fail to compile instead of being silently miswired.
   */
  public static TagSearchFetcher newInstance(RefreshPolicy refreshPolicy, ITagApi tagApi,
      TagScope tagScope, GameModelBase game, LanguageTagManager languageTagManager,
      SearchApi searchApi, FreeformTagsExperiment freeformTagsExperiment) {
    return new TagSearchFetcher(refreshPolicy, tagApi, tagScope, game, languageTagManager, searchApi, freeformTagsExperiment);
  }
}
