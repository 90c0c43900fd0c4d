/*
 * Dagger factory for TheatreAdsStateProviderImpl. get() obtains a Flowable of AdEvent from the
 * held Provider and hands it to newInstance, which constructs the implementation, while create is
 * the static way to build the factory.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;

public final class TheatreAdsStateProviderImpl_Factory implements Factory<TheatreAdsStateProviderImpl> {
    private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

    public TheatreAdsStateProviderImpl_Factory(Provider<Flowable<AdEvent>> provider) {
        this.adEventsFlowableProvider = provider;
    }

    @Override // javax.inject.Provider
    public TheatreAdsStateProviderImpl get() {
        // Each call resolves the Flowable afresh and returns a new instance; this factory keeps no
        // object between calls.
        return newInstance(this.adEventsFlowableProvider.get());
    }

    public static TheatreAdsStateProviderImpl_Factory create(Provider<Flowable<AdEvent>> provider) {
        return new TheatreAdsStateProviderImpl_Factory(provider);
    }

    public static TheatreAdsStateProviderImpl newInstance(Flowable<AdEvent> flowable) {
        return new TheatreAdsStateProviderImpl(flowable);
    }
}
