/*
 * Assembles a LeaderboardsPagerPresenter for Dagger from four collaborators: a pager adapter
 * factory, a pager view delegate factory, the leaderboards data source and the tracker. The
 * factory holds one Provider per collaborator. get() pulls a value from each Provider and hands
 * them to newInstance, which calls the presenter's constructor. create() is the entry point for
 * wiring the factory, while newInstance lets callers build a presenter from objects they already
 * hold.
 */
package tv.twitch.android.shared.leaderboards.pager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource;
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker;

public final class LeaderboardsPagerPresenter_Factory implements Factory<LeaderboardsPagerPresenter> {
  private final Provider<LeaderboardsPagerAdapterFactory> pagerAdapterFactoryProvider;

  private final Provider<LeaderboardsPagerViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<LeaderboardsDataSource> dataSourceProvider;

  private final Provider<LeaderboardsTracker> leaderboardsTrackerProvider;

  public LeaderboardsPagerPresenter_Factory(
      Provider<LeaderboardsPagerAdapterFactory> pagerAdapterFactoryProvider,
      Provider<LeaderboardsPagerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<LeaderboardsDataSource> dataSourceProvider,
      Provider<LeaderboardsTracker> leaderboardsTrackerProvider) {
    this.pagerAdapterFactoryProvider = pagerAdapterFactoryProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.leaderboardsTrackerProvider = leaderboardsTrackerProvider;
  }

  /**
   * Each call asks every provider again, so whether collaborators are shared between presenters
   * depends on how each provider is bound. The presenter itself is always a new object.
   */
  @Override
  public LeaderboardsPagerPresenter get() {
    return newInstance(pagerAdapterFactoryProvider.get(), viewDelegateFactoryProvider.get(), dataSourceProvider.get(), leaderboardsTrackerProvider.get());
  }

  public static LeaderboardsPagerPresenter_Factory create(
      Provider<LeaderboardsPagerAdapterFactory> pagerAdapterFactoryProvider,
      Provider<LeaderboardsPagerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<LeaderboardsDataSource> dataSourceProvider,
      Provider<LeaderboardsTracker> leaderboardsTrackerProvider) {
    return new LeaderboardsPagerPresenter_Factory(pagerAdapterFactoryProvider, viewDelegateFactoryProvider, dataSourceProvider, leaderboardsTrackerProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor. All four types differ, so a swapped
   * argument fails to compile.
   */
  public static LeaderboardsPagerPresenter newInstance(
      LeaderboardsPagerAdapterFactory pagerAdapterFactory,
      LeaderboardsPagerViewDelegateFactory viewDelegateFactory, LeaderboardsDataSource dataSource,
      LeaderboardsTracker leaderboardsTracker) {
    return new LeaderboardsPagerPresenter(pagerAdapterFactory, viewDelegateFactory, dataSource, leaderboardsTracker);
  }
}
