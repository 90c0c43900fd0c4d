/*
 * Supplies a VideoAdManager for Dagger through BaseLiveTheatreModeModule.provideVideoAdManager().
 * The ClientAdRequestAllocatorExperiment is resolved on each get(), but the VideoAdManager
 * Provider is passed on unresolved, so the module decides whether and when a VideoAdManager is
 * asked for. Both providers are stored unchanged by the constructor and by create().
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment;
import tv.twitch.android.shared.ads.VideoAdManager;

public final class BaseLiveTheatreModeModule_ProvideVideoAdManagerFactory implements Factory<VideoAdManager> {
  private final BaseLiveTheatreModeModule module;

  private final Provider<VideoAdManager> videoAdManagerProvider;

  private final Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider;

  public BaseLiveTheatreModeModule_ProvideVideoAdManagerFactory(BaseLiveTheatreModeModule module,
      Provider<VideoAdManager> videoAdManagerProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    this.module = module;
    this.videoAdManagerProvider = videoAdManagerProvider;
    this.clientAdRequestAllocatorExperimentProvider = clientAdRequestAllocatorExperimentProvider;
  }

  /**
   * Only the experiment is resolved here; videoAdManagerProvider is passed as the Provider object
   * itself, so no VideoAdManager is built until the module calls its get(), and it may be asked
   * for more than once or not at all.
   */
  @Override
  public VideoAdManager get() {
    return provideVideoAdManager(module, videoAdManagerProvider, clientAdRequestAllocatorExperimentProvider.get());
  }

  public static BaseLiveTheatreModeModule_ProvideVideoAdManagerFactory create(
      BaseLiveTheatreModeModule module, Provider<VideoAdManager> videoAdManagerProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    return new BaseLiveTheatreModeModule_ProvideVideoAdManagerFactory(module, videoAdManagerProvider, clientAdRequestAllocatorExperimentProvider);
  }

  /**
   * Takes the Provider type, not a VideoAdManager, so callers of this method must supply a
   * provider as well; the module's return value is handed back directly.
   */
  public static VideoAdManager provideVideoAdManager(BaseLiveTheatreModeModule instance,
      Provider<VideoAdManager> videoAdManagerProvider,
      ClientAdRequestAllocatorExperiment clientAdRequestAllocatorExperiment) {
    return instance.provideVideoAdManager(videoAdManagerProvider, clientAdRequestAllocatorExperiment);
  }
}
