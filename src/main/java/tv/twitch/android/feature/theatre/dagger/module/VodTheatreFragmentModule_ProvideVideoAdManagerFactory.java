/*
 * Dagger factory that selects the VideoAdManager for the VOD theatre. The module receives the
 * Provider of VideoAdManager itself together with a resolved ClientAdRequestAllocatorExperiment,
 * so it can use the experiment to decide whether and when to build a manager.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment;
import tv.twitch.android.shared.ads.VideoAdManager;

public final class VodTheatreFragmentModule_ProvideVideoAdManagerFactory implements Factory<VideoAdManager> {
  private final VodTheatreFragmentModule module;

  /**
   * Kept as a Provider and handed on unresolved, so this factory never creates a VideoAdManager
   * itself. Only the module's own call to get() on it builds one.
   */
  private final Provider<VideoAdManager> videoAdManagerProvider;

  private final Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider;

  public VodTheatreFragmentModule_ProvideVideoAdManagerFactory(VodTheatreFragmentModule module,
      Provider<VideoAdManager> videoAdManagerProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    this.module = module;
    this.videoAdManagerProvider = videoAdManagerProvider;
    this.clientAdRequestAllocatorExperimentProvider = clientAdRequestAllocatorExperimentProvider;
  }

  @Override
  public VideoAdManager get() {
    // Only the experiment is resolved here; the ad manager provider is passed through as it is.
    return provideVideoAdManager(module, videoAdManagerProvider, clientAdRequestAllocatorExperimentProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVideoAdManagerFactory create(
      VodTheatreFragmentModule module, Provider<VideoAdManager> videoAdManagerProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    return new VodTheatreFragmentModule_ProvideVideoAdManagerFactory(module, videoAdManagerProvider, clientAdRequestAllocatorExperimentProvider);
  }

  public static VideoAdManager provideVideoAdManager(VodTheatreFragmentModule instance,
      Provider<VideoAdManager> videoAdManagerProvider,
      ClientAdRequestAllocatorExperiment clientAdRequestAllocatorExperiment) {
    // No null check is applied, so whatever the module returns, including null, is handed to the
    // caller.
    return instance.provideVideoAdManager(videoAdManagerProvider, clientAdRequestAllocatorExperiment);
  }
}
