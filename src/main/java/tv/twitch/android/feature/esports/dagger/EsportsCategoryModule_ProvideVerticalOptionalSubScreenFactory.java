/*
 * Returns the Optional<String> sub-screen value from
 * EsportsCategoryModule.provideVerticalOptionalSubScreen, a method that takes no arguments, so
 * this factory keeps only the module. A missing sub-screen must come back as an empty Optional,
 * because a null Optional fails checkNotNullFromProvides with a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.util.Optional;

public final class EsportsCategoryModule_ProvideVerticalOptionalSubScreenFactory implements Factory<Optional<String>> {
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideVerticalOptionalSubScreenFactory(EsportsCategoryModule esportsCategoryModule) {
        this.module = esportsCategoryModule;
    }

    /**
     * Calls the module again each time.
     */
    public Optional<String> get() {
        return provideVerticalOptionalSubScreen(this.module);
    }

    public static EsportsCategoryModule_ProvideVerticalOptionalSubScreenFactory create(EsportsCategoryModule esportsCategoryModule) {
        return new EsportsCategoryModule_ProvideVerticalOptionalSubScreenFactory(esportsCategoryModule);
    }

    public static Optional<String> provideVerticalOptionalSubScreen(EsportsCategoryModule esportsCategoryModule) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideVerticalOptionalSubScreen());
    }
}
