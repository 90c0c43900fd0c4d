/*
 * Supplies the argument Bundle for the vertical browse screen by passing the current
 * BrowseVerticalFragment to the module's provideArgs. It follows the same pattern as the
 * BrowseFragment args factory but depends on the vertical fragment, so each get needs that
 * fragment binding to resolve. A null Bundle from the module throws NullPointerException.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.browse.vertical.BrowseVerticalFragment;

public final class BrowseVerticalFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final BrowseVerticalFragmentModule module;

    /**
     * Resolved on every get call, so the Bundle always comes from the fragment instance this
     * provider currently supplies.
     */
    private final Provider<BrowseVerticalFragment> fragmentProvider;

    public BrowseVerticalFragmentModule_ProvideArgsFactory(BrowseVerticalFragmentModule module,
            Provider<BrowseVerticalFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideArgs(module, fragmentProvider.get());
    }

    public static BrowseVerticalFragmentModule_ProvideArgsFactory create(
            BrowseVerticalFragmentModule module,
            Provider<BrowseVerticalFragment> fragmentProvider) {
        return new BrowseVerticalFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    public static Bundle provideArgs(BrowseVerticalFragmentModule instance,
            BrowseVerticalFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
    }
}
