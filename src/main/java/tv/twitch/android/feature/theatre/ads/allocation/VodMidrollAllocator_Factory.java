/*
 * Assembles VodMidrollAllocator instances from seven providers. These include the same
 * ClientVideoAdRequestAllocator and ClientAdRequestAllocatorExperiment types that the preroll
 * allocator takes, plus a VodModel data source, channel access, theatre ad state, a VOD player
 * presenter and a Scheduler. The constructor and create store the providers only. get() resolves
 * them in field order and passes the values to newInstance, which calls the allocator constructor,
 * so each get() returns a new allocator.
 */
package tv.twitch.android.feature.theatre.ads.allocation;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.videos.VodModel;
import tv.twitch.android.shared.ads.AdsVodPlayerPresenter;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;

public final class VodMidrollAllocator_Factory implements Factory<VodMidrollAllocator> {
  private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;

  private final Provider<ClientAdRequestAllocatorExperiment> experimentProvider;

  private final Provider<DataProvider<VodModel>> vodModelProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  /**
   * Typed as AdsVodPlayerPresenter, whereas VodAdsCoordinatorPresenter_Factory asks for
   * IVodPlayerPresenter. The graph therefore needs a binding for each of the two types, even if
   * one object backs both.
   */
  private final Provider<AdsVodPlayerPresenter> vodPlayerPresenterProvider;

  /**
   * The Scheduler is resolved along with the rest on every get() and handed on unchanged. Its
   * binding decides which thread it runs work on; this factory does not.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public VodMidrollAllocator_Factory(
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<ClientAdRequestAllocatorExperiment> experimentProvider,
      Provider<DataProvider<VodModel>> vodModelProvider, Provider<IChannelApi> channelApiProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<AdsVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.clientVideoAdRequestAllocatorProvider = clientVideoAdRequestAllocatorProvider;
    this.experimentProvider = experimentProvider;
    this.vodModelProvider = vodModelProvider;
    this.channelApiProvider = channelApiProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public VodMidrollAllocator get() {
    return newInstance(clientVideoAdRequestAllocatorProvider.get(), experimentProvider.get(), vodModelProvider.get(), channelApiProvider.get(), theatreAdsStateProvider.get(), vodPlayerPresenterProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static VodMidrollAllocator_Factory create(
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<ClientAdRequestAllocatorExperiment> experimentProvider,
      Provider<DataProvider<VodModel>> vodModelProvider, Provider<IChannelApi> channelApiProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<AdsVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new VodMidrollAllocator_Factory(clientVideoAdRequestAllocatorProvider, experimentProvider, vodModelProvider, channelApiProvider, theatreAdsStateProvider, vodPlayerPresenterProvider, mainThreadSchedulerProvider);
  }

  /**
   * Parameter order follows the field order, with clientVideoAdRequestAllocator first and
   * mainThreadScheduler last. Callers building an allocator outside the graph can supply any
   * Scheduler here, since none is looked up.
   */
  public static VodMidrollAllocator newInstance(
      ClientVideoAdRequestAllocator clientVideoAdRequestAllocator,
      ClientAdRequestAllocatorExperiment experiment, DataProvider<VodModel> vodModelProvider,
      IChannelApi channelApi, TheatreAdsStateProvider theatreAdsStateProvider,
      AdsVodPlayerPresenter vodPlayerPresenter, Scheduler mainThreadScheduler) {
    return new VodMidrollAllocator(clientVideoAdRequestAllocator, experiment, vodModelProvider, channelApi, theatreAdsStateProvider, vodPlayerPresenter, mainThreadScheduler);
  }
}
