/*
 * Supplies the screen-name String from the module's provideScreenName. That method takes no
 * arguments, so the factory needs no providers and holds only the module, and get() simply
 * forwards to the static helper.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipfinityFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final ClipfinityFragmentModule module;

    public ClipfinityFragmentModule_ProvideScreenNameFactory(ClipfinityFragmentModule clipfinityFragmentModule) {
        this.module = clipfinityFragmentModule;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideScreenName(this.module);
    }

    public static ClipfinityFragmentModule_ProvideScreenNameFactory create(ClipfinityFragmentModule clipfinityFragmentModule) {
        return new ClipfinityFragmentModule_ProvideScreenNameFactory(clipfinityFragmentModule);
    }

    public static String provideScreenName(ClipfinityFragmentModule clipfinityFragmentModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so an
        // injected screen name is never null.
        return Preconditions.checkNotNullFromProvides(clipfinityFragmentModule.provideScreenName());
    }
}
