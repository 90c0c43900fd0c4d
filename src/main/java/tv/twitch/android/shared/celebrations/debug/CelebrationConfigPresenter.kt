/*
 * Drives a debug form for tuning firework celebration settings, storing the chosen values as
 * overrides in CelebrationConfigManager. On attach it gives the view the intensity list, pushes an
 * Initialized state built from the stored overrides (or defaults), and listens for view events.
 * Picking an intensity stores it and pushes a fresh config for that intensity. Dismissing pushes
 * Dismissed, which the view answers with an OnDismissed event whose config is stored as
 * debugConfig.
 */
package tv.twitch.android.shared.celebrations.debug

import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.celebrations.data.CelebrationConfigManager
import tv.twitch.android.shared.celebrations.model.CelebrationConfig
import tv.twitch.android.shared.celebrations.model.CelebrationIntensity

class CelebrationConfigPresenter @Inject constructor(
    activity: FragmentActivity,
    private val configManager: CelebrationConfigManager,
) : RxPresenter<CelebrationConfigPresenter.State, CelebrationConfigViewDelegate>() {

    /**
     * Names are added in enum order, so a spinner position equals the CelebrationIntensity
     * ordinal; both intensityPosition and the lookup in the click handler depend on this.
     */
    private val intensityAdapter = ArrayAdapter<String>(
        activity,
        android.R.layout.simple_list_item_1
    ).apply { addAll(CelebrationIntensity.values().map { it.name }) }

    init {
        // Links pushed states to the view's render, so each pushState call below reaches
        // CelebrationConfigViewDelegate.render.
        renderViewOnStateChange()
    }

    fun dismiss() {
        pushState(State.Dismissed)
        // Dismissed is pushed before onViewDetached, while the view is still attached.
        onViewDetached()
    }

    fun reset() {
        // Clears both overrides but pushes no state, so the form keeps its current values until
        // the next loadInitialValues.
        configManager.debugConfig = null
        configManager.debugIntensity = null
    }

    private fun loadInitialValues() {
        // With no overrides this uses the first enum constant and a 2000 ms firework config; a
        // stored debugConfig wins even if it came from another intensity.
        val intensity = configManager.debugIntensity ?: CelebrationIntensity.values().first()
        val config = configManager.debugConfig
            ?: configManager.getConfigForFirework(intensity, 2000L)

        pushState(
            State.Initialized(
                intensityPosition = intensity.ordinal,
                config = config,
            )
        )
    }

    override fun attach(viewDelegate: CelebrationConfigViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.setIntensityAdapter(intensityAdapter)

        // Runs after the adapter is set, so the pushed intensityPosition refers to an item the
        // spinner already holds.
        loadInitialValues()

        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is CelebrationConfigViewDelegate.Event.OnDismissed -> {
                    // The view sends this only when every field parsed, so a bad field leaves the
                    // previous debugConfig in place.
                    configManager.debugConfig = event.config
                }
                is CelebrationConfigViewDelegate.Event.OnIntensityClicked -> {
                    // The position indexes the enum directly, relying on the adapter order above.
                    val intensity = CelebrationIntensity.values()[event.position]
                    configManager.debugIntensity = intensity
                    // A blank or non-numeric total duration arrives as null and falls back to 2000
                    // ms.
                    val config = configManager.getConfigForFirework(
                        intensity,
                        event.totalDurationMs ?: 2000L,
                    )

                    pushState(
                        State.Initialized(
                            intensityPosition = intensity.ordinal,
                            config = config,
                        )
                    )
                }
            }
        }
    }

    companion object;

    sealed class State : PresenterState, ViewDelegateState {
        data class Initialized(
            val intensityPosition: Int,
            val config: CelebrationConfig,
        ) : State()

        object Dismissed : State()
    }
}
