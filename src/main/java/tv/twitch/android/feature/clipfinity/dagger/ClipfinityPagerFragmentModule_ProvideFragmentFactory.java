/*
 * Exposes the pager fragment as a plain Fragment. get() fetches the ClipfinityPagerFragment
 * through its provider, passes it to the module's provideFragment, and returns the result after a
 * null check. create and the constructor take the same module and provider.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment;

public final class ClipfinityPagerFragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
    private final ClipfinityPagerFragmentModule module;
    /**
     * Queried at each get() rather than at construction, so the factory holds no fragment
     * reference between calls.
     */
    private final Provider<ClipfinityPagerFragment> fragmentProvider;

    public ClipfinityPagerFragmentModule_ProvideFragmentFactory(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<ClipfinityPagerFragment> provider) {
        this.module = clipfinityPagerFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Fragment get() {
        return provideFragment(this.module, this.fragmentProvider.get());
    }

    public static ClipfinityPagerFragmentModule_ProvideFragmentFactory create(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, Provider<ClipfinityPagerFragment> provider) {
        return new ClipfinityPagerFragmentModule_ProvideFragmentFactory(clipfinityPagerFragmentModule, provider);
    }

    public static Fragment provideFragment(ClipfinityPagerFragmentModule clipfinityPagerFragmentModule, ClipfinityPagerFragment clipfinityPagerFragment) {
        // A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(clipfinityPagerFragmentModule.provideFragment(clipfinityPagerFragment));
    }
}
