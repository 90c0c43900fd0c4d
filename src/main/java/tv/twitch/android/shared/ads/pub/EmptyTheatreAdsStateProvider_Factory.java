/*
 * Supplies EmptyTheatreAdsStateProvider, which has no dependencies, so one shared factory serves
 * every request while each get still returns a new provider.
 */
package tv.twitch.android.shared.ads.pub;

import dagger.internal.Factory;

public final class EmptyTheatreAdsStateProvider_Factory implements Factory<EmptyTheatreAdsStateProvider> {
  @Override
  public EmptyTheatreAdsStateProvider get() {
    return newInstance();
  }

  public static EmptyTheatreAdsStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyTheatreAdsStateProvider newInstance() {
    return new EmptyTheatreAdsStateProvider();
  }

  /**
   * Holder class initialization creates INSTANCE once, lazily, on first access.
   */
  private static final class InstanceHolder {
    private static final EmptyTheatreAdsStateProvider_Factory INSTANCE = new EmptyTheatreAdsStateProvider_Factory();
  }
}
