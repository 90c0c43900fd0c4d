/*
 * Builds the Optional<String> game name for injection by passing an argument Bundle to
 * StreamsListModule.provideGameName. get() pulls a Bundle from argsProvider on every call and
 * routes it through the static provideGameName, so injected lookups and direct static callers
 * share one null check.
 */
package tv.twitch.android.shared.streams.list.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class StreamsListModule_ProvideGameNameFactory implements Factory<Optional<String>> {
  private final StreamsListModule module;

  private final Provider<Bundle> argsProvider;

  public StreamsListModule_ProvideGameNameFactory(StreamsListModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<String> get() {
    return provideGameName(module, argsProvider.get());
  }

  public static StreamsListModule_ProvideGameNameFactory create(StreamsListModule module,
      Provider<Bundle> argsProvider) {
    return new StreamsListModule_ProvideGameNameFactory(module, argsProvider);
  }

  public static Optional<String> provideGameName(StreamsListModule instance, Bundle args) {
    // If the module method returns null rather than an empty Optional, this call throws instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGameName(args));
  }
}
