/*
 * Supplies PurchaseApiImpl to Dagger from five providers: the GraphQL service, the account
 * manager, the fused locale provider, the purchase parser and a device id string. create stores
 * them. Each get() resolves all five and passes them to newInstance, giving a new API object per
 * call.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.PurchaseParser;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider;

public final class PurchaseApiImpl_Factory implements Factory<PurchaseApiImpl> {
    /**
     * A plain Provider<String>: its value is used as the device id and is read anew on every
     * get(), so PurchaseApiImpl receives whatever that binding returns at build time.
     */
    private final Provider<String> deviceIdProvider;
    private final Provider<FusedLocaleProvider> fusedLocaleProvider;
    private final Provider<GraphQlService> gqlServiceProvider;
    private final Provider<PurchaseParser> parserProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * provider5, the device id, comes last in the constructor, in get() and in newInstance; keep
     * all three in step when adding parameters.
     */
    public PurchaseApiImpl_Factory(Provider<GraphQlService> provider, Provider<TwitchAccountManager> provider2, Provider<FusedLocaleProvider> provider3, Provider<PurchaseParser> provider4, Provider<String> provider5) {
        this.gqlServiceProvider = provider;
        this.twitchAccountManagerProvider = provider2;
        this.fusedLocaleProvider = provider3;
        this.parserProvider = provider4;
        this.deviceIdProvider = provider5;
    }

    @Override // javax.inject.Provider
    public PurchaseApiImpl get() {
        return newInstance(this.gqlServiceProvider.get(), this.twitchAccountManagerProvider.get(), this.fusedLocaleProvider.get(), this.parserProvider.get(), this.deviceIdProvider.get());
    }

    public static PurchaseApiImpl_Factory create(Provider<GraphQlService> provider, Provider<TwitchAccountManager> provider2, Provider<FusedLocaleProvider> provider3, Provider<PurchaseParser> provider4, Provider<String> provider5) {
        return new PurchaseApiImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static PurchaseApiImpl newInstance(GraphQlService graphQlService, TwitchAccountManager twitchAccountManager, FusedLocaleProvider fusedLocaleProvider, PurchaseParser purchaseParser, String deviceId) {
        return new PurchaseApiImpl(graphQlService, twitchAccountManager, fusedLocaleProvider, purchaseParser, deviceId);
    }
}
