/*
 * Builds AccountVerificationApiImpl instances for Dagger, giving each one the GraphQlService
 * resolved from the injected Provider at the time get() is called.
 */
package tv.twitch.android.api.emailverification;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class AccountVerificationApiImpl_Factory implements Factory<AccountVerificationApiImpl> {
    private final Provider<GraphQlService> graphQlServiceProvider;

    public AccountVerificationApiImpl_Factory(Provider<GraphQlService> provider) {
        this.graphQlServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public AccountVerificationApiImpl get() {
        // Each call creates a new AccountVerificationApiImpl, and this factory keeps no instance
        // between calls.
        return newInstance(this.graphQlServiceProvider.get());
    }

    public static AccountVerificationApiImpl_Factory create(Provider<GraphQlService> provider) {
        return new AccountVerificationApiImpl_Factory(provider);
    }

    public static AccountVerificationApiImpl newInstance(GraphQlService graphQlService) {
        return new AccountVerificationApiImpl(graphQlService);
    }
}
