/*
 * Exposes the module's force-Exoplayer flag to the graph as a boxed Boolean.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class CommonClipsFeedListFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
    private final CommonClipsFeedListFragmentModule module;

    public CommonClipsFeedListFragmentModule_ProvideForceExoplayerFactory(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        this.module = commonClipsFeedListFragmentModule;
    }

    @Override
    public Boolean get() {
        // The static method returns a primitive boolean, which autoboxing turns into the Boolean
        // that Factory<Boolean> requires.
        return provideForceExoplayer(this.module);
    }

    public static CommonClipsFeedListFragmentModule_ProvideForceExoplayerFactory create(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        return new CommonClipsFeedListFragmentModule_ProvideForceExoplayerFactory(commonClipsFeedListFragmentModule);
    }

    public static boolean provideForceExoplayer(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule) {
        // No null check is needed because a primitive cannot be null; the flag is re-read from the
        // module on every call.
        return commonClipsFeedListFragmentModule.provideForceExoplayer();
    }
}
