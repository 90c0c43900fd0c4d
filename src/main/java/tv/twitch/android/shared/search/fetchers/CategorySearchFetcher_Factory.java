/*
 * Builds CategorySearchFetcher instances for Dagger from a SearchApi and a RefreshPolicy,
 * resolving both providers each time get() runs and passing the values to the static newInstance.
 */
package tv.twitch.android.shared.search.fetchers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.search.pub.SearchApi;

public final class CategorySearchFetcher_Factory implements Factory<CategorySearchFetcher> {
    private final Provider<RefreshPolicy> refreshPolicyProvider;
    private final Provider<SearchApi> searchApiProvider;

    /**
     * Parameter order is search API first and refresh policy second, the reverse of the field
     * declarations; create and newInstance follow the same order.
     */
    public CategorySearchFetcher_Factory(Provider<SearchApi> provider, Provider<RefreshPolicy> provider2) {
        this.searchApiProvider = provider;
        this.refreshPolicyProvider = provider2;
    }

    public CategorySearchFetcher get() {
        return newInstance(this.searchApiProvider.get(), this.refreshPolicyProvider.get());
    }

    public static CategorySearchFetcher_Factory create(Provider<SearchApi> provider, Provider<RefreshPolicy> provider2) {
        return new CategorySearchFetcher_Factory(provider, provider2);
    }

    /**
     * Builds the fetcher straight from resolved values, bypassing the providers.
     */
    public static CategorySearchFetcher newInstance(SearchApi searchApi, RefreshPolicy refreshPolicy) {
        return new CategorySearchFetcher(searchApi, refreshPolicy);
    }
}
