/*
 * Supplies an IChromecastHelper that PlayerModule builds from an Android Context. The Context is
 * taken from a Provider on each get() call rather than stored in this class, and the module turns
 * it into the helper.
 */
package tv.twitch.android.shared.player.presenters.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chromecast.IChromecastHelper;

public final class PlayerModule_ProvideIChromecastHelperFactory implements Factory<IChromecastHelper> {
    private final PlayerModule module;
    private final Provider<Context> contextProvider;

    public PlayerModule_ProvideIChromecastHelperFactory(PlayerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IChromecastHelper get() {
        return provideIChromecastHelper(module, contextProvider.get());
    }

    public static PlayerModule_ProvideIChromecastHelperFactory create(PlayerModule module, Provider<Context> contextProvider) {
        return new PlayerModule_ProvideIChromecastHelperFactory(module, contextProvider);
    }

    /**
     * Static path for callers that already hold a Context; like get(), it rejects a null helper
     * from the module by throwing.
     */
    public static IChromecastHelper provideIChromecastHelper(PlayerModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideIChromecastHelper(context));
    }
}
