/*
 * Builds the GraphQlService for the progress screen from an OkHttpClient and a publish subject of
 * global network error events. get pulls one value from each provider, the client first and then
 * the subject. It passes both to PrimeLinkingProgressFragmentModule through the static
 * provideAmazonGamingGqlService, which rejects a null result. The client is whatever OkHttpClient
 * binding the graph wires to okHttpClientProvider.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.network.graphql.GraphQlService;

public final class PrimeLinkingProgressFragmentModule_ProvideAmazonGamingGqlServiceFactory implements Factory<GraphQlService> {
    /**
     * The subject is handed to the module as is. What the service does with it is decided inside
     * the module.
     */
    private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkEventPublishSubjectProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final PrimeLinkingProgressFragmentModule module;

    @Override
    public GraphQlService get() {
        // Both providers are queried on every get, so the client and the subject are fresh unless
        // their providers are scoped.
        return provideAmazonGamingGqlService(this.module, this.okHttpClientProvider.get(), this.globalNetworkEventPublishSubjectProvider.get());
    }

    public static PrimeLinkingProgressFragmentModule_ProvideAmazonGamingGqlServiceFactory create(PrimeLinkingProgressFragmentModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkEventPublishSubjectProvider) {
        return new PrimeLinkingProgressFragmentModule_ProvideAmazonGamingGqlServiceFactory(module, okHttpClientProvider, globalNetworkEventPublishSubjectProvider);
    }

    public static GraphQlService provideAmazonGamingGqlService(PrimeLinkingProgressFragmentModule primeLinkingProgressFragmentModule, OkHttpClient okHttpClient, PublishSubject<GlobalNetworkErrorEvent> globalNetworkEventPublishSubject) {
        GraphQlService amazonGamingGqlService = primeLinkingProgressFragmentModule.provideAmazonGamingGqlService(okHttpClient, globalNetworkEventPublishSubject);
        // A null service throws before any caller can use it.
        Preconditions.checkNotNullFromProvides(amazonGamingGqlService);
        return amazonGamingGqlService;
    }

    public PrimeLinkingProgressFragmentModule_ProvideAmazonGamingGqlServiceFactory(PrimeLinkingProgressFragmentModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkEventPublishSubjectProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.globalNetworkEventPublishSubjectProvider = globalNetworkEventPublishSubjectProvider;
    }
}
