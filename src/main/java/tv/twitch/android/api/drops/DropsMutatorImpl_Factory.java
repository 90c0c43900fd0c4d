/*
 * Builds DropsMutatorImpl instances for Dagger by resolving a DropsApi and passing it straight to
 * the constructor on every get(), with no caching.
 */
package tv.twitch.android.api.drops;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.DropsApi;

public final class DropsMutatorImpl_Factory implements Factory<DropsMutatorImpl> {
    private final Provider<DropsApi> dropsApiProvider;

    public DropsMutatorImpl_Factory(Provider<DropsApi> provider) {
        this.dropsApiProvider = provider;
    }

    @Override // javax.inject.Provider
    public DropsMutatorImpl get() {
        return newInstance(this.dropsApiProvider.get());
    }

    public static DropsMutatorImpl_Factory create(Provider<DropsApi> provider) {
        return new DropsMutatorImpl_Factory(provider);
    }

    public static DropsMutatorImpl newInstance(DropsApi dropsApi) {
        // A constructor call cannot return null, so unlike the module-backed factories there is no
        // null check.
        return new DropsMutatorImpl(dropsApi);
    }
}
