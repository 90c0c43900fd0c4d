/*
 * Builds AdSessionContextProvider instances for dependency injection by holding one Provider per
 * constructor argument and resolving them when get is called. The static create method wraps
 * providers in a factory, while newInstance takes already resolved values, so callers holding
 * plain objects can skip providers entirely. Every path ends in the same three-argument
 * constructor call, in a fixed argument order.
 */
package tv.twitch.android.shared.ad.context;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class AdSessionContextProvider_Factory implements Factory<AdSessionContextProvider> {
  private final Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider;

  private final Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider;

  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  public AdSessionContextProvider_Factory(
      Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider,
      Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    this.comscoreVendorGatingProvider = comscoreVendorGatingProvider;
    this.pbypTheatreStateProvider = pbypTheatreStateProvider;
    this.adEventsFlowableProvider = adEventsFlowableProvider;
  }

  @Override
  public AdSessionContextProvider get() {
    // Each call resolves all three providers afresh, left to right, and constructs a new object.
    // Nothing is cached here, so any sharing depends on the providers passed in.
    return newInstance(comscoreVendorGatingProvider.get(), pbypTheatreStateProvider.get(), adEventsFlowableProvider.get());
  }

  public static AdSessionContextProvider_Factory create(
      Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider,
      Provider<DataProvider<PbypTheatreState>> pbypTheatreStateProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    return new AdSessionContextProvider_Factory(comscoreVendorGatingProvider, pbypTheatreStateProvider, adEventsFlowableProvider);
  }

  public static AdSessionContextProvider newInstance(
      ComscoreVendorGatingProvider comscoreVendorGatingProvider,
      DataProvider<PbypTheatreState> pbypTheatreStateProvider,
      Flowable<AdEvent> adEventsFlowable) {
    // Argument order must match the AdSessionContextProvider constructor exactly.
    return new AdSessionContextProvider(comscoreVendorGatingProvider, pbypTheatreStateProvider, adEventsFlowable);
  }
}
