/*
 * Decides whether deeplink latency is tracked for the multi-view theatre, working from the
 * MultiStreamTheatreFragment.MultiView instance. On each get, the factory fetches the fragment
 * from its provider and hands it with the module to the static helper. The helper then asks
 * MultiViewTheatreFragmentModule for the answer.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment;

public final class MultiViewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
    /**
     * Holds a Provider rather than the fragment itself, so the fragment is looked up on every get
     * call.
     */
    private final Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider;
    private final MultiViewTheatreFragmentModule module;

    public MultiViewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(MultiViewTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Boolean get() {
        return provideShouldTrackDeeplinkLatency(this.module, this.fragmentProvider.get());
    }

    public static MultiViewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(MultiViewTheatreFragmentModule module, Provider<MultiStreamTheatreFragment.MultiView> fragmentProvider) {
        return new MultiViewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
    }

    /**
     * Returns a primitive boolean that get boxes into Boolean, which is why no null check wraps
     * this call.
     */
    public static boolean provideShouldTrackDeeplinkLatency(MultiViewTheatreFragmentModule instance, MultiStreamTheatreFragment.MultiView fragment) {
        return instance.provideShouldTrackDeeplinkLatency(fragment);
    }
}
