/*
 * Dagger factory that builds the TwitchApolloClient for GraphQL. On each get(), it resolves eight
 * dependencies from their providers: the client factory, two interceptors, a network-error
 * subject, a boolean flag, a Cronet interceptor and a Cronet experiment provider. It then hands
 * them in a fixed order to CoreNetworkModule.provideApolloGqlOkHttpClient. The result is
 * null-checked before it is returned.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.network.OkHttpClientFactory;
import tv.twitch.android.network.graphql.AppSessionIdInterceptor;
import tv.twitch.android.network.graphql.TwitchApolloClient;
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider;
import tv.twitch.android.network.graphql.cronet.CronetInterceptor;
import tv.twitch.android.network.retrofit.ApiRequestInterceptor;

public final class CoreNetworkModule_ProvideApolloGqlOkHttpClientFactory implements Factory<TwitchApolloClient> {
    private final CoreNetworkModule module;

    private final Provider<OkHttpClientFactory> factoryProvider;

    private final Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;

    private final Provider<AppSessionIdInterceptor> appSessionIdInterceptorProvider;

    /**
     * Subject passed through to the module so the built client can publish network error events to
     * shared subscribers.
     */
    private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider;

    /**
     * Supplies a boxed Boolean. It is unboxed when get() passes it to the static method's
     * primitive parameter, so a null value would throw there.
     */
    private final Provider<Boolean> gqlCloudflareBotScoreTrackingProvider;

    private final Provider<CronetInterceptor> cronetInterceptorProvider;

    private final Provider<CronetExperimentProvider> cronetExperimentProvider;

    public CoreNetworkModule_ProvideApolloGqlOkHttpClientFactory(CoreNetworkModule module,
                                                                 Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<AppSessionIdInterceptor> appSessionIdInterceptorProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider,
                                                                 Provider<Boolean> gqlCloudflareBotScoreTrackingProvider,
                                                                 Provider<CronetInterceptor> cronetInterceptorProvider,
                                                                 Provider<CronetExperimentProvider> cronetExperimentProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
        this.appSessionIdInterceptorProvider = appSessionIdInterceptorProvider;
        this.globalNetworkErrorPublishSubjectProvider = globalNetworkErrorPublishSubjectProvider;
        this.gqlCloudflareBotScoreTrackingProvider = gqlCloudflareBotScoreTrackingProvider;
        this.cronetInterceptorProvider = cronetInterceptorProvider;
        this.cronetExperimentProvider = cronetExperimentProvider;
    }

    @Override
    public TwitchApolloClient get() {
        // Arguments are positional and must stay in the same order as the parameters of both the
        // static method and the module method. The two interceptors share no type, so a swap there
        // would not compile, but the order of any future same-typed parameters would need care.
        return provideApolloGqlOkHttpClient(
                module,
                factoryProvider.get(),
                apiRequestInterceptorProvider.get(),
                appSessionIdInterceptorProvider.get(),
                globalNetworkErrorPublishSubjectProvider.get(),
                gqlCloudflareBotScoreTrackingProvider.get(),
                cronetInterceptorProvider.get(),
                cronetExperimentProvider.get());
    }

    /**
     * Builds a new factory on each call, unlike stateless factories that hand back a shared
     * instance.
     */
    public static CoreNetworkModule_ProvideApolloGqlOkHttpClientFactory create(CoreNetworkModule module,
                                                                               Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<AppSessionIdInterceptor> appSessionIdInterceptorProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider,
                                                                               Provider<Boolean> gqlCloudflareBotScoreTrackingProvider,
                                                                               Provider<CronetInterceptor> cronetInterceptorProvider,
                                                                               Provider<CronetExperimentProvider> cronetExperimentProvider) {
        return new CoreNetworkModule_ProvideApolloGqlOkHttpClientFactory(module, factoryProvider, apiRequestInterceptorProvider, appSessionIdInterceptorProvider, globalNetworkErrorPublishSubjectProvider, gqlCloudflareBotScoreTrackingProvider, cronetInterceptorProvider, cronetExperimentProvider);
    }

    /**
     * The static entry point takes plain values instead of providers, so callers can invoke the
     * module logic with already-resolved dependencies.
     */
    public static TwitchApolloClient provideApolloGqlOkHttpClient(
            CoreNetworkModule instance,
            OkHttpClientFactory factory,
            ApiRequestInterceptor apiRequestInterceptor,
            AppSessionIdInterceptor appSessionIdInterceptor,
            PublishSubject<GlobalNetworkErrorEvent> globalNetworkErrorPublishSubject,
            boolean gqlCloudflareBotScoreTrackingProvider, CronetInterceptor cronetInterceptor,
            CronetExperimentProvider cronetExperimentProvider
    ) {
        // Fails with an exception if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideApolloGqlOkHttpClient(
                        factory,
                        apiRequestInterceptor,
                        appSessionIdInterceptor,
                        globalNetworkErrorPublishSubject,
                        gqlCloudflareBotScoreTrackingProvider,
                        cronetInterceptor,
                        cronetExperimentProvider));
    }
}
