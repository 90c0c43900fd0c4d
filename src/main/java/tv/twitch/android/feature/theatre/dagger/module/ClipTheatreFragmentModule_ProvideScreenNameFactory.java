/*
 * Supplies the screen name String for the clip theatre from
 * ClipTheatreFragmentModule.provideScreenName, which takes no inputs.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideScreenNameFactory(ClipTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // get() delegates to the static method, so both ways of getting the value run the same
        // null check.
        return provideScreenName(module);
    }

    public static ClipTheatreFragmentModule_ProvideScreenNameFactory create(ClipTheatreFragmentModule module) { 
        return new ClipTheatreFragmentModule_ProvideScreenNameFactory(module);
    }

    public static String provideScreenName(ClipTheatreFragmentModule instance) {
        // A null name from the module fails here with NullPointerException, so an injected screen
        // name is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
