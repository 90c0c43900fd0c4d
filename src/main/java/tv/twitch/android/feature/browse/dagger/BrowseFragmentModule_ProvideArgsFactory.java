/*
 * Supplies the argument Bundle for the browse screen by handing the current BrowseFragment to the
 * module's provideArgs method. get resolves the fragment from its provider on every call, so the
 * fragment binding must be available wherever this Bundle is requested.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.browse.BrowseFragment;

public final class BrowseFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final BrowseFragmentModule module;

    private final Provider<BrowseFragment> fragmentProvider;

    public BrowseFragmentModule_ProvideArgsFactory(BrowseFragmentModule module,
            Provider<BrowseFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideArgs(module, fragmentProvider.get());
    }

    public static BrowseFragmentModule_ProvideArgsFactory create(BrowseFragmentModule module,
            Provider<BrowseFragment> fragmentProvider) {
        return new BrowseFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    /**
     * A null Bundle from the module throws NullPointerException here instead of reaching whatever
     * depends on the Bundle.
     */
    public static Bundle provideArgs(BrowseFragmentModule instance, BrowseFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
    }
}
