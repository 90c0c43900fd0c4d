/*
 * Gets the ingest test result by handing the quality config fragment to the module's provider
 * method, then throws NullPointerException on a null result. Being abstract, the class offers only
 * this static entry point, which needs both arguments already resolved.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment;

public abstract class BroadcastQualityConfigFragmentModule_ProvideIngestTestResultFactory implements Factory<IngestTestResult> {
    public static IngestTestResult provideIngestTestResult(BroadcastQualityConfigFragmentModule broadcastQualityConfigFragmentModule, BroadcastQualityConfigFragment broadcastQualityConfigFragment) {
        return Preconditions.checkNotNullFromProvides(broadcastQualityConfigFragmentModule.provideIngestTestResult(broadcastQualityConfigFragment));
    }
}
