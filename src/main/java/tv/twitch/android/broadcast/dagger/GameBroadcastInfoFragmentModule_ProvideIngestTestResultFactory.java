/*
 * Gets the ingest test result by passing the game broadcast info fragment to the module, then
 * rejects null with NullPointerException. The class is abstract and exposes just this static
 * method, which needs the fragment already in hand.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment;

public abstract class GameBroadcastInfoFragmentModule_ProvideIngestTestResultFactory implements Factory<IngestTestResult> {
    public static IngestTestResult provideIngestTestResult(GameBroadcastInfoFragmentModule gameBroadcastInfoFragmentModule, GameBroadcastInfoFragment gameBroadcastInfoFragment) {
        return Preconditions.checkNotNullFromProvides(gameBroadcastInfoFragmentModule.provideIngestTestResult(gameBroadcastInfoFragment));
    }
}
