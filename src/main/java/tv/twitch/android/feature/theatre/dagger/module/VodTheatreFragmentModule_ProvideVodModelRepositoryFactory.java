/*
 * Supplies a StateObserverRepository of VodModel by asking VodTheatreFragmentModule for it. The
 * constructor or create() stores the module, and each get() goes through the static
 * provideVodModelRepository. That method calls the module again on every request, so this class
 * caches nothing.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.videos.VodModel;

public final class VodTheatreFragmentModule_ProvideVodModelRepositoryFactory implements Factory<StateObserverRepository<VodModel>> {
  /**
   * The module that owns the provision logic. It is held for the life of this factory and shared
   * by every get() call.
   */
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideVodModelRepositoryFactory(VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<VodModel> get() {
    return provideVodModelRepository(module);
  }

  public static VodTheatreFragmentModule_ProvideVodModelRepositoryFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideVodModelRepositoryFactory(module);
  }

  public static StateObserverRepository<VodModel> provideVodModelRepository(
      VodTheatreFragmentModule instance) {
    // A null from the module throws NullPointerException here, so a missing repository fails when
    // it is injected rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideVodModelRepository());
  }
}
