/*
 * Dagger factory that builds TcfAdRequestParameterProvider. get() resolves a TcfExperiment from
 * the held Provider and passes it to newInstance, which calls the constructor, while create wraps
 * a Provider in a new factory.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.TcfExperiment;

public final class TcfAdRequestParameterProvider_Factory implements Factory<TcfAdRequestParameterProvider> {
    private final Provider<TcfExperiment> tcfExperimentProvider;

    public TcfAdRequestParameterProvider_Factory(Provider<TcfExperiment> provider) {
        this.tcfExperimentProvider = provider;
    }

    @Override // javax.inject.Provider
    public TcfAdRequestParameterProvider get() {
        // The experiment is resolved on every call and a new object is constructed each time, so
        // this factory itself caches nothing.
        return newInstance(this.tcfExperimentProvider.get());
    }

    public static TcfAdRequestParameterProvider_Factory create(Provider<TcfExperiment> provider) {
        return new TcfAdRequestParameterProvider_Factory(provider);
    }

    public static TcfAdRequestParameterProvider newInstance(TcfExperiment tcfExperiment) {
        return new TcfAdRequestParameterProvider(tcfExperiment);
    }
}
