/*
 * Supplies a String for Dagger by calling WhisperDialogModule.provideChatViewScreenName on the
 * module held here. The static helper rejects a null result, so a null from the module fails at
 * injection time instead of reaching the code that uses the name.
 */
package tv.twitch.android.feature.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhisperDialogModule_ProvideChatViewScreenNameFactory implements Factory<String> {
    private final WhisperDialogModule module;

    public WhisperDialogModule_ProvideChatViewScreenNameFactory(WhisperDialogModule module) {
        this.module = module;
    }

    public String get() {
        return provideChatViewScreenName(this.module);
    }

    public static WhisperDialogModule_ProvideChatViewScreenNameFactory create(WhisperDialogModule module) {
        return new WhisperDialogModule_ProvideChatViewScreenNameFactory(module);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null, and otherwise returns the
     * same string.
     */
    public static String provideChatViewScreenName(WhisperDialogModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatViewScreenName());
    }
}
