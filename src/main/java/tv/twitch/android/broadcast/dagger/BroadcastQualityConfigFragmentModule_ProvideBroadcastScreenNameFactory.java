/*
 * Offers only a static method that takes the quality config module's setup screen value and passes
 * it through a non-null check. The class is abstract, so callers invoke this method directly.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker;

public abstract class BroadcastQualityConfigFragmentModule_ProvideBroadcastScreenNameFactory implements Factory<GameBroadcastSetupTracker.BroadcastSetupScreen.Quality> {
    public static GameBroadcastSetupTracker.BroadcastSetupScreen.Quality provideBroadcastScreenName(BroadcastQualityConfigFragmentModule broadcastQualityConfigFragmentModule) {
        return Preconditions.checkNotNullFromProvides(broadcastQualityConfigFragmentModule.provideBroadcastScreenName());
    }
}
