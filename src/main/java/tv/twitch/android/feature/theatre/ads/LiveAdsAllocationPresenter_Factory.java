/*
 * Builds LiveAdsAllocationPresenter objects for Dagger by combining six collaborators: the ad edge
 * allocation presenter, a stream display ads presenter, an audio ads foreground presenter, a last
 * commercial id provider, a client video ad request allocator and an allocator experiment. create
 * only stores the providers. get resolves each one once and passes the results to newInstance,
 * which calls the constructor in field order. Two of the inputs, the edge allocation presenter and
 * the last commercial id provider, have factories of their own in this package, so building one
 * presenter can cascade into building those too.
 */
package tv.twitch.android.feature.theatre.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter;
import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment;
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator;
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter;

public final class LiveAdsAllocationPresenter_Factory implements Factory<LiveAdsAllocationPresenter> {
  /**
   * Each get on this provider may build a new AdEdgeAllocationPresenter with its own ten
   * dependencies, unless that binding is scoped.
   */
  private final Provider<AdEdgeAllocationPresenter> adEdgeAllocationPresenterProvider;

  private final Provider<StreamDisplayAdsPresenter> streamDisplayAdsPresenterProvider;

  private final Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider;

  /**
   * Despite its name, this field is a Provider of a LastCommercialIdProvider; the presenter
   * receives the resolved object.
   */
  private final Provider<LastCommercialIdProvider> lastCommercialIdProvider;

  private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;

  /**
   * The experiment is injected beside the allocator it relates to, so the presenter receives both
   * and can consult one about the other.
   */
  private final Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider;

  public LiveAdsAllocationPresenter_Factory(
      Provider<AdEdgeAllocationPresenter> adEdgeAllocationPresenterProvider,
      Provider<StreamDisplayAdsPresenter> streamDisplayAdsPresenterProvider,
      Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider,
      Provider<LastCommercialIdProvider> lastCommercialIdProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    this.adEdgeAllocationPresenterProvider = adEdgeAllocationPresenterProvider;
    this.streamDisplayAdsPresenterProvider = streamDisplayAdsPresenterProvider;
    this.audioAdsForegroundPresenterProvider = audioAdsForegroundPresenterProvider;
    this.lastCommercialIdProvider = lastCommercialIdProvider;
    this.clientVideoAdRequestAllocatorProvider = clientVideoAdRequestAllocatorProvider;
    this.clientAdRequestAllocatorExperimentProvider = clientAdRequestAllocatorExperimentProvider;
  }

  @Override
  public LiveAdsAllocationPresenter get() {
    // The six providers are called left to right in parameter order; if one throws, the rest are
    // skipped and no presenter is created.
    return newInstance(adEdgeAllocationPresenterProvider.get(), streamDisplayAdsPresenterProvider.get(), audioAdsForegroundPresenterProvider.get(), lastCommercialIdProvider.get(), clientVideoAdRequestAllocatorProvider.get(), clientAdRequestAllocatorExperimentProvider.get());
  }

  public static LiveAdsAllocationPresenter_Factory create(
      Provider<AdEdgeAllocationPresenter> adEdgeAllocationPresenterProvider,
      Provider<StreamDisplayAdsPresenter> streamDisplayAdsPresenterProvider,
      Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider,
      Provider<LastCommercialIdProvider> lastCommercialIdProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<ClientAdRequestAllocatorExperiment> clientAdRequestAllocatorExperimentProvider) {
    // Wraps the providers only; none of the six collaborators is built until get runs.
    return new LiveAdsAllocationPresenter_Factory(adEdgeAllocationPresenterProvider, streamDisplayAdsPresenterProvider, audioAdsForegroundPresenterProvider, lastCommercialIdProvider, clientVideoAdRequestAllocatorProvider, clientAdRequestAllocatorExperimentProvider);
  }

  public static LiveAdsAllocationPresenter newInstance(
      AdEdgeAllocationPresenter adEdgeAllocationPresenter,
      StreamDisplayAdsPresenter streamDisplayAdsPresenter,
      AudioAdsForegroundPresenter audioAdsForegroundPresenter,
      LastCommercialIdProvider lastCommercialIdProvider,
      ClientVideoAdRequestAllocator clientVideoAdRequestAllocator,
      ClientAdRequestAllocatorExperiment clientAdRequestAllocatorExperiment) {
    // Builds a presenter from ready values with no providers; arguments must follow the
    // constructor's order, edge allocation presenter first and allocator experiment last.
    return new LiveAdsAllocationPresenter(adEdgeAllocationPresenter, streamDisplayAdsPresenter, audioAdsForegroundPresenter, lastCommercialIdProvider, clientVideoAdRequestAllocator, clientAdRequestAllocatorExperiment);
  }
}
