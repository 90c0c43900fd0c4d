/*
 * Builds a DropDetailsModel from a Bundle. get() takes the Bundle from argsProvider and passes it
 * to the module's provideDropDetailsDropModel afresh on each call. Whether two calls share one
 * model object is up to the module.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel;

public final class DropDetailsModule_ProvideDropDetailsDropModelFactory implements Factory<DropDetailsModel> {
    private final Provider<Bundle> argsProvider;
    private final DropDetailsModule module;

    public DropDetailsModule_ProvideDropDetailsDropModelFactory(DropDetailsModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override // javax.inject.Provider
    public DropDetailsModel get() {
        return provideDropDetailsDropModel(this.module, this.argsProvider.get());
    }

    public static DropDetailsModule_ProvideDropDetailsDropModelFactory create(DropDetailsModule module, Provider<Bundle> argsProvider) {
        return new DropDetailsModule_ProvideDropDetailsDropModelFactory(module, argsProvider);
    }

    /**
     * checkNotNullFromProvides rejects a null model with NullPointerException, so a Bundle that
     * yields no model fails here during injection.
     */
    public static DropDetailsModel provideDropDetailsDropModel(DropDetailsModule module, Bundle args) {
        return Preconditions.checkNotNullFromProvides(module.provideDropDetailsDropModel(args));
    }
}
