/*
 * Supplies the browse screen name string from the module's provideScreenName, calling the module
 * on every get. A null return throws NullPointerException, so consumers of this binding can rely
 * on a value.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final BrowseFragmentModule module;

    public BrowseFragmentModule_ProvideScreenNameFactory(BrowseFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenName(module);
    }

    public static BrowseFragmentModule_ProvideScreenNameFactory create(BrowseFragmentModule module) {
        return new BrowseFragmentModule_ProvideScreenNameFactory(module);
    }

    public static String provideScreenName(BrowseFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
