/*
 * Yields the PrimeLinkingErrorType for an error screen by asking PrimeLinkingErrorFragmentModule
 * to read it from the PrimeLinkingErrorFragment that a provider returns. get obtains the fragment
 * on every call and goes through the static provideErrorType, which either returns a non-null type
 * or throws.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorFragment;
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType;

public final class PrimeLinkingErrorFragmentModule_ProvideErrorTypeFactory implements Factory<PrimeLinkingErrorType> {
    private final Provider<PrimeLinkingErrorFragment> fragmentProvider;
    private final PrimeLinkingErrorFragmentModule module;

    @Override
    public PrimeLinkingErrorType get() {
        // The fragment has to be resolvable when this runs, because the error type is derived from
        // it and not stored in the factory.
        return provideErrorType(this.module, this.fragmentProvider.get());
    }

    public static PrimeLinkingErrorFragmentModule_ProvideErrorTypeFactory create(PrimeLinkingErrorFragmentModule module, Provider<PrimeLinkingErrorFragment> fragmentProvider) {
        return new PrimeLinkingErrorFragmentModule_ProvideErrorTypeFactory(module, fragmentProvider);
    }

    public static PrimeLinkingErrorType provideErrorType(PrimeLinkingErrorFragmentModule primeLinkingErrorFragmentModule, PrimeLinkingErrorFragment fragment) {
        PrimeLinkingErrorType errorType = primeLinkingErrorFragmentModule.provideErrorType(fragment);
        // A missing error type fails here, at injection time, instead of later when the screen
        // reads it.
        Preconditions.checkNotNullFromProvides(errorType);
        return errorType;
    }

    public PrimeLinkingErrorFragmentModule_ProvideErrorTypeFactory(PrimeLinkingErrorFragmentModule module, Provider<PrimeLinkingErrorFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
}
