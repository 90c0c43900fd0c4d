/*
 * Creates DropsInventoryRepository objects from an inventory API provider and a pub-sub client
 * provider. get() resolves both, the API first, and passes them to newInstance, which runs the
 * constructor. create() only stores the two providers in a new factory.
 */
package tv.twitch.android.shared.drops.network.inventory;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.drops.DropsInventoryApi;
import tv.twitch.android.shared.drops.network.DropsPubSubClient;

public final class DropsInventoryRepository_Factory implements Factory<DropsInventoryRepository> {
    private final Provider<DropsInventoryApi> dropsInventoryApiProvider;
    private final Provider<DropsPubSubClient> dropsPubSubClientProvider;

    public DropsInventoryRepository_Factory(Provider<DropsInventoryApi> dropsInventoryApiProvider, Provider<DropsPubSubClient> dropsPubSubClientProvider) {
        this.dropsInventoryApiProvider = dropsInventoryApiProvider;
        this.dropsPubSubClientProvider = dropsPubSubClientProvider;
    }

    @Override
    public DropsInventoryRepository get() {
        // Both providers are resolved anew on each call, so two get() calls produce two separate
        // repositories.
        return newInstance(this.dropsInventoryApiProvider.get(), this.dropsPubSubClientProvider.get());
    }

    public static DropsInventoryRepository_Factory create(Provider<DropsInventoryApi> dropsInventoryApiProvider, Provider<DropsPubSubClient> dropsPubSubClientProvider) {
        return new DropsInventoryRepository_Factory(dropsInventoryApiProvider, dropsPubSubClientProvider);
    }

    /**
     * Takes already-built dependencies, so a repository can be made without going through Provider
     * wrappers.
     */
    public static DropsInventoryRepository newInstance(DropsInventoryApi dropsInventoryApi, DropsPubSubClient dropsPubSubClient) {
        return new DropsInventoryRepository(dropsInventoryApi, dropsPubSubClient);
    }
}
