/*
 * Supplies the preview theatre's screen-name String through Dagger's Factory. Each get delegates
 * to PreviewTheatreFragmentModule.provideScreenName without keeping the result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvideScreenNameFactory(PreviewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenName(this.module);
    }

    public static PreviewTheatreFragmentModule_ProvideScreenNameFactory create(PreviewTheatreFragmentModule module) {
        return new PreviewTheatreFragmentModule_ProvideScreenNameFactory(module);
    }

    /**
     * Throws a NullPointerException when the module returns null, so the name is always present.
     */
    public static String provideScreenName(PreviewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
