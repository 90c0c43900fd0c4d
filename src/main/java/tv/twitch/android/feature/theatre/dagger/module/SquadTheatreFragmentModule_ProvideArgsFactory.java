/*
 * Extracts a Bundle from the MultiStreamTheatreFragment.Squad for the squad theatre graph. Each
 * get resolves the fragment through fragmentProvider and passes it with SquadTheatreFragmentModule
 * to provideArgs. The result is returned only once it is known to be non-null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment;

public final class SquadTheatreFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    /**
     * A Provider is held so that the squad fragment is fetched at get time, not at construction.
     */
    private final Provider<MultiStreamTheatreFragment.Squad> fragmentProvider;
    private final SquadTheatreFragmentModule module;

    public SquadTheatreFragmentModule_ProvideArgsFactory(SquadTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.Squad> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static SquadTheatreFragmentModule_ProvideArgsFactory create(SquadTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.Squad> fragmentProvider) {
        return new SquadTheatreFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null, so Bundle readers downstream need
     * no null checks.
     */
    public static Bundle provideArgs(SquadTheatreFragmentModule instance, MultiStreamTheatreFragment.Squad fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
    }
}
