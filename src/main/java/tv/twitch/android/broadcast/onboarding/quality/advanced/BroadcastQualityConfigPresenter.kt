/*
 * Keeps one StreamQualityParams in selectedParams and sends every change through updateParams.
 * updateParams stores the params, refreshes the summary and all four pickers, and pushes a new
 * state. The pickers report picks back through their selection streams, and the Optimized button
 * resets the params to the recommended ones. Next reads the params carried by the view event.
 * Picker subscriptions are made in init, before any view exists; view events are bound in attach
 * and dropped when the view detaches.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.onboarding.quality.BroadcastQualitySummaryPresenter
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter

/**
 * The advanced stream quality screen: preset, resolution, frame rate and bitrate pickers that
 * edit one set of parameters, starting from the saved ones (or those recommended for the ingest
 * test's bitrate). Next saves them and moves on to the next broadcast requirement.
 */
class BroadcastQualityConfigPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val broadcastRouter: InternalBroadcastRouter,
    private val requirementsProvider: GameBroadcastRequirementsProvider,
    private val streamQualityHelper: StreamQualityHelper,
    private val userQualityProvider: UserQualitySettingsProvider,
    private val tracker: GameBroadcastSetupTracker,
    private val mobileBroadcastingExperiment: MobileBroadcastingExperiment,
    private val summaryPresenter: BroadcastQualitySummaryPresenter,
    private val presetPicker: PresetPickerPresenter,
    private val resolutionPicker: ResolutionPickerPresenter,
    private val frameRatePicker: NumberDropDownPicker,
    private val bitratePicker: NumberDropDownPicker,
    private val ingestTestResult: IngestTestResult,
    private val screen: GameBroadcastSetupTracker.BroadcastSetupScreen.Quality
) : RxPresenter<BroadcastQualityConfigPresenter.QualitySettingsState, BroadcastQualityConfigViewDelegate>(),
    BackPressListener {

    /**
     * There is a single mode, so every pushed state says the settings are saved when Next is
     * tapped.
     */
    enum class SaveMode { SAVE_ON_NEXT }

    /**
     * presetOptionsVisible and newUserExperience both copy the updated-experience flag.
     * usingSuggestedParams is true only when every field equals the recommended params.
     */
    data class QualitySettingsState(
        val selectedParams: StreamQualityParams,
        val usingSuggestedParams: Boolean,
        val presetOptionsVisible: Boolean,
        val newUserExperience: Boolean,
        val saveMode: SaveMode
    ) : PresenterState, ViewDelegateState

    /**
     * Derived once from the ingest test's bitrate and never changed by picks. Every picker marks
     * the options that match it as recommended.
     */
    private val recommendedParams = streamQualityHelper.getRecommendedQuality(ingestTestResult.ingestedBitrate)
    /**
     * Read once at construction, so a later change in the experiment does not reach a screen that
     * is already built.
     */
    private val isUpdatedExperience = mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()
    /**
     * Saved params take priority; the screen starts from the recommended params only when none are
     * saved.
     */
    private var selectedParams = userQualityProvider.getGameBroadcastQualityParams() ?: recommendedParams

    init {
        renderViewOnStateChange()
        registerSubPresentersForLifecycleEvents(summaryPresenter, presetPicker, resolutionPicker, frameRatePicker, bitratePicker)
        // The dropdowns also report the selection each render sets, so only a changed value is a pick.
        directSubscribe(presetPicker.observeSelectionUpdates()) { event ->
            (event as? DropDownSelectionPresenter.Event.OptionSelected)?.selection?.simpleQualityOption
                ?.takeIf { it != streamQualityHelper.getSimpleOptionForQualityParams(selectedParams) }?.let { option ->
                tracker.trackPresetChangeTapped(option.name, screen)
                // Custom keeps the current values, which the other pickers then edit.
                if (option != SimpleQualityOption.CUSTOM) updateParams(streamQualityHelper.getQualityForSimpleOption(option))
            }
        }
        // A resolution pick is applied through the helper's updateNativeResolution with the
        // current params, not by a plain copy of the field.
        directSubscribe(resolutionPicker.observeSelectionUpdates()) { event ->
            (event as? DropDownSelectionPresenter.Event.OptionSelected)?.selection?.resolution?.takeIf { it != selectedParams.resolution }?.let {
                tracker.trackResolutionChangeTapped(it.analyticsName, screen)
                updateParams(streamQualityHelper.updateNativeResolution(selectedParams, it))
            }
        }
        // Example: with frameRate 30, picking 60 passes takeIf and copies the params with
        // frameRate 60. The render that follows reports 60 again, which now equals the current
        // value and is ignored. Frame rate and bitrate picks change only their own field.
        directSubscribe(frameRatePicker.observeSelectionUpdates()) { event ->
            (event as? DropDownSelectionPresenter.Event.OptionSelected)?.selection?.number?.takeIf { it != selectedParams.frameRate }?.let {
                tracker.trackFrameRateChangeTapped(it, screen)
                updateParams(selectedParams.copy(frameRate = it))
            }
        }
        directSubscribe(bitratePicker.observeSelectionUpdates()) { event ->
            (event as? DropDownSelectionPresenter.Event.OptionSelected)?.selection?.number?.takeIf { it != selectedParams.bitrate }?.let {
                tracker.trackBitrateChangeTapped(it, screen)
                updateParams(selectedParams.copy(bitrate = it))
            }
        }
        // Runs once at construction, so the summary, the pickers and the state all hold the
        // starting params before any view attaches.
        updateParams(selectedParams)
    }

    override fun attach(viewDelegate: BroadcastQualityConfigViewDelegate) {
        super.attach(viewDelegate)
        summaryPresenter.attach(viewDelegate.summaryDelegate)
        presetPicker.attach(viewDelegate.presetQualityPickerDelegate)
        resolutionPicker.attach(viewDelegate.resolutionPickerDelegate)
        frameRatePicker.attach(viewDelegate.frameRatePickerDelegate)
        bitratePicker.attach(viewDelegate.bitratePickerDelegate)
        // Bound to this view and disposed on detach, so a new view subscribes again in its own
        // attach.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is BroadcastQualityConfigViewDelegate.Event.NextButtonClicked -> onNextClicked(event)
                // Puts back every recommended value at once. The dropdown reports that follow
                // match selectedParams and so are ignored.
                BroadcastQualityConfigViewDelegate.Event.OptimizedSettingsClicked -> {
                    tracker.trackRecommendedParamsTapped(screen)
                    updateParams(recommendedParams)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Counted each time the screen becomes active, not once per presenter.
        tracker.trackQualityConfigPageView(screen)
    }

    private fun onNextClicked(event: BroadcastQualityConfigViewDelegate.Event.NextButtonClicked) {
        // The params come from the click event, not from selectedParams.
        val params = event.selectedStreamParams
        tracker.trackStreamQualityOptionsChanged(
            qualityParams = params,
            model = ingestTestResult.ingestServer,
            qualityScreen = screen,
            option = streamQualityHelper.getSimpleOptionForQualityParams(params)
        )
        // Custom values are stored only when the event asks for it, but the quality selection is
        // marked as no longer to be shown in every case.
        if (event.saveCustomSettings) {
            userQualityProvider.update(params)
        }
        userQualityProvider.updateShouldShowQualitySelection(false)
        // take(1) routes once, to the next requirement. The subscription is dropped if the
        // presenter goes inactive first.
        directSubscribe(requirementsProvider.observeNextRequirement().take(1), DisposeOn.INACTIVE) {
            broadcastRouter.routeToRequirement("BroadcastQualityFragmentTag", it)
        }
    }

    private fun updateParams(params: StreamQualityParams) {
        selectedParams = params
        summaryPresenter.updateSummary(params)
        // The suggested preset comes from the ingest bitrate. The resolution, frame rate and
        // bitrate pickers instead mark whatever matches recommendedParams.
        val suggestedOption = streamQualityHelper.getSimpleOptionForBitrate(ingestTestResult.ingestedBitrate)
        // The selected entry is the option the helper maps the current params to, and the list
        // always holds every SimpleQualityOption, each flagged if it is the suggested one.
        presetPicker.updatePickOptions(
            streamQualityHelper.getSimpleOptionForQualityParams(params).let { PresetPickerPresenter.PresetViewModel(it, it == suggestedOption) },
            SimpleQualityOption.values().map { PresetPickerPresenter.PresetViewModel(it, it == suggestedOption) },
            null
        )
        // Only the resolution and bitrate pickers get a warning text; the preset and frame rate
        // pickers get null.
        resolutionPicker.updatePickOptions(
            ResolutionPickerPresenter.ResolutionViewModel(params.resolution, params.resolution == recommendedParams.resolution),
            VideoResolution.values().map { ResolutionPickerPresenter.ResolutionViewModel(it, it == recommendedParams.resolution) },
            streamQualityHelper.getResolutionWarningText(activity, params)
        )
        frameRatePicker.updatePickOptions(
            NumberDropDownPicker.NumberViewModel(params.frameRate, params.frameRate == recommendedParams.frameRate),
            FRAME_RATES.map { NumberDropDownPicker.NumberViewModel(it, it == recommendedParams.frameRate) },
            null
        )
        // The bitrate warning depends on the ingest test result as well as on the chosen params.
        bitratePicker.updatePickOptions(
            NumberDropDownPicker.NumberViewModel(params.bitrate, params.bitrate == recommendedParams.bitrate),
            StreamQualityHelper.AVAILABLE_BIT_RATES.map { NumberDropDownPicker.NumberViewModel(it, it == recommendedParams.bitrate) },
            streamQualityHelper.getBitrateTooHighWarning(activity, ingestTestResult, params)
        )
        // Pushed only after every picker is refreshed, so the rendered state and the pickers
        // describe the same params.
        pushState(
            QualitySettingsState(
                selectedParams = params,
                usingSuggestedParams = params == recommendedParams,
                presetOptionsVisible = isUpdatedExperience,
                newUserExperience = isUpdatedExperience,
                saveMode = SaveMode.SAVE_ON_NEXT
            )
        )
    }

    /**
     * Returns true only for the rerun-test item, which opens the ingest test again; any other item
     * is left to the caller.
     */
    fun onMenuItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.rerun_test) {
            tracker.trackRerunNetworkTestTapped(screen)
            broadcastRouter.rerunIngestTest()
            true
        } else {
            false
        }

    /**
     * In the updated experience this screen replaced the simple one, so back returns to it.
     */
    override fun onBackPressed(): Boolean {
        // Outside the updated experience this does not consume back, so the default handling
        // applies.
        if (!isUpdatedExperience) return false
        broadcastRouter.switchToSimpleQualitySettings(ingestTestResult)
        return true
    }

    private companion object {
        /**
         * The only frame rates listed as options. A saved or recommended rate outside this list is
         * still shown as the selected value, because the selected entry comes from the params.
         */
        val FRAME_RATES = listOf(30, 60)
    }
}
