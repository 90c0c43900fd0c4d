/*
 * Dagger factory for the game id string. On each get it takes the fragment arguments Bundle from
 * its provider and asks the module to read the id from it.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelVideoListFragmentModule_ProvideGameIdFactory implements Factory<String> {
  private final ChannelVideoListFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public ChannelVideoListFragmentModule_ProvideGameIdFactory(ChannelVideoListFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched from its provider on each get, so the module always reads the current
    // arguments.
    return provideGameId(module, argumentsProvider.get());
  }

  public static ChannelVideoListFragmentModule_ProvideGameIdFactory create(ChannelVideoListFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new ChannelVideoListFragmentModule_ProvideGameIdFactory(module, argumentsProvider);
  }

  public static String provideGameId(ChannelVideoListFragmentModule instance, Bundle arguments) {
    // The module's result is returned with no null check in this factory, so whatever the module
    // returns for a missing id passes through.
    return instance.provideGameId(arguments);
  }
}
