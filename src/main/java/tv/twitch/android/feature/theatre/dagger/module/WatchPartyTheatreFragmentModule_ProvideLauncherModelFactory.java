/*
 * Turns the arguments Bundle into a WatchPartyLauncherModel by way of the module. Each get()
 * fetches the Bundle from argsProvider and calls provideLauncherModel, and a null model is
 * rejected.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.watchparties.WatchPartyLauncherModel;

public final class WatchPartyTheatreFragmentModule_ProvideLauncherModelFactory implements
    Factory<WatchPartyLauncherModel> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public WatchPartyTheatreFragmentModule_ProvideLauncherModelFactory(
      WatchPartyTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public WatchPartyLauncherModel get() {
    // The Bundle is fetched again on every call. This is the same Bundle binding that the
    // arguments factory supplies from the fragment.
    return provideLauncherModel(module, argsProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideLauncherModelFactory create(
      WatchPartyTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideLauncherModelFactory(module, argsProvider);
  }

  public static WatchPartyLauncherModel provideLauncherModel(
      WatchPartyTheatreFragmentModule instance, Bundle args) {
    // If the module cannot build a model, it must throw or return a value. Returning null throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherModel(args));
  }
}
