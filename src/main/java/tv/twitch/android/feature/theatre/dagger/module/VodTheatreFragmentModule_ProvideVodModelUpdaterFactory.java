/*
 * Builds a DataUpdater of VodModel from the StateObserverRepository of VodModel that another
 * provider supplies. On each get(), the repository is pulled from repositoryProvider and handed to
 * the module through the static provideVodModelUpdater, which refuses a null result. The updater
 * is therefore tied to whatever repository the graph binds, the same binding that
 * ProvideVodModelRepositoryFactory produces.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.videos.VodModel;

public final class VodTheatreFragmentModule_ProvideVodModelUpdaterFactory implements Factory<DataUpdater<VodModel>> {
  private final VodTheatreFragmentModule module;

  /**
   * The repository comes through a Provider and is not held as an instance. Each get() asks it
   * afresh, so an unscoped binding can yield a different repository per updater.
   */
  private final Provider<StateObserverRepository<VodModel>> repositoryProvider;

  public VodTheatreFragmentModule_ProvideVodModelUpdaterFactory(VodTheatreFragmentModule module,
      Provider<StateObserverRepository<VodModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<VodModel> get() {
    // The repository is resolved before the module runs, so a failure in building the repository
    // surfaces from this get().
    return provideVodModelUpdater(module, repositoryProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVodModelUpdaterFactory create(
      VodTheatreFragmentModule module,
      Provider<StateObserverRepository<VodModel>> repositoryProvider) {
    return new VodTheatreFragmentModule_ProvideVodModelUpdaterFactory(module, repositoryProvider);
  }

  public static DataUpdater<VodModel> provideVodModelUpdater(VodTheatreFragmentModule instance,
      StateObserverRepository<VodModel> repository) {
    // A null updater from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVodModelUpdater(repository));
  }
}
