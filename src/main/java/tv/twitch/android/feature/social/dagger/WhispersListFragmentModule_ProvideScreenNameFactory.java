/*
 * Supplies a String for Dagger from WhispersListFragmentModule.provideScreenName, which takes the
 * WhispersListFragment as input. The fragment comes from a Provider that is read fresh on each
 * get(), so the name comes from whichever fragment that provider returns at that moment. A null
 * result from the module throws.
 */
package tv.twitch.android.feature.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.social.whispers.list.WhispersListFragment;

public final class WhispersListFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    private final WhispersListFragmentModule module;

    private final Provider<WhispersListFragment> fragmentProvider;

    public WhispersListFragmentModule_ProvideScreenNameFactory(WhispersListFragmentModule module,
            Provider<WhispersListFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // The fragment is resolved here, at call time, and not when the factory is built.
        return provideScreenName(module, fragmentProvider.get());
    }

    public static WhispersListFragmentModule_ProvideScreenNameFactory create(WhispersListFragmentModule module,
            Provider<WhispersListFragment> fragmentProvider) {
        return new WhispersListFragmentModule_ProvideScreenNameFactory(module, fragmentProvider);
    }

    /**
     * Static form for callers that already hold the module and fragment. It applies the same null
     * check as get().
     */
    public static String provideScreenName(WhispersListFragmentModule module, WhispersListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenName(fragment));
    }
}
