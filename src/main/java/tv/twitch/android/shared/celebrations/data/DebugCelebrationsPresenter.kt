/*
 * Drives a debug panel that can inject a fixed sample celebration into a local stream and open a
 * dialog for tuning celebration configs. Visibility is set at construction and again by
 * setVisibility, and both are gated by shouldShowDebug. Button events from the attached view
 * delegate go to one of three places: the event subject, the config dialog or a config reset.
 * celebrationsProvider exposes the event subject, so the sample events can be consumed through the
 * CelebrationsProvider interface.
 */
package tv.twitch.android.shared.celebrations.data

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.shared.celebrations.debug.CelebrationConfigPresenter
import tv.twitch.android.shared.celebrations.debug.CelebrationConfigViewDelegate
import tv.twitch.android.shared.celebrations.model.Celebration
import tv.twitch.android.shared.celebrations.model.CelebrationArea
import tv.twitch.android.shared.celebrations.model.CelebrationContainer
import tv.twitch.android.shared.celebrations.model.CelebrationEffect
import tv.twitch.android.shared.celebrations.model.CelebrationEvent
import tv.twitch.android.shared.celebrations.model.CelebrationEventType
import tv.twitch.android.shared.celebrations.ui.DebugCelebrationsViewDelegate
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.util.flow

/**
 * Debug-only controls for emitting test celebrations and tuning their config.
 *
 * Shown only when debug config is enabled in the build and the celebration debug preference is set.
 */
class DebugCelebrationsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val debugPrefs: CommerceDebugSharedPreferenceFile,
    private val buildConfigUtil: BuildConfigUtil,
    private val configPresenter: CelebrationConfigPresenter,
) : RxPresenter<DebugCelebrationsPresenter.State, DebugCelebrationsViewDelegate>() {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before
     * celebrationEventSubject exists. The code here only reads constructor parameters and pushes
     * state.
     */
    init {
        pushState(if (shouldShowDebug()) State.Visible else State.Hidden)
        renderViewOnStateChange()
    }

    /**
     * A PublishSubject keeps no history, so a test event emitted while nothing subscribes to
     * celebrationsProvider is dropped.
     */
    private val celebrationEventSubject = PublishSubject.create<CelebrationEvent>()
    val celebrationsProvider = object: CelebrationsProvider {
        override fun celebrationsObserver(): Flowable<CelebrationEvent> {
            return celebrationEventSubject.flow()
        }
    }

    override fun attach(viewDelegate: DebugCelebrationsViewDelegate) {
        super.attach(viewDelegate)
        // Each of the three view events maps to one action. The test button builds and emits a
        // fresh sample event on every click.
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is DebugCelebrationsViewDelegate.Event.OnTestButtonClicked -> {
                    celebrationEventSubject.onNext(createCelebrationEvent())
                }
                is DebugCelebrationsViewDelegate.Event.OnConfigButtonClicked -> {
                    showConfigDialog()
                }
                is DebugCelebrationsViewDelegate.Event.OnResetButtonClicked -> {
                    configPresenter.reset()
                }
            }
        }
    }

    fun setVisibility(visible: Boolean) {
        // A request to show the panel still yields Hidden unless shouldShowDebug holds. Callers
        // therefore cannot force the panel on when the build's debug config or the preference is
        // off.
        pushState(if (visible && shouldShowDebug()) State.Visible else State.Hidden)
    }

    fun shouldShowDebug() = buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isCelebrationDebugEnabled

    sealed class State : PresenterState, ViewDelegateState {
        data object Visible : State()
        data object Hidden : State()
    }

    /**
     * Fixed sample values: intensity 150, durationMs 4000 and eventAmount 150. With no debug
     * override, CelebrationConfigManager.getConfig uses the parsed intensity and sets
     * totalDurationMs to 4000.
     */
    private fun createCelebrationEvent() = CelebrationEvent.CelebrationInitializedEvent(
        CelebrationContainer(
            celebration = Celebration(
                id = "ed341b4e-87d5-4987-880a-e9a65075d6f0",
                enabled = true,
                eventType = CelebrationEventType.BITS_CHEER,
                intensity = 150,
                effect = CelebrationEffect.FIREWORKS,
                area = CelebrationArea.EVERYWHERE,
                durationMs = 4000,
                eventThreshold = 5
            ),
            benefactorName = "sample_viewer",
            eventAmount = 150,
            emotes = listOf(
                EmoteModel.Generic(id = "9", token = "u003c3"),
                EmoteModel.Generic(id = "81274", token = "VoHiYo")
            ),
            primaryColorHex = "AA70FF"
        )
    )

    /**
     * Every click creates a new view delegate and attaches it to the same injected
     * configPresenter. The OK button model dismisses the dialog itself, while onOkayClicked calls
     * configPresenter.dismiss.
     */
    private fun showConfigDialog() {
        val configView = CelebrationConfigViewDelegate(activity = activity)
        configPresenter.attach(configView)
        TwitchAlertDialog.create(
            context = activity,
            contentView = configView.contentView,
            onOkayClicked = configPresenter::dismiss,
            okayModel = TwitchAlertDialogButtonModel.Default(text = activity.getString(R.string.ok_confirmation)) { it.dismiss() },
        ).show()
    }
}
