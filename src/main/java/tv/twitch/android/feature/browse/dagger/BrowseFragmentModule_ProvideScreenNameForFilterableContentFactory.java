/*
 * Supplies a second screen name String, the one the module returns from
 * provideScreenNameForFilterableContent. Each get calls the module again rather than reusing an
 * earlier result. A null result throws NullPointerException instead of being returned.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseFragmentModule_ProvideScreenNameForFilterableContentFactory implements Factory<String> {
    private final BrowseFragmentModule module;

    public BrowseFragmentModule_ProvideScreenNameForFilterableContentFactory(
            BrowseFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenNameForFilterableContent(module);
    }

    public static BrowseFragmentModule_ProvideScreenNameForFilterableContentFactory create(
            BrowseFragmentModule module) {
        return new BrowseFragmentModule_ProvideScreenNameForFilterableContentFactory(module);
    }

    public static String provideScreenNameForFilterableContent(BrowseFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenNameForFilterableContent());
    }
}
