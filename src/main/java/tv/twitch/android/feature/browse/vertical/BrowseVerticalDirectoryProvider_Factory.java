/*
 * Supplies BrowseVerticalDirectoryProvider objects to Dagger. On each get() call it resolves a
 * verticals API, a vertical ID string and a NavTag from their providers, then passes them to the
 * constructor through newInstance. The factory keeps only the providers, so it holds no per-call
 * state between calls.
 */
package tv.twitch.android.feature.browse.vertical;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.NavTag;
import tv.twitch.android.shared.api.pub.IVerticalsApi;

public final class BrowseVerticalDirectoryProvider_Factory implements Factory<BrowseVerticalDirectoryProvider> {
  private final Provider<IVerticalsApi> verticalsApiProvider;

  /**
   * This is the only String dependency here. The factory passes whatever ID the provider yields
   * straight through, with no check for null or empty values.
   */
  private final Provider<String> verticalIdProvider;

  private final Provider<NavTag> navTagProvider;

  public BrowseVerticalDirectoryProvider_Factory(Provider<IVerticalsApi> verticalsApiProvider,
      Provider<String> verticalIdProvider, Provider<NavTag> navTagProvider) {
    this.verticalsApiProvider = verticalsApiProvider;
    this.verticalIdProvider = verticalIdProvider;
    this.navTagProvider = navTagProvider;
  }

  @Override
  public BrowseVerticalDirectoryProvider get() {
    return newInstance(verticalsApiProvider.get(), verticalIdProvider.get(), navTagProvider.get());
  }

  public static BrowseVerticalDirectoryProvider_Factory create(
      Provider<IVerticalsApi> verticalsApiProvider, Provider<String> verticalIdProvider,
      Provider<NavTag> navTagProvider) {
    return new BrowseVerticalDirectoryProvider_Factory(verticalsApiProvider, verticalIdProvider, navTagProvider);
  }

  public static BrowseVerticalDirectoryProvider newInstance(IVerticalsApi verticalsApi,
      String verticalId, NavTag navTag) {
    return new BrowseVerticalDirectoryProvider(verticalsApi, verticalId, navTag);
  }
}
