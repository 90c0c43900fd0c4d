/*
 * Supplies a String for Dagger from WhisperDialogModule.provideScreenName. Each get() calls the
 * module again, and the static helper throws rather than pass on a null name.
 */
package tv.twitch.android.feature.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhisperDialogModule_ProvideScreenNameFactory implements Factory<String> {
    private final WhisperDialogModule module;

    public WhisperDialogModule_ProvideScreenNameFactory(WhisperDialogModule module) {
        this.module = module;
    }

    public String get() {
        return provideScreenName(this.module);
    }

    public static WhisperDialogModule_ProvideScreenNameFactory create(WhisperDialogModule module) {
        return new WhisperDialogModule_ProvideScreenNameFactory(module);
    }

    /**
     * The null check applies to every path, because get() also routes through this method.
     */
    public static String provideScreenName(WhisperDialogModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
