/*
 * Supplies the screen-name String for the emote card by calling the given
 * EmoteCardDialogFragmentModule with the current EmoteCardDialogFragment. The module is held as an
 * object rather than reached statically, so its provideScreenName runs against that instance on
 * each get(), and a null result is rejected.
 */
package tv.twitch.android.shared.chat.emotecard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmoteCardDialogFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final Provider<EmoteCardDialogFragment> fragmentProvider;
    /**
     * Stored as passed, with no null check, so a null module only fails later, when get() calls
     * provideScreenName on it.
     */
    private final EmoteCardDialogFragmentModule module;

    public EmoteCardDialogFragmentModule_ProvideScreenNameFactory(EmoteCardDialogFragmentModule emoteCardDialogFragmentModule, Provider<EmoteCardDialogFragment> provider) {
        this.module = emoteCardDialogFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override
    public String get() {
        return provideScreenName(this.module, this.fragmentProvider.get());
    }

    public static EmoteCardDialogFragmentModule_ProvideScreenNameFactory create(EmoteCardDialogFragmentModule emoteCardDialogFragmentModule, Provider<EmoteCardDialogFragment> provider) {
        return new EmoteCardDialogFragmentModule_ProvideScreenNameFactory(emoteCardDialogFragmentModule, provider);
    }

    public static String provideScreenName(EmoteCardDialogFragmentModule emoteCardDialogFragmentModule, EmoteCardDialogFragment emoteCardDialogFragment) {
        return Preconditions.checkNotNullFromProvides(emoteCardDialogFragmentModule.provideScreenName(emoteCardDialogFragment));
    }
}
