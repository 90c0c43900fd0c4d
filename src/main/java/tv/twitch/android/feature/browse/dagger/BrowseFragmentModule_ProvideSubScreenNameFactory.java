/*
 * Supplies the sub screen name String from the module's provideSubScreenName on every get. Unlike
 * the other screen name factories here, it returns the module's value without a null check, so a
 * null sub screen name reaches the caller.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;

public final class BrowseFragmentModule_ProvideSubScreenNameFactory implements Factory<String> {
    private final BrowseFragmentModule module;

    public BrowseFragmentModule_ProvideSubScreenNameFactory(BrowseFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideSubScreenName(module);
    }

    public static BrowseFragmentModule_ProvideSubScreenNameFactory create(
            BrowseFragmentModule module) {
        return new BrowseFragmentModule_ProvideSubScreenNameFactory(module);
    }

    public static String provideSubScreenName(BrowseFragmentModule instance) {
        return instance.provideSubScreenName();
    }
}
