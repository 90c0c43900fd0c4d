/*
 * Supplies the medium String for the stream info screen by passing the argument Bundle from its
 * provider to StreamInfoFragmentModule's provideMedium(). Each get() resolves the Bundle and asks
 * the module again.
 */
package tv.twitch.android.shared.streaminfo.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamInfoFragmentModule_ProvideMediumFactory implements Factory<String> {
  private final StreamInfoFragmentModule module;
  private final Provider<Bundle> argsProvider;

  public StreamInfoFragmentModule_ProvideMediumFactory(StreamInfoFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideMedium(module, argsProvider.get());
  }

  public static StreamInfoFragmentModule_ProvideMediumFactory create(StreamInfoFragmentModule module, Provider<Bundle> argsProvider) {
    return new StreamInfoFragmentModule_ProvideMediumFactory(module, argsProvider);
  }

  public static String provideMedium(StreamInfoFragmentModule instance, Bundle args) {
    // The String may be empty but not null: a null result from the module throws a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMedium(args));
  }
}
