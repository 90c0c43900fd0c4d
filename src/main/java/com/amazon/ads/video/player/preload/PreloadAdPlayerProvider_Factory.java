/*
 * Builds a PreloadAdPlayerProvider from two TwitchPlayerProvider dependencies, a primary and a
 * secondary, resolving both each time get() runs.
 */
package com.amazon.ads.video.player.preload;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.TwitchPlayerProvider;

public final class PreloadAdPlayerProvider_Factory implements Factory<PreloadAdPlayerProvider> {
  private final Provider<TwitchPlayerProvider> twitchPlayerProviderProvider;

  /**
   * Same type as the field above, so the constructor and create() accept the pair in swapped order
   * without complaint; the order must match what the PreloadAdPlayerProvider constructor expects.
   */
  private final Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider;

  public PreloadAdPlayerProvider_Factory(
      Provider<TwitchPlayerProvider> twitchPlayerProviderProvider,
      Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider) {
    this.twitchPlayerProviderProvider = twitchPlayerProviderProvider;
    this.secondaryTwitchPlayerProviderProvider = secondaryTwitchPlayerProviderProvider;
  }

  @Override
  public PreloadAdPlayerProvider get() {
    // Unlike in PlayerFactory_Factory, the secondary provider is resolved eagerly here rather than
    // wrapped in a Lazy, so both player providers exist once get() returns.
    return newInstance(twitchPlayerProviderProvider.get(), secondaryTwitchPlayerProviderProvider.get());
  }

  public static PreloadAdPlayerProvider_Factory create(
      Provider<TwitchPlayerProvider> twitchPlayerProviderProvider,
      Provider<TwitchPlayerProvider> secondaryTwitchPlayerProviderProvider) {
    return new PreloadAdPlayerProvider_Factory(twitchPlayerProviderProvider, secondaryTwitchPlayerProviderProvider);
  }

  public static PreloadAdPlayerProvider newInstance(TwitchPlayerProvider twitchPlayerProvider,
      TwitchPlayerProvider secondaryTwitchPlayerProvider) {
    return new PreloadAdPlayerProvider(twitchPlayerProvider, secondaryTwitchPlayerProvider);
  }
}
