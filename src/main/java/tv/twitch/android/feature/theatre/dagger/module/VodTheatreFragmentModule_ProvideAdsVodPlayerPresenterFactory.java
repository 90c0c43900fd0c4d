/*
 * Obtains the IVodPlayerPresenter for VOD theatre through the module. The module receives a
 * VodPlayerPresenter and an AdsVodPlayerPresenter as Lazy values, plus a Bundle. get() wraps both
 * presenter providers with DoubleCheck.lazy and resolves the Bundle eagerly, then passes all three
 * to the static provideAdsVodPlayerPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdsVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter;

public final class VodTheatreFragmentModule_ProvideAdsVodPlayerPresenterFactory implements Factory<IVodPlayerPresenter> {
  private final VodTheatreFragmentModule module;

  private final Provider<VodPlayerPresenter> vodPlayerPresenterProvider;

  private final Provider<AdsVodPlayerPresenter> adsVodPlayerPresenterProvider;

  private final Provider<Bundle> argumentsProvider;

  public VodTheatreFragmentModule_ProvideAdsVodPlayerPresenterFactory(
      VodTheatreFragmentModule module,
      Provider<VodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<AdsVodPlayerPresenter> adsVodPlayerPresenterProvider,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    this.adsVodPlayerPresenterProvider = adsVodPlayerPresenterProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public IVodPlayerPresenter get() {
    // DoubleCheck.lazy defers building each presenter until the module calls get() on that Lazy,
    // then caches it in that wrapper. A presenter the module never reads is never built. The
    // Bundle, by contrast, is fetched before the module runs. New Lazy wrappers are made on every
    // call, so caching does not carry across calls.
    return provideAdsVodPlayerPresenter(module, DoubleCheck.lazy(vodPlayerPresenterProvider), DoubleCheck.lazy(adsVodPlayerPresenterProvider), argumentsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideAdsVodPlayerPresenterFactory create(
      VodTheatreFragmentModule module, Provider<VodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<AdsVodPlayerPresenter> adsVodPlayerPresenterProvider,
      Provider<Bundle> argumentsProvider) {
    return new VodTheatreFragmentModule_ProvideAdsVodPlayerPresenterFactory(module, vodPlayerPresenterProvider, adsVodPlayerPresenterProvider, argumentsProvider);
  }

  public static IVodPlayerPresenter provideAdsVodPlayerPresenter(VodTheatreFragmentModule instance,
      Lazy<VodPlayerPresenter> vodPlayerPresenter,
      Lazy<AdsVodPlayerPresenter> adsVodPlayerPresenter, Bundle args) {
    // Only a null IVodPlayerPresenter is rejected; which object is returned is left to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsVodPlayerPresenter(vodPlayerPresenter, adsVodPlayerPresenter, args));
  }
}
