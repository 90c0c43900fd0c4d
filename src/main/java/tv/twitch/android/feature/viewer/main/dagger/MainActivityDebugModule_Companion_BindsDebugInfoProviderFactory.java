/*
 * Supplies a DebugInfoProvider to Dagger by calling
 * MainActivityDebugModule.Companion.bindsDebugInfoProvider each time get runs, with no caching. If
 * that method returns null, Preconditions.checkNotNullFromProvides makes the call fail with a
 * NullPointerException. The factory keeps no state, so create returns one shared instance, which
 * the nested holder class builds lazily the first time create is called.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.util.DebugInfoProvider;

public final class MainActivityDebugModule_Companion_BindsDebugInfoProviderFactory implements Factory<DebugInfoProvider> {

    private static final class InstanceHolder {
        static final MainActivityDebugModule_Companion_BindsDebugInfoProviderFactory INSTANCE = new MainActivityDebugModule_Companion_BindsDebugInfoProviderFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public DebugInfoProvider get() {
        return bindsDebugInfoProvider();
    }

    public static MainActivityDebugModule_Companion_BindsDebugInfoProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DebugInfoProvider bindsDebugInfoProvider() {
        return Preconditions.checkNotNullFromProvides(MainActivityDebugModule.Companion.bindsDebugInfoProvider());
    }
}
