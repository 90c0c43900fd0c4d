/*
 * Builds GameSearchPresenter instances for Dagger from one Provider per constructor argument: the
 * presenter's Event dispatcher, the adapter binder and the category search fetcher. Nothing is
 * resolved when the factory is made; each get() call resolves all three providers and hands the
 * results to newInstance, the only place the presenter constructor is called. A change to the
 * presenter's constructor must be matched in the fields, the constructor, create, newInstance and
 * get().
 */
package tv.twitch.android.shared.gamesearch;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.gamesearch.adapter.GameSearchAdapterBinder;
import tv.twitch.android.shared.search.fetchers.CategorySearchFetcher;

public final class GameSearchPresenter_Factory implements Factory<GameSearchPresenter> {
  private final Provider<EventDispatcher<GameSearchPresenter.Event>> presenterEventDispatcherProvider;

  private final Provider<GameSearchAdapterBinder> adapterBinderProvider;

  private final Provider<CategorySearchFetcher> categorySearchFetcherProvider;

  public GameSearchPresenter_Factory(
      Provider<EventDispatcher<GameSearchPresenter.Event>> presenterEventDispatcherProvider,
      Provider<GameSearchAdapterBinder> adapterBinderProvider,
      Provider<CategorySearchFetcher> categorySearchFetcherProvider) {
    this.presenterEventDispatcherProvider = presenterEventDispatcherProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.categorySearchFetcherProvider = categorySearchFetcherProvider;
  }

  /**
   * Resolves the providers in constructor-argument order. Each call builds a new presenter;
   * whether its dependencies are fresh or shared depends on how each provider is scoped, not on
   * this class.
   */
  @Override
  public GameSearchPresenter get() {
    return newInstance(presenterEventDispatcherProvider.get(), adapterBinderProvider.get(), categorySearchFetcherProvider.get());
  }

  public static GameSearchPresenter_Factory create(
      Provider<EventDispatcher<GameSearchPresenter.Event>> presenterEventDispatcherProvider,
      Provider<GameSearchAdapterBinder> adapterBinderProvider,
      Provider<CategorySearchFetcher> categorySearchFetcherProvider) {
    return new GameSearchPresenter_Factory(presenterEventDispatcherProvider, adapterBinderProvider, categorySearchFetcherProvider);
  }

  /**
   * Builds the presenter from objects that are already resolved, without going through any
   * provider; get() routes through here so construction lives in one place.
   */
  public static GameSearchPresenter newInstance(
      EventDispatcher<GameSearchPresenter.Event> presenterEventDispatcher,
      GameSearchAdapterBinder adapterBinder, CategorySearchFetcher categorySearchFetcher) {
    return new GameSearchPresenter(presenterEventDispatcher, adapterBinder, categorySearchFetcher);
  }
}
