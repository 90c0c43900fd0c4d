/*
 * Assembles IvsIrlBroadcasting objects for dependency injection from six providers: the IVS
 * session wrapper, the broadcast tracker, the stream key provider, the stream ID fetcher, a
 * permission checker and a broadcast permission config. Control runs from get() through every
 * provider to newInstance, which passes the six values by position to the IvsIrlBroadcasting
 * constructor. create only wraps the providers in a new factory. Nothing built is kept here, so
 * each get() produces a separate IvsIrlBroadcasting.
 */
package tv.twitch.android.shared.broadcast.solution;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig;
import tv.twitch.android.app.broadcast.StreamKeyProvider;
import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper;
import tv.twitch.android.shared.broadcast.ivs.sdk.tracking.IvsBroadcastTracker;
import tv.twitch.android.shared.streaminfo.fetcher.StreamIdFetcher;

public final class IvsIrlBroadcasting_Factory implements Factory<IvsIrlBroadcasting> {
  private final Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider;

  private final Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider;

  private final Provider<StreamKeyProvider> streamKeyProvider;

  private final Provider<StreamIdFetcher> streamIdFetcherProvider;

  /**
   * Supplies the nested PermissionHelper.Checker type, not PermissionHelper itself.
   */
  private final Provider<PermissionHelper.Checker> permissionCheckerProvider;

  /**
   * Feeds the constructor's last parameter; no qualifier is attached here, so the binding is
   * looked up by the plain BroadcastPermissionConfig type alone.
   */
  private final Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider;

  public IvsIrlBroadcasting_Factory(Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider,
      Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<StreamIdFetcher> streamIdFetcherProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider) {
    this.ivsSessionWrapperProvider = ivsSessionWrapperProvider;
    this.ivsBroadcastTrackerProvider = ivsBroadcastTrackerProvider;
    this.streamKeyProvider = streamKeyProvider;
    this.streamIdFetcherProvider = streamIdFetcherProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.irlBroadcastPermissionConfigProvider = irlBroadcastPermissionConfigProvider;
  }

  /**
   * Resolves the six providers in declaration order on every call; if any provider throws, the
   * later ones are not queried and no IvsIrlBroadcasting is built.
   */
  @Override
  public IvsIrlBroadcasting get() {
    return newInstance(ivsSessionWrapperProvider.get(), ivsBroadcastTrackerProvider.get(), streamKeyProvider.get(), streamIdFetcherProvider.get(), permissionCheckerProvider.get(), irlBroadcastPermissionConfigProvider.get());
  }

  public static IvsIrlBroadcasting_Factory create(
      Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider,
      Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<StreamIdFetcher> streamIdFetcherProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider) {
    return new IvsIrlBroadcasting_Factory(ivsSessionWrapperProvider, ivsBroadcastTrackerProvider, streamKeyProvider, streamIdFetcherProvider, permissionCheckerProvider, irlBroadcastPermissionConfigProvider);
  }

  /**
   * Lets code that already holds the six dependencies build an instance directly, bypassing the
   * providers.
   */
  public static IvsIrlBroadcasting newInstance(IvsSessionRxWrapper ivsSessionWrapper,
      IvsBroadcastTracker ivsBroadcastTracker, StreamKeyProvider streamKeyProvider,
      StreamIdFetcher streamIdFetcher, PermissionHelper.Checker permissionChecker,
      BroadcastPermissionConfig irlBroadcastPermissionConfig) {
    return new IvsIrlBroadcasting(ivsSessionWrapper, ivsBroadcastTracker, streamKeyProvider, streamIdFetcher, permissionChecker, irlBroadcastPermissionConfig);
  }
}
