/*
 * Builds AmazonVideoAds instances for Dagger from eight providers: get() pulls one value from each
 * provider and hands them to newInstance, which calls the AmazonVideoAds constructor in the same
 * argument order. create is the static entry used to wire the factory, and newInstance lets
 * callers build an instance directly from dependencies they have already resolved. Nothing is
 * cached here, so each get() call yields a new AmazonVideoAds and asks every provider again.
 */
package com.amazon.ads.video;

import android.content.Context;

import com.amazon.ads.video.parser.VastParserFactory;
import com.amazon.ads.video.player.AdBitRateReducer;
import com.amazon.ads.video.player.PlayerFactory;
import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonVideoAds_Factory implements Factory<AmazonVideoAds> {
    /**
     * Supplies the concrete DefaultHttpClient, not the AdsHttpClient interface, as the first
     * constructor argument.
     */
    private final Provider<DefaultHttpClient> adsHttpClientProvider;

    private final Provider<ViewabilityMeasurement> viewabilityMeasurementProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider;

    private final Provider<PlayerFactory> playerFactoryProvider;

    private final Provider<VastParserFactory> vastParserFactoryProvider;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<AdBitRateReducer> adBitRateReducerProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so constructing the factory does
     * not touch any dependency.
     */
    public AmazonVideoAds_Factory(Provider<DefaultHttpClient> adsHttpClientProvider, Provider<ViewabilityMeasurement> viewabilityMeasurementProvider, Provider<Context> contextProvider, Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider, Provider<PlayerFactory> playerFactoryProvider, Provider<VastParserFactory> vastParserFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<AdBitRateReducer> adBitRateReducerProvider) {
        this.adsHttpClientProvider = adsHttpClientProvider;
        this.viewabilityMeasurementProvider = viewabilityMeasurementProvider;
        this.contextProvider = contextProvider;
        this.clientAdSessionPropertiesProvider = clientAdSessionPropertiesProvider;
        this.playerFactoryProvider = playerFactoryProvider;
        this.vastParserFactoryProvider = vastParserFactoryProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.adBitRateReducerProvider = adBitRateReducerProvider;
    }

    @Override
    public AmazonVideoAds get() {
        // Each provider is queried exactly once per call, left to right; any scoping or reuse of
        // those values is decided by the providers themselves.
        return newInstance(adsHttpClientProvider.get(), viewabilityMeasurementProvider.get(), contextProvider.get(), clientAdSessionPropertiesProvider.get(), playerFactoryProvider.get(), vastParserFactoryProvider.get(), networkManagerProvider.get(), adBitRateReducerProvider.get());
    }

    public static AmazonVideoAds_Factory create(Provider<DefaultHttpClient> adsHttpClientProvider, Provider<ViewabilityMeasurement> viewabilityMeasurementProvider, Provider<Context> contextProvider, Provider<ClientAdSessionProperties> clientAdSessionPropertiesProvider, Provider<PlayerFactory> playerFactoryProvider, Provider<VastParserFactory> vastParserFactoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<AdBitRateReducer> adBitRateReducerProvider) {
        return new AmazonVideoAds_Factory(adsHttpClientProvider, viewabilityMeasurementProvider, contextProvider, clientAdSessionPropertiesProvider, playerFactoryProvider, vastParserFactoryProvider, networkManagerProvider, adBitRateReducerProvider);
    }

    /**
     * Argument order here must match the AmazonVideoAds constructor parameters one for one,
     * because this is the only place the constructor is called with resolved values.
     */
    public static AmazonVideoAds newInstance(DefaultHttpClient adsHttpClient, ViewabilityMeasurement viewabilityMeasurement, Context context, ClientAdSessionProperties clientAdSessionProperties, PlayerFactory playerFactory, VastParserFactory vastParserFactory, NetworkManager networkManager, AdBitRateReducer adBitRateReducer) {
        return new AmazonVideoAds(adsHttpClient, viewabilityMeasurement, context, clientAdSessionProperties, playerFactory, vastParserFactory, networkManager, adBitRateReducer);
    }
}
