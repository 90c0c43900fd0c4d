/*
 * Supplies the Bundle for a DropDetailsFragment by asking fragmentProvider for the fragment on
 * each get() and handing it to the module's provideBundle. Nothing is cached, so each call repeats
 * both steps.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment;

public final class DropDetailsModule_ProvideBundleFactory implements Factory<Bundle> {
    private final Provider<DropDetailsFragment> fragmentProvider;
    private final DropDetailsModule module;

    public DropDetailsModule_ProvideBundleFactory(DropDetailsModule module, Provider<DropDetailsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }

    public static DropDetailsModule_ProvideBundleFactory create(DropDetailsModule module, Provider<DropDetailsFragment> fragmentProvider) {
        return new DropDetailsModule_ProvideBundleFactory(module, fragmentProvider);
    }

    /**
     * Fails with NullPointerException if the module returns null, so callers that receive a Bundle
     * here never see null.
     */
    public static Bundle provideBundle(DropDetailsModule module, DropDetailsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideBundle(fragment));
    }
}
