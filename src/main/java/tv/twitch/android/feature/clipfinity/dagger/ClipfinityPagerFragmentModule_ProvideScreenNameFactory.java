/*
 * Supplies the pager screen's name String from the module's provideScreenName. That method needs
 * no inputs, so only the module is stored and get() just forwards to the static helper.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipfinityPagerFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final ClipfinityPagerFragmentModule module;

    public ClipfinityPagerFragmentModule_ProvideScreenNameFactory(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule) {
        this.module = clipfinityPagerFragmentModule;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideScreenName(this.module);
    }

    public static ClipfinityPagerFragmentModule_ProvideScreenNameFactory create(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule) {
        return new ClipfinityPagerFragmentModule_ProvideScreenNameFactory(clipfinityPagerFragmentModule);
    }

    public static String provideScreenName(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // injected screen name is never null.
        return Preconditions.checkNotNullFromProvides(clipfinityPagerFragmentModule.provideScreenName());
    }
}
