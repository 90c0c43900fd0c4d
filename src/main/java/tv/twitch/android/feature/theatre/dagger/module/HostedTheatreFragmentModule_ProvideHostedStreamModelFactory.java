/*
 * Reads the HostedStreamModel out of the argument Bundle through the module's
 * provideHostedStreamModel. get fetches the Bundle from its provider on each call, so the model is
 * derived again every time rather than stored.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.streams.HostedStreamModel;

public final class HostedTheatreFragmentModule_ProvideHostedStreamModelFactory implements Factory<HostedStreamModel> {
  private final HostedTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public HostedTheatreFragmentModule_ProvideHostedStreamModelFactory(
      HostedTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public HostedStreamModel get() {
    return provideHostedStreamModel(module, argsProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideHostedStreamModelFactory create(
      HostedTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new HostedTheatreFragmentModule_ProvideHostedStreamModelFactory(module, argsProvider);
  }

  /**
   * A null from the module throws NullPointerException rather than reaching injected classes.
   */
  public static HostedStreamModel provideHostedStreamModel(HostedTheatreFragmentModule instance,
      Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostedStreamModel(args));
  }
}
