/*
 * Supplies a String holding the module's sub-screen value: get() delegates to a static helper that
 * calls BroadcastFragmentModule.provideSubScreen and throws NullPointerException on null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastFragmentModule_ProvideSubScreenFactory implements Factory<String> {
    private final BroadcastFragmentModule module;

    public BroadcastFragmentModule_ProvideSubScreenFactory(BroadcastFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideSubScreen(this.module);
    }

    public static BroadcastFragmentModule_ProvideSubScreenFactory create(BroadcastFragmentModule module) {
        return new BroadcastFragmentModule_ProvideSubScreenFactory(module);
    }

    /**
     * Can be called directly with any module instance, and the null check here is the only
     * validation applied to the returned value.
     */
    public static String provideSubScreen(BroadcastFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSubScreen());
    }
}
