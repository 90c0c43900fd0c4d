/*
 * Builds the Optional<String> game id for injection from an argument Bundle via
 * StreamsListModule.provideOptionalGameId. Each get() fetches the Bundle from argsProvider anew
 * and goes through the static provideOptionalGameId, which callers can also use without a factory
 * instance.
 */
package tv.twitch.android.shared.streams.list.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class StreamsListModule_ProvideOptionalGameIdFactory implements Factory<Optional<String>> {
  private final StreamsListModule module;

  private final Provider<Bundle> argsProvider;

  public StreamsListModule_ProvideOptionalGameIdFactory(StreamsListModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<String> get() {
    return provideOptionalGameId(module, argsProvider.get());
  }

  public static StreamsListModule_ProvideOptionalGameIdFactory create(StreamsListModule module,
      Provider<Bundle> argsProvider) {
    return new StreamsListModule_ProvideOptionalGameIdFactory(module, argsProvider);
  }

  public static Optional<String> provideOptionalGameId(StreamsListModule instance, Bundle args) {
    // checkNotNullFromProvides throws when the module yields null, so an absent id must come back
    // as an empty Optional.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalGameId(args));
  }
}
