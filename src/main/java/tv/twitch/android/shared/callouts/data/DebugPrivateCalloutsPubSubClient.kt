/*
 * Serves private-callout events from in-memory subjects instead of a pubsub connection. Both
 * subscribe methods return Flowables over their own PublishSubject and ignore channelId, so each
 * subscriber gets every event pushed after it subscribed.
 */
package tv.twitch.android.shared.callouts.data

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommunityMomentEventModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsPubSubEventModel
import tv.twitch.android.util.flow

class DebugPrivateCalloutsPubSubClient @Inject constructor() : IPrivateCalloutsPubSubClient {
    /**
     * A PublishSubject keeps no history, so an event pushed while nothing is subscribed is lost.
     */
    private val calloutPublishSubject: PublishSubject<PrivateCalloutsPubSubEventModel> =
        PublishSubject.create()
    private val momentCalloutPublishSubject: PublishSubject<PrivateCalloutsCommunityMomentEventModel> =
        PublishSubject.create()

    override fun subscribeToDART(channelId: String): Flowable<PrivateCalloutsPubSubEventModel> {
        return calloutPublishSubject.flow()
    }

    override fun subscribeToMoments(channelId: String): Flowable<PrivateCalloutsCommunityMomentEventModel> {
        return momentCalloutPublishSubject.flow()
    }

    /**
     * Being internal keeps this call inside the module; the debug presenter calls it when menu
     * buttons are clicked.
     */
    internal fun pushDARTEvent(privateCalloutsPubSubEventModel: PrivateCalloutsPubSubEventModel) {
        calloutPublishSubject.onNext(privateCalloutsPubSubEventModel)
    }
}
