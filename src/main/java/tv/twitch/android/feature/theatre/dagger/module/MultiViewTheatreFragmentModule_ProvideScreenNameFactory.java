/*
 * Supplies the screen-name String for the multi-view theatre through Dagger's Factory. Each get
 * delegates to MultiViewTheatreFragmentModule.provideScreenName and keeps no result between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiViewTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final MultiViewTheatreFragmentModule module;

    public MultiViewTheatreFragmentModule_ProvideScreenNameFactory(MultiViewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenName(this.module);
    }

    public static MultiViewTheatreFragmentModule_ProvideScreenNameFactory create(MultiViewTheatreFragmentModule module) {
        return new MultiViewTheatreFragmentModule_ProvideScreenNameFactory(module);
    }

    /**
     * Throws a NullPointerException when the module returns null, so consumers can rely on a
     * non-null name.
     */
    public static String provideScreenName(MultiViewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
