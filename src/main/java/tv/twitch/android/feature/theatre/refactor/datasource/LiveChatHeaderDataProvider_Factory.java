/*
 * Produces LiveChatHeaderDataProvider objects from one provider of WatchPartyCoordinatorState
 * data. get resolves the provider on each call and hands the value to newInstance, which runs the
 * constructor.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState;

public final class LiveChatHeaderDataProvider_Factory implements Factory<LiveChatHeaderDataProvider> {
  private final Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider;

  public LiveChatHeaderDataProvider_Factory(
      Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider) {
    this.watchPartyStateProvider = watchPartyStateProvider;
  }

  @Override
  public LiveChatHeaderDataProvider get() {
    // Each call builds a new header provider. It receives whatever state source the binding
    // resolves at that moment.
    return newInstance(watchPartyStateProvider.get());
  }

  public static LiveChatHeaderDataProvider_Factory create(
      Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider) {
    return new LiveChatHeaderDataProvider_Factory(watchPartyStateProvider);
  }

  public static LiveChatHeaderDataProvider newInstance(
      DataProvider<WatchPartyCoordinatorState> watchPartyState) {
    return new LiveChatHeaderDataProvider(watchPartyState);
  }
}
