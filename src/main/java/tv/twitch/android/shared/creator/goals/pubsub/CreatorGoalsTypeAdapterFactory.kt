/*
 * Supplies the Gson type adapter factory that maps each creator goal event's type label to its
 * CreatorGoalPubSubEvent subclass.
 */
package tv.twitch.android.shared.creator.goals.pubsub

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory

class CreatorGoalsTypeAdapterFactory @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> {
        // Each of the four labels picks one subclass. For example, a message labelled
        // goal_achieved decodes as CreatorGoalAchieved. A label not registered here has no subtype
        // to map to.
        return setOf(RuntimeTypeAdapterFactory.of(CreatorGoalPubSubEvent::class.java)
            .registerSubtype(CreatorGoalPubSubEvent.CreatorGoalCreated::class.java, "goal_created")
            .registerSubtype(CreatorGoalPubSubEvent.CreatorGoalAchieved::class.java, "goal_achieved")
            .registerSubtype(CreatorGoalPubSubEvent.CreatorGoalFinished::class.java, "goal_finished")
            .registerSubtype(CreatorGoalPubSubEvent.CreatorGoalUpdated::class.java, "goal_updated")
        )
    }
}
