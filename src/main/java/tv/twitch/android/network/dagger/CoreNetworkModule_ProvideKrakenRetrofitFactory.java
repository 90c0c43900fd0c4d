/*
 * Produces a Retrofit for the graph from the default OkHttpClient, an API domain string, the
 * global network error subject and a Gson. get() reads all four providers inline and delegates to
 * provideKrakenRetrofit, which calls the module and applies the null check. Nothing is stored
 * between calls, so each get() builds through the module again.
 */
package tv.twitch.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tv.twitch.android.network.GlobalNetworkErrorEvent;

public final class CoreNetworkModule_ProvideKrakenRetrofitFactory implements Factory<Retrofit> {
    /**
     * Any String binding can fill this provider; its value is passed unchanged to the module as
     * the domain.
     */
    private final Provider<String> apiDomainProvider;
    private final Provider<OkHttpClient> defaultOkHttpClientProvider;
    private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider;
    private final Provider<Gson> gsonProvider;
    private final CoreNetworkModule module;

    /**
     * The okHttpClientProvider argument is stored in defaultOkHttpClientProvider. create forwards
     * its arguments in this exact order.
     */
    public CoreNetworkModule_ProvideKrakenRetrofitFactory(CoreNetworkModule coreNetworkModule, Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiDomainProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        this.module = coreNetworkModule;
        this.defaultOkHttpClientProvider = okHttpClientProvider;
        this.apiDomainProvider = apiDomainProvider;
        this.globalNetworkErrorPublishSubjectProvider = globalNetworkErrorPublishSubjectProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Java evaluates these arguments left to right. The client is therefore obtained before
        // the domain, the subject and the Gson, and a provider that throws stops every provider
        // after it as well as the module call.
        return provideKrakenRetrofit(this.module, this.defaultOkHttpClientProvider.get(), this.apiDomainProvider.get(), this.globalNetworkErrorPublishSubjectProvider.get(), this.gsonProvider.get());
    }

    /**
     * This is a plain constructor call with no checks, so a null provider is only noticed when
     * get() first uses it.
     */
    public static CoreNetworkModule_ProvideKrakenRetrofitFactory create(CoreNetworkModule coreNetworkModule, Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiDomainProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        return new CoreNetworkModule_ProvideKrakenRetrofitFactory(coreNetworkModule, okHttpClientProvider, apiDomainProvider, globalNetworkErrorPublishSubjectProvider, gsonProvider);
    }

    /**
     * A null result from the module throws rather than reaching callers.
     */
    public static Retrofit provideKrakenRetrofit(CoreNetworkModule coreNetworkModule, OkHttpClient okHttpClient, String apiDomain, PublishSubject<GlobalNetworkErrorEvent> publishSubject, Gson gson) {
        return Preconditions.checkNotNullFromProvides(coreNetworkModule.provideKrakenRetrofit(okHttpClient, apiDomain, publishSubject, gson));
    }
}
