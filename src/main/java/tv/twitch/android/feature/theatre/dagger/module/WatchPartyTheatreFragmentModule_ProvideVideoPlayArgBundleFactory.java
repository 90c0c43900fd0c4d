/*
 * Derives a VideoPlayArgBundle from the arguments Bundle through the module's
 * provideVideoPlayArgBundle. Each get() fetches the Bundle and returns the module's result as is.
 * No null check is applied, so a null VideoPlayArgBundle can reach consumers.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class WatchPartyTheatreFragmentModule_ProvideVideoPlayArgBundleFactory implements
    Factory<VideoPlayArgBundle> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public WatchPartyTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(
      WatchPartyTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public VideoPlayArgBundle get() {
    // The Bundle is fetched on every call, so each injection sees the arguments bound at that
    // moment.
    return provideVideoPlayArgBundle(module, argsProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideVideoPlayArgBundleFactory create(
      WatchPartyTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideVideoPlayArgBundleFactory(module, argsProvider);
  }

  public static VideoPlayArgBundle provideVideoPlayArgBundle(
      WatchPartyTheatreFragmentModule instance, Bundle args) {
    // The result is returned without Preconditions, unlike most factories here. Consumers must
    // accept null if the module can return it.
    return instance.provideVideoPlayArgBundle(args);
  }
}
