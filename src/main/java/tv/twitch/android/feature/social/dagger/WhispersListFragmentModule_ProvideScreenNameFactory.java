package tv.twitch.android.feature.social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.social.whispers.list.WhispersListFragment;

public final class WhispersListFragmentModule_ProvideScreenNameFactory implements Factory<String> {
    /**
     * The fragment instance is needed to compute the name. A null result throws
     * NullPointerException.
     */
    public static String provideScreenName(WhispersListFragmentModule module, WhispersListFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenName(fragment));
    }
}
