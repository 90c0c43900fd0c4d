package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment;

public final class SimpleQualityConfigFragmentModule_ProvideIngestTestResultFactory implements Factory<IngestTestResult> {
    /**
     * Gets the IngestTestResult for the given fragment through the module. A null result throws a
     * NullPointerException.
     */
    public static IngestTestResult provideIngestTestResult(SimpleQualityConfigFragmentModule simpleQualityConfigFragmentModule, SimpleQualityConfigFragment simpleQualityConfigFragment) {
        return Preconditions.checkNotNullFromProvides(simpleQualityConfigFragmentModule.provideIngestTestResult(simpleQualityConfigFragment));
    }
}
