/*
 * Returns the info fragment module's tracking screen name, throwing NullPointerException if the
 * module yields null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GameBroadcastInfoFragmentModule_ProvideTrackingScreenNameFactory implements Factory<String> {
    public static String provideTrackingScreenName(GameBroadcastInfoFragmentModule gameBroadcastInfoFragmentModule) {
        return Preconditions.checkNotNullFromProvides(gameBroadcastInfoFragmentModule.provideTrackingScreenName());
    }
}
