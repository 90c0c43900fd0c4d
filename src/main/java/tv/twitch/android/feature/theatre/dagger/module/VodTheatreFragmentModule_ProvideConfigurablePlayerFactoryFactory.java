/*
 * Dagger factory that supplies a StreamSettings.ConfigurablePlayer.Factory by calling the module's
 * no-argument provideConfigurablePlayerFactory. It depends only on the module instance, so no
 * providers are resolved.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.common.StreamSettings;

public final class VodTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory implements Factory<StreamSettings.ConfigurablePlayer.Factory> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(
      VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public StreamSettings.ConfigurablePlayer.Factory get() {
    return provideConfigurablePlayerFactory(module);
  }

  public static VodTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideConfigurablePlayerFactoryFactory(module);
  }

  public static StreamSettings.ConfigurablePlayer.Factory provideConfigurablePlayerFactory(
      VodTheatreFragmentModule instance) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    // Each get() calls the module again, because this class caches nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurablePlayerFactory());
  }
}
