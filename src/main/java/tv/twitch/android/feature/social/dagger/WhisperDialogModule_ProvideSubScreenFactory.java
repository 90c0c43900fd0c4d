/*
 * Supplies a String for Dagger from WhisperDialogModule.provideSubScreen. get() delegates to the
 * static helper, which throws if the module returns null.
 */
package tv.twitch.android.feature.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhisperDialogModule_ProvideSubScreenFactory implements Factory<String> {
    private final WhisperDialogModule module;

    public WhisperDialogModule_ProvideSubScreenFactory(WhisperDialogModule module) {
        this.module = module;
    }

    public String get() {
        return provideSubScreen(this.module);
    }

    public static WhisperDialogModule_ProvideSubScreenFactory create(WhisperDialogModule module) {
        return new WhisperDialogModule_ProvideSubScreenFactory(module);
    }

    /**
     * Both get() and direct callers of this static method go through the null check.
     */
    public static String provideSubScreen(WhisperDialogModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSubScreen());
    }
}
