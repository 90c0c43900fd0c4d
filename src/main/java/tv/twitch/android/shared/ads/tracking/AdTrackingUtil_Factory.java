/*
 * Builds AdTrackingUtil objects from a player tracking utility, a device identifier string, the
 * multi-format and video ad tracking utilities, and a DeviceUtil. The static create stores the
 * five providers. Each get resolves them and forwards the values to newInstance, which calls the
 * constructor once. The identifier is the only plain String dependency, so its binding comes from
 * whatever String provider the caller passes to create.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.trackers.PlayerTrackingUtil;
import tv.twitch.android.util.DeviceUtil;

public final class AdTrackingUtil_Factory implements Factory<AdTrackingUtil> {
  private final Provider<PlayerTrackingUtil> playerTrackingUtilProvider;

  /**
   * The identifier is typed only as String, so the compiler cannot check that the right string
   * provider was passed. Position in the create argument list is all that routes it to the
   * constructor's second parameter.
   */
  private final Provider<String> deviceIdentifierProvider;

  private final Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider;

  private final Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider;

  private final Provider<DeviceUtil> deviceUtilProvider;

  public AdTrackingUtil_Factory(Provider<PlayerTrackingUtil> playerTrackingUtilProvider,
      Provider<String> deviceIdentifierProvider,
      Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider,
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<DeviceUtil> deviceUtilProvider) {
    this.playerTrackingUtilProvider = playerTrackingUtilProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.multiAdFormatTrackingUtilProvider = multiAdFormatTrackingUtilProvider;
    this.videoAdTrackingUtilProvider = videoAdTrackingUtilProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  @Override
  public AdTrackingUtil get() {
    // Resolves the providers left to right, so a failure in one leaves the later ones unqueried. A
    // String provider that yields null reaches the constructor unchanged.
    return newInstance(playerTrackingUtilProvider.get(), deviceIdentifierProvider.get(), multiAdFormatTrackingUtilProvider.get(), videoAdTrackingUtilProvider.get(), deviceUtilProvider.get());
  }

  public static AdTrackingUtil_Factory create(
      Provider<PlayerTrackingUtil> playerTrackingUtilProvider,
      Provider<String> deviceIdentifierProvider,
      Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider,
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<DeviceUtil> deviceUtilProvider) {
    return new AdTrackingUtil_Factory(playerTrackingUtilProvider, deviceIdentifierProvider, multiAdFormatTrackingUtilProvider, videoAdTrackingUtilProvider, deviceUtilProvider);
  }

  public static AdTrackingUtil newInstance(PlayerTrackingUtil playerTrackingUtil,
      String deviceIdentifier, MultiAdFormatTrackingUtil multiAdFormatTrackingUtil,
      VideoAdTrackingUtil videoAdTrackingUtil, DeviceUtil deviceUtil) {
    // Passes its arguments straight through with no checks, so it is also usable with values
    // already resolved elsewhere.
    return new AdTrackingUtil(playerTrackingUtil, deviceIdentifier, multiAdFormatTrackingUtil, videoAdTrackingUtil, deviceUtil);
  }
}
