/*
 * Supplies the ViewabilityMeasurement by passing a freshly resolved AdViewabilityPresenter to
 * ClientSideAdsModule.provideAdViewabilityMeasurement; the module decides the concrete
 * measurement, and Preconditions turns a null result into an immediate NullPointerException.
 */
package com.amazon.ads.video;

import com.amazon.ads.video.viewability.AdViewabilityPresenter;
import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientSideAdsModule_ProvideAdViewabilityMeasurementFactory implements Factory<ViewabilityMeasurement> {
    private final ClientSideAdsModule module;

    /**
     * Resolved on every get(), so whether presenters are shared depends on how this provider is
     * scoped.
     */
    private final Provider<AdViewabilityPresenter> adViewabilityPresenterProvider;

    public ClientSideAdsModule_ProvideAdViewabilityMeasurementFactory(ClientSideAdsModule module, Provider<AdViewabilityPresenter> adViewabilityPresenterProvider) {
        this.module = module;
        this.adViewabilityPresenterProvider = adViewabilityPresenterProvider;
    }

    @Override
    public ViewabilityMeasurement get() {
        return provideAdViewabilityMeasurement(module, adViewabilityPresenterProvider.get());
    }

    public static ClientSideAdsModule_ProvideAdViewabilityMeasurementFactory create(ClientSideAdsModule module, Provider<AdViewabilityPresenter> adViewabilityPresenterProvider) {
        return new ClientSideAdsModule_ProvideAdViewabilityMeasurementFactory(module, adViewabilityPresenterProvider);
    }

    /**
     * Static entry for callers that already hold a presenter; it applies the same null check as
     * get().
     */
    public static ViewabilityMeasurement provideAdViewabilityMeasurement(ClientSideAdsModule instance, AdViewabilityPresenter adViewabilityPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdViewabilityMeasurement(adViewabilityPresenter));
    }
}
