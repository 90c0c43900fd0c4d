package tv.twitch.android.feature.theatre.common

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.feature.theatre.databinding.TheatreCoordinatorBinding
import tv.twitch.android.feature.theatre.refactor.TheatreViewCoordinatorViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

/**
 * Inflates the theatre coordinator's views for the screen's activity.
 */
class TheatreCoordinatorViewFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience,
    private val playerModeProvider: PlayerModeProvider
) {
    /**
     * A new, unattached view every call; the caller adds it to its container.
     */
    fun createTheatreViewCoordinatorViewDelegate(): TheatreViewCoordinatorViewDelegate {
        return TheatreViewCoordinatorViewDelegate(
            TheatreCoordinatorBinding.inflate(LayoutInflater.from(activity)),
            experience
        )
    }
}
