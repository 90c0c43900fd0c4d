/*
 * Provides the access token string for the progress screen by passing the fragment from the
 * provider to PrimeLinkingProgressFragmentModule. get looks up the fragment on every call. The
 * static provideAmazonAccessToken lets the value be computed without building a factory.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.prime.linking.progress.PrimeLinkingProgressFragment;

public final class PrimeLinkingProgressFragmentModule_ProvideAmazonAccessTokenFactory implements Factory<String> {
    private final Provider<PrimeLinkingProgressFragment> fragmentProvider;
    private final PrimeLinkingProgressFragmentModule module;

    @Override
    public String get() {
        return provideAmazonAccessToken(this.module, this.fragmentProvider.get());
    }

    public static PrimeLinkingProgressFragmentModule_ProvideAmazonAccessTokenFactory create(PrimeLinkingProgressFragmentModule module, Provider<PrimeLinkingProgressFragment> fragmentProvider) {
        return new PrimeLinkingProgressFragmentModule_ProvideAmazonAccessTokenFactory(module, fragmentProvider);
    }

    public static String provideAmazonAccessToken(PrimeLinkingProgressFragmentModule primeLinkingProgressFragmentModule, PrimeLinkingProgressFragment fragment) {
        String provideAmazonAccessToken = primeLinkingProgressFragmentModule.provideAmazonAccessToken(fragment);
        // A null token throws here, so consumers of this String binding never receive null. An
        // empty string still passes this check.
        Preconditions.checkNotNullFromProvides(provideAmazonAccessToken);
        return provideAmazonAccessToken;
    }

    public PrimeLinkingProgressFragmentModule_ProvideAmazonAccessTokenFactory(PrimeLinkingProgressFragmentModule module, Provider<PrimeLinkingProgressFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
}
