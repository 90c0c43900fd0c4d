/*
 * Produces HypeTrainApproachingExpandedPresenter instances from four Providers: a view delegate
 * factory, an emote reward adapter binder, an emote fetcher and the approaching-progress
 * presenter. The Providers are kept as final fields and left untouched until get(), which resolves
 * all four and forwards them to newInstance. newInstance is the single place that calls the
 * presenter constructor. As a result, create() followed by get() and a direct newInstance call
 * both yield the same kind of object.
 */
package tv.twitch.android.shared.hypetrain.approaching.expanded;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressPresenter;
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainEmoteRewardAdapterBinder;

public final class HypeTrainApproachingExpandedPresenter_Factory implements Factory<HypeTrainApproachingExpandedPresenter> {
  private final Provider<HypeTrainApproachingExpandedViewDelegateFactory> viewDelegateFactoryProvider;

  /**
   * The adapter binder type comes from the ongoing hype train expanded package. Its constructor or
   * binding therefore also shapes what this presenter receives.
   */
  private final Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider;

  private final Provider<EmoteFetcher> emoteFetcherProvider;

  private final Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider;

  public HypeTrainApproachingExpandedPresenter_Factory(
      Provider<HypeTrainApproachingExpandedViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider,
      Provider<EmoteFetcher> emoteFetcherProvider,
      Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.emoteFetcherProvider = emoteFetcherProvider;
    this.progressPresenterProvider = progressPresenterProvider;
  }

  @Override
  public HypeTrainApproachingExpandedPresenter get() {
    // Every call builds a new presenter from freshly requested dependencies, evaluated left to
    // right from the view delegate factory to the progress presenter.
    return newInstance(viewDelegateFactoryProvider.get(), adapterBinderProvider.get(), emoteFetcherProvider.get(), progressPresenterProvider.get());
  }

  public static HypeTrainApproachingExpandedPresenter_Factory create(
      Provider<HypeTrainApproachingExpandedViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<HypeTrainEmoteRewardAdapterBinder> adapterBinderProvider,
      Provider<EmoteFetcher> emoteFetcherProvider,
      Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider) {
    return new HypeTrainApproachingExpandedPresenter_Factory(viewDelegateFactoryProvider, adapterBinderProvider, emoteFetcherProvider, progressPresenterProvider);
  }

  public static HypeTrainApproachingExpandedPresenter newInstance(
      HypeTrainApproachingExpandedViewDelegateFactory viewDelegateFactory,
      HypeTrainEmoteRewardAdapterBinder adapterBinder, EmoteFetcher emoteFetcher,
      HypeTrainApproachingProgressPresenter progressPresenter) {
    return new HypeTrainApproachingExpandedPresenter(viewDelegateFactory, adapterBinder, emoteFetcher, progressPresenter);
  }
}
