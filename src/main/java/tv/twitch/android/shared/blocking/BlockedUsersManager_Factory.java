/*
 * Supplies BlockedUsersManager objects: get() asks the IBlockingApi provider for its current value
 * and hands it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.blocking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.blocking.IBlockingApi;

public final class BlockedUsersManager_Factory implements Factory<BlockedUsersManager> {
    private final Provider<IBlockingApi> blockingApiProvider;

    public BlockedUsersManager_Factory(Provider<IBlockingApi> blockingApiProvider) {
        this.blockingApiProvider = blockingApiProvider;
    }

    @Override
    public BlockedUsersManager get() {
        return newInstance(blockingApiProvider.get());
    }

    public static BlockedUsersManager_Factory create(Provider<IBlockingApi> blockingApiProvider) {
        return new BlockedUsersManager_Factory(blockingApiProvider);
    }

    /**
     * Static entry point that skips the provider, usable where an IBlockingApi is already at hand;
     * get() routes through it as well.
     */
    public static BlockedUsersManager newInstance(IBlockingApi blockingApi) {
        return new BlockedUsersManager(blockingApi);
    }
}
