/*
 * Supplies a DeeplinkNavTagParser by calling MainActivityModule.provideDeeplinkNavTagParser, which
 * takes no arguments. The factory holds only the module, and each get() delegates to the static
 * helper that null-checks the module's result.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.viewer.main.navigation.DeeplinkNavTagParser;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideDeeplinkNavTagParserFactory implements Factory<DeeplinkNavTagParser> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideDeeplinkNavTagParserFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public DeeplinkNavTagParser get() {
        // With no dependencies to resolve, every call goes straight to the module, and the module
        // method decides whether a new parser is made.
        return provideDeeplinkNavTagParser(module);
    }

    public static MainActivityModule_ProvideDeeplinkNavTagParserFactory create(
            MainActivityModule module) {
        return new MainActivityModule_ProvideDeeplinkNavTagParserFactory(module);
    }

    public static DeeplinkNavTagParser provideDeeplinkNavTagParser(MainActivityModule instance) {
        // A null parser from the module raises a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkNavTagParser());
    }
}
