/*
 * Builds NielsenDtvrPresenter objects for Dagger. Each get() reads the savant value provider, the
 * channel model data provider and the Nielsen S2S API provider, in that order, and passes the
 * three values by position to newInstance, which calls the constructor. create() wraps the three
 * providers in a new factory.
 */
package tv.twitch.android.shared.nielsen;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.provider.experiments.SavantValueProvider;

public final class NielsenDtvrPresenter_Factory implements Factory<NielsenDtvrPresenter> {
  private final Provider<SavantValueProvider> savantValueProvider;

  /**
   * Nests a DataProvider inside a Provider, and get() unwraps only the outer Provider, so the
   * presenter receives the DataProvider itself rather than a ChannelModel.
   */
  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  private final Provider<NielsenS2SApi> apiProvider;

  public NielsenDtvrPresenter_Factory(Provider<SavantValueProvider> savantValueProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<NielsenS2SApi> apiProvider) {
    this.savantValueProvider = savantValueProvider;
    this.channelModelProvider = channelModelProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NielsenDtvrPresenter get() {
    return newInstance(savantValueProvider.get(), channelModelProvider.get(), apiProvider.get());
  }

  public static NielsenDtvrPresenter_Factory create(
      Provider<SavantValueProvider> savantValueProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<NielsenS2SApi> apiProvider) {
    return new NielsenDtvrPresenter_Factory(savantValueProvider, channelModelProvider, apiProvider);
  }

  public static NielsenDtvrPresenter newInstance(SavantValueProvider savantValueProvider,
      DataProvider<ChannelModel> channelModelProvider, NielsenS2SApi api) {
    return new NielsenDtvrPresenter(savantValueProvider, channelModelProvider, api);
  }
}
