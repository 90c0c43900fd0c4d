/*
 * Relays each visibility transition given to notifyTopFragmentOfPlayer to every current subscriber
 * of observePlayerVisibility.
 */
package tv.twitch.android.shared.player.visibility

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.core.fragments.TwitchFragment.VisibilityTransition

/**
 * One per activity: the theatres notify it and the main screen's banner observes it.
 */
@ActivityScope
class PlayerVisibilitySubject @Inject constructor() : PlayerVisibilityNotifier {

    /**
     * A PublishSubject stores no past value, so a subscriber sees only the transitions sent after
     * it subscribes.
     */
    private val visibilitySubject = PublishSubject.create<VisibilityTransition>()

    override fun notifyTopFragmentOfPlayer(visibility: VisibilityTransition) {
        visibilitySubject.onNext(visibility)
    }

    /**
     * Returns the subject typed as Observable, which hides onNext from callers.
     */
    fun observePlayerVisibility(): Observable<VisibilityTransition> = visibilitySubject
}
