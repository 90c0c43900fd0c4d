/*
 * Gives Dagger the clip's starting position in milliseconds. get() fetches the fragment arguments
 * Bundle from its provider and passes it to ClipTheatreFragmentModule.provideClipPositionInMs,
 * which reads the value.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.os.Bundle;

public final class ClipTheatreFragmentModule_ProvideClipPositionInMsFactory implements Factory<Integer> {
  private final ClipTheatreFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public ClipTheatreFragmentModule_ProvideClipPositionInMsFactory(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Integer get() {
    // The Bundle is fetched from the provider on every get(), so this factory holds no cached
    // position.
    return provideClipPositionInMs(module, argumentsProvider.get());
  }

  public static ClipTheatreFragmentModule_ProvideClipPositionInMsFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new ClipTheatreFragmentModule_ProvideClipPositionInMsFactory(module, argumentsProvider);
  }

  /**
   * The module returns a primitive int, which get() boxes into the Integer that Factory<Integer>
   * requires.
   */
  public static int provideClipPositionInMs(ClipTheatreFragmentModule instance, Bundle arguments) {
    return instance.provideClipPositionInMs(arguments);
  }
}
