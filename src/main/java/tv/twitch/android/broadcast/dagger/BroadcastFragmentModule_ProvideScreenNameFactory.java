/*
 * Supplies a String for injection by asking BroadcastFragmentModule for its screen name, and fails
 * with a NullPointerException if the module returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final BroadcastFragmentModule module;

    public BroadcastFragmentModule_ProvideScreenNameFactory(BroadcastFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideScreenName(this.module);
    }

    public static BroadcastFragmentModule_ProvideScreenNameFactory create(BroadcastFragmentModule module) {
        return new BroadcastFragmentModule_ProvideScreenNameFactory(module);
    }

    /**
     * Static so callers can get the value without building a factory. Nothing is cached, so each
     * call reaches the module again.
     */
    public static String provideScreenName(BroadcastFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
