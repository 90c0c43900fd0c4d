/*
 * Creates DynamicContentAdapterBinder objects for Dagger from eight providers. They cover the
 * hosting activity, player visibility, the app experience, stream item creation, recommendations,
 * resume-watching data, recommendation info, and a dispatcher for vertical selector events. get
 * asks every provider for a value on each call and passes them by position to newInstance, which
 * calls the binder's constructor. create only stores the providers in a new factory. No result is
 * cached, so each get builds a separate binder.
 */
package tv.twitch.android.feature.discovery;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider;
import tv.twitch.android.shared.recommendations.RecommendationInfoFactory;
import tv.twitch.android.shared.streams.list.StreamRecyclerItemFactory;
import tv.twitch.android.shared.verticals.adapter.VerticalSelectorEvent;

public final class DynamicContentAdapterBinder_Factory implements Factory<DynamicContentAdapterBinder> {
  /**
   * Read on every get, so a binder built later receives whatever activity the provider returns at
   * that time, not one captured when the factory was made.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PlayerVisibilityProvider> playerVisibilityProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<StreamRecyclerItemFactory> streamRecyclerItemFactoryProvider;

  private final Provider<RecommendationsHelper> recommendationsHelperProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  private final Provider<RecommendationInfoFactory> recommendationInfoFactoryProvider;

  /**
   * The type parameter ties this dispatcher to VerticalSelectorEvent, so a dispatcher of another
   * event type cannot be supplied here.
   */
  private final Provider<EventDispatcher<VerticalSelectorEvent>> verticalEventDispatcherProvider;

  public DynamicContentAdapterBinder_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PlayerVisibilityProvider> playerVisibilityProvider,
      Provider<Experience> experienceProvider,
      Provider<StreamRecyclerItemFactory> streamRecyclerItemFactoryProvider,
      Provider<RecommendationsHelper> recommendationsHelperProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<RecommendationInfoFactory> recommendationInfoFactoryProvider,
      Provider<EventDispatcher<VerticalSelectorEvent>> verticalEventDispatcherProvider) {
    this.activityProvider = activityProvider;
    this.playerVisibilityProvider = playerVisibilityProvider;
    this.experienceProvider = experienceProvider;
    this.streamRecyclerItemFactoryProvider = streamRecyclerItemFactoryProvider;
    this.recommendationsHelperProvider = recommendationsHelperProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
    this.recommendationInfoFactoryProvider = recommendationInfoFactoryProvider;
    this.verticalEventDispatcherProvider = verticalEventDispatcherProvider;
  }

  @Override
  public DynamicContentAdapterBinder get() {
    // All eight gets finish before the constructor runs, so a provider that throws stops creation
    // and no binder is built.
    return newInstance(activityProvider.get(), playerVisibilityProvider.get(), experienceProvider.get(), streamRecyclerItemFactoryProvider.get(), recommendationsHelperProvider.get(), resumeWatchingFetcherProvider.get(), recommendationInfoFactoryProvider.get(), verticalEventDispatcherProvider.get());
  }

  public static DynamicContentAdapterBinder_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PlayerVisibilityProvider> playerVisibilityProvider,
      Provider<Experience> experienceProvider,
      Provider<StreamRecyclerItemFactory> streamRecyclerItemFactoryProvider,
      Provider<RecommendationsHelper> recommendationsHelperProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<RecommendationInfoFactory> recommendationInfoFactoryProvider,
      Provider<EventDispatcher<VerticalSelectorEvent>> verticalEventDispatcherProvider) {
    // create calls no provider, so building the factory triggers no dependency work; values are
    // requested only when get runs.
    return new DynamicContentAdapterBinder_Factory(activityProvider, playerVisibilityProvider, experienceProvider, streamRecyclerItemFactoryProvider, recommendationsHelperProvider, resumeWatchingFetcherProvider, recommendationInfoFactoryProvider, verticalEventDispatcherProvider);
  }

  /**
   * Parameter order mirrors the constructor exactly, and get relies on the same order when it
   * forwards provider values.
   */
  public static DynamicContentAdapterBinder newInstance(FragmentActivity activity,
      PlayerVisibilityProvider playerVisibilityProvider, Experience experience,
      StreamRecyclerItemFactory streamRecyclerItemFactory,
      RecommendationsHelper recommendationsHelper, IResumeWatchingFetcher resumeWatchingFetcher,
      RecommendationInfoFactory recommendationInfoFactory,
      EventDispatcher<VerticalSelectorEvent> verticalEventDispatcher) {
    return new DynamicContentAdapterBinder(activity, playerVisibilityProvider, experience, streamRecyclerItemFactory, recommendationsHelper, resumeWatchingFetcher, recommendationInfoFactory, verticalEventDispatcher);
  }
}
