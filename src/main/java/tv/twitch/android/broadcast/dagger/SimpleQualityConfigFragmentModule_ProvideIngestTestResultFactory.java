/*
 * Turns the simple quality config fragment into an IngestTestResult for injection. The factory
 * keeps the module and a fragment provider, and get() resolves the fragment. It then passes both
 * to the static provideIngestTestResult, which asks the module to derive the result from that
 * fragment and rejects null. The fragment must therefore be obtainable from its provider whenever
 * this binding is requested.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment;

public final class SimpleQualityConfigFragmentModule_ProvideIngestTestResultFactory implements Factory<IngestTestResult> {
    private final SimpleQualityConfigFragmentModule module;

    private final Provider<SimpleQualityConfigFragment> fragmentProvider;

    public SimpleQualityConfigFragmentModule_ProvideIngestTestResultFactory(SimpleQualityConfigFragmentModule module, Provider<SimpleQualityConfigFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public IngestTestResult get() {
        // The fragment is resolved again on each call, and no result is kept between calls.
        return provideIngestTestResult(module, fragmentProvider.get());
    }

    public static SimpleQualityConfigFragmentModule_ProvideIngestTestResultFactory create(SimpleQualityConfigFragmentModule module, Provider<SimpleQualityConfigFragment> fragmentProvider) {
        return new SimpleQualityConfigFragmentModule_ProvideIngestTestResultFactory(module, fragmentProvider);
    }

    public static IngestTestResult provideIngestTestResult(SimpleQualityConfigFragmentModule simpleQualityConfigFragmentModule, SimpleQualityConfigFragment simpleQualityConfigFragment) {
        // Throws a NullPointerException if the module yields no result for this fragment.
        return Preconditions.checkNotNullFromProvides(simpleQualityConfigFragmentModule.provideIngestTestResult(simpleQualityConfigFragment));
    }
}
