/*
 * Builds the NavTag for the vertical browse screen from an item page String and the argument
 * Bundle. Each get resolves the string first and then the Bundle, and passes both to the module's
 * provideNavTag. The NavTag it returns is null-checked before being handed back.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.NavTag;

public final class BrowseVerticalFragmentModule_ProvideNavTagFactory implements Factory<NavTag> {
    private final BrowseVerticalFragmentModule module;

    private final Provider<String> itemPageProvider;

    private final Provider<Bundle> argsProvider;

    public BrowseVerticalFragmentModule_ProvideNavTagFactory(BrowseVerticalFragmentModule module,
            Provider<String> itemPageProvider, Provider<Bundle> argsProvider) {
        this.module = module;
        this.itemPageProvider = itemPageProvider;
        this.argsProvider = argsProvider;
    }

    @Override
    public NavTag get() {
        return provideNavTag(module, itemPageProvider.get(), argsProvider.get());
    }

    public static BrowseVerticalFragmentModule_ProvideNavTagFactory create(
            BrowseVerticalFragmentModule module, Provider<String> itemPageProvider,
            Provider<Bundle> argsProvider) {
        return new BrowseVerticalFragmentModule_ProvideNavTagFactory(module, itemPageProvider, argsProvider);
    }

    /**
     * The inputs are passed through unchecked, so whether a null item page or a missing Bundle
     * entry is tolerated is up to the module; only a null NavTag throws here.
     */
    public static NavTag provideNavTag(BrowseVerticalFragmentModule instance, String itemPage,
            Bundle args) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavTag(itemPage, args));
    }
}
