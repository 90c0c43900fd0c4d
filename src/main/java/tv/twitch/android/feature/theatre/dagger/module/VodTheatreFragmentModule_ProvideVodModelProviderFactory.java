/*
 * Dagger factory that exposes a StateObserverRepository of VodModel as a DataProvider of VodModel.
 * get() resolves repositoryProvider and passes the repository to the module's
 * provideVodModelProvider. The module's result is what consumers asking for DataProvider<VodModel>
 * receive.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.videos.VodModel;

public final class VodTheatreFragmentModule_ProvideVodModelProviderFactory implements Factory<DataProvider<VodModel>> {
  private final VodTheatreFragmentModule module;

  /**
   * Resolved on each get(), so whether the repository instance is shared depends on the provider's
   * binding, not on this factory.
   */
  private final Provider<StateObserverRepository<VodModel>> repositoryProvider;

  public VodTheatreFragmentModule_ProvideVodModelProviderFactory(VodTheatreFragmentModule module,
      Provider<StateObserverRepository<VodModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<VodModel> get() {
    return provideVodModelProvider(module, repositoryProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVodModelProviderFactory create(
      VodTheatreFragmentModule module,
      Provider<StateObserverRepository<VodModel>> repositoryProvider) {
    return new VodTheatreFragmentModule_ProvideVodModelProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<VodModel> provideVodModelProvider(VodTheatreFragmentModule instance,
      StateObserverRepository<VodModel> repository) {
    // A null DataProvider from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVodModelProvider(repository));
  }
}
