/*
 * Supplies whether the community points debug menu shows by asking CommunityPointsModule each time
 * get() is called. The preferences reach the module as a Lazy, so they are only fetched if the
 * module reads them.
 */
package tv.twitch.android.shared.community.points.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

public final class CommunityPointsModule_ProvideShouldShowDebugMenuFactory implements Factory<Boolean> {
    private final CommunityPointsModule module;
    private final Provider<CommunityDebugSharedPreferences> predictionsSharedPrefsProvider;

    public CommunityPointsModule_ProvideShouldShowDebugMenuFactory(CommunityPointsModule module, Provider<CommunityDebugSharedPreferences> predictionsSharedPrefsProvider) {
        this.module = module;
        this.predictionsSharedPrefsProvider = predictionsSharedPrefsProvider;
    }

    @Override
    public Boolean get() {
        // A new DoubleCheck wraps the provider on every call, so within one call the preferences
        // are fetched at most once. The primitive result is boxed to Boolean here.
        return provideShouldShowDebugMenu(this.module, DoubleCheck.lazy(this.predictionsSharedPrefsProvider));
    }

    public static CommunityPointsModule_ProvideShouldShowDebugMenuFactory create(CommunityPointsModule module, Provider<CommunityDebugSharedPreferences> predictionsSharedPrefsProvider) {
        return new CommunityPointsModule_ProvideShouldShowDebugMenuFactory(module, predictionsSharedPrefsProvider);
    }

    /**
     * Static so the module can be asked without building a factory.
     */
    public static boolean provideShouldShowDebugMenu(CommunityPointsModule instance, Lazy<CommunityDebugSharedPreferences> predictionsSharedPrefs) {
        return instance.provideShouldShowDebugMenu(predictionsSharedPrefs);
    }
}
