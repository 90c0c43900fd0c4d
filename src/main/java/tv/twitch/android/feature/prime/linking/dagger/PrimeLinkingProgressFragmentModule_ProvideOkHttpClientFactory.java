/*
 * Creates the OkHttpClient for the progress screen by giving the app's OkHttpClientFactory and a
 * PrimeLinkingNetworkInterceptorFactory to PrimeLinkingProgressFragmentModule.provideOkHttpClient.
 * get fetches both from their providers on every call, the client factory first. The static
 * provideOkHttpClient does the module call and the null check. The result has the type the GraphQL
 * service factory in this package takes as input.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.feature.prime.linking.api.PrimeLinkingNetworkInterceptorFactory;
import tv.twitch.android.network.OkHttpClientFactory;

public final class PrimeLinkingProgressFragmentModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<PrimeLinkingNetworkInterceptorFactory> interceptorFactoryProvider;
    private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;
    private final PrimeLinkingProgressFragmentModule module;

    @Override
    public OkHttpClient get() {
        // Arguments follow the module method's order, client factory then interceptor factory. The
        // constructor takes them in that same order, even though the fields are declared the other
        // way round.
        return provideOkHttpClient(this.module, this.okHttpClientFactoryProvider.get(), this.interceptorFactoryProvider.get());
    }

    public static PrimeLinkingProgressFragmentModule_ProvideOkHttpClientFactory create(PrimeLinkingProgressFragmentModule module, Provider<OkHttpClientFactory> okHttpClientFactoryProvider, Provider<PrimeLinkingNetworkInterceptorFactory> interceptorFactoryProvider) {
        return new PrimeLinkingProgressFragmentModule_ProvideOkHttpClientFactory(module, okHttpClientFactoryProvider, interceptorFactoryProvider);
    }

    public static OkHttpClient provideOkHttpClient(PrimeLinkingProgressFragmentModule primeLinkingProgressFragmentModule, OkHttpClientFactory okHttpClientFactory, PrimeLinkingNetworkInterceptorFactory interceptorFactory) {
        OkHttpClient okHttpClient = primeLinkingProgressFragmentModule.provideOkHttpClient(okHttpClientFactory, interceptorFactory);
        // A null client throws here, so it cannot reach code that builds a GraphQL service from
        // it.
        Preconditions.checkNotNullFromProvides(okHttpClient);
        return okHttpClient;
    }

    public PrimeLinkingProgressFragmentModule_ProvideOkHttpClientFactory(PrimeLinkingProgressFragmentModule module, Provider<OkHttpClientFactory> okHttpClientFactoryProvider, Provider<PrimeLinkingNetworkInterceptorFactory> interceptorFactoryProvider) {
        this.module = module;
        this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
        this.interceptorFactoryProvider = interceptorFactoryProvider;
    }
}
