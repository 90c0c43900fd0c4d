/*
 * Turns a bound channel id into a stream of celebration events from that channel's PubSub topic.
 * BehaviorSubject replays the latest id to new subscribers. switchMap drops the previous topic
 * subscription whenever bind supplies a new id. Nothing is emitted before the first bind.
 */
package tv.twitch.android.shared.celebrations.data

import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.shared.celebrations.model.CelebrationEvent
import tv.twitch.android.util.flow

class PubSubCelebrationsProvider @Inject constructor(
    private val pubSubController: PubSubController
) : BasePresenter(), CelebrationsProvider {

    private val channelIdSubject = BehaviorSubject.create<Int>()

    fun bind(channelId: Int) {
        channelIdSubject.onNext(channelId)
    }

    override fun celebrationsObserver(): Flowable<CelebrationEvent> {
        return channelIdSubject
            .flow()
            .switchMap {
                pubSubController.subscribeToTopic(
                    topic = PubSubTopic.CELEBRATION_EVENTS.forId(it),
                    objectType = CelebrationEvent::class.java
                )
            }
    }
}
