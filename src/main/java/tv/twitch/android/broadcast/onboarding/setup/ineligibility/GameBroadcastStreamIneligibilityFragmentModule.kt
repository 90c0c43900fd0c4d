/*
 * Gives the dependency graph the ineligibility model by reading it from the fragment's arguments,
 * so the screen can only be built when that parcelable is stored under this exact key.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility

import dagger.Module
import dagger.Provides

@Module
class GameBroadcastStreamIneligibilityFragmentModule {

    @Provides
    fun provideStreamIneligibilityModel(
        fragment: GameBroadcastStreamIneligibilityFragment
    ): GameBroadcastStreamIneligibilityModel {
        val fragmentArgs = fragment.arguments

        return fragmentArgs?.getParcelable<GameBroadcastStreamIneligibilityModel>("StreamIneligibilityModel")
            ?: throw IllegalArgumentException(
                "StreamIneligibilityModel required when navigating to GameBroadcastStreamIneligibilityFragment"
            )
    }

}
