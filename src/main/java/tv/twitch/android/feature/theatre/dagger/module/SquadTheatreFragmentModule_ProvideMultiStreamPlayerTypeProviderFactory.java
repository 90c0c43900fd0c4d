/*
 * Supplies a MultiStreamPlayerTypeProvider to the dependency graph by calling the held
 * SquadTheatreFragmentModule. get() forwards to the static provider method, and create() builds
 * the factory from a module instance. Nothing is cached in this class.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerTypeProvider;

public final class SquadTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory implements Factory<MultiStreamPlayerTypeProvider> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory(SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public MultiStreamPlayerTypeProvider get() {
    return provideMultiStreamPlayerTypeProvider(module);
  }

  public static SquadTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory create(SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory(module);
  }

  /**
   * Rejects a null result from the module with Dagger's NullPointerException, so consumers never
   * receive null.
   */
  public static MultiStreamPlayerTypeProvider provideMultiStreamPlayerTypeProvider(SquadTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamPlayerTypeProvider());
  }
}
