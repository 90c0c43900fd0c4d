/*
 * Wraps the presenter's processStateUpdate as a two-argument function value bound to one presenter
 * instance. It can then be passed wherever a state updater that takes a state and an event is
 * expected, without a lambda. The strings given to FunctionReferenceImpl name the target method
 * and its JVM signature.
 */
package tv.twitch.android.feature.theatre.refactor

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState

// Function reference to the presenter's processStateUpdate, bound to the given presenter.
internal class TheatreViewCoordinatorProcessStateUpdateReference(
  presenter: TheatreViewCoordinatorPresenter,
) : Function2<TheatreViewState, TheatreViewCoordinatorPresenter.Event,
    Any?>, FunctionReferenceImpl(2, presenter, TheatreViewCoordinatorPresenter::class.java, "processStateUpdate", "processStateUpdate(Ltv/twitch/android/shared/theatre/data/pub/model/TheatreViewState;Ltv/twitch/android/feature/theatre/refactor/TheatreViewCoordinatorPresenter\$Event;)Ltv/twitch/android/core/mvp/presenter/StateAndAction;", 0) {
  override fun invoke(state: TheatreViewState, event: TheatreViewCoordinatorPresenter.Event):
      StateAndAction<TheatreViewState, TheatreViewCoordinatorPresenter.Action> {
    // The receiver is the presenter passed to the constructor, and the override narrows the
    // declared Any? result to StateAndAction.
    return (receiver as TheatreViewCoordinatorPresenter).processStateUpdate(state, event)
  }
}
