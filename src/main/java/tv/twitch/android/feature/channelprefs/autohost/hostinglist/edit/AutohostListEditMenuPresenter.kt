/*
 * Drives the save and discard toolbar menu for editing an autohost channel list with one state
 * machine. Calls from the list screen (set list, remove, reorder, back) and the delegate's save
 * click become Update events pushed to a StateUpdater. Its reducer, updatePresenterState, computes
 * the next SaveMenuState, which is rendered on the menu. Back presses leave the state as it is and
 * are handled as side effects. Saving sends the list's user ids to the settings API and hands the
 * result to AutohostListUpdater. A list must be set before any removal, reorder or save, or the
 * reducer throws.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.RxMenuPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderMenuOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListUpdater
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.shared.ui.elements.toolbar.SaveMenuDelegate
import tv.twitch.android.shared.ui.elements.toolbar.SaveMenuState
import tv.twitch.android.util.ToastUtil

/**
 * Handles logic for managing the autohosting list edit menu.
 * This includes tracking user updates, displaying discard/save states and errors, as well as passing
 * saved updates back through [AutohostListUpdater]
 */
class AutohostListEditMenuPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val autohostListUpdater: AutohostListUpdater,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val autohostSettingsApi: AutohostSettingsApi,
    private val dialogRouter: DialogRouter,
    private val toastUtil: Lazy<ToastUtil>,
) : RxMenuPresenter<SaveMenuState<List<AutohostChannelModel>>, SaveMenuState<List<AutohostChannelModel>>, SaveMenuDelegate.Event<List<AutohostChannelModel>>, SaveMenuDelegate<List<AutohostChannelModel>>>() {
    /**
     * Inputs to the reducer; each one is applied to the current SaveMenuState in
     * updatePresenterState.
     */
    sealed class Update : StateUpdateEvent {
        data class CachedAutohostListUpdated(val hostingList: List<AutohostChannelModel>) : Update()
        data class AutohostListReordered(
            val initialPosition: Int,
            val targetPosition: Int,
        ) : Update()
        data class ChannelRemoved(val removedChannel: AutohostChannelModel) : Update()
        object ShowSaveProgress : Update()
        object SaveFailed : Update()
        object BackPressed : Update()
    }

    /**
     * Starts with no cached list, so the first CachedAutohostListUpdated moves the state to
     * SaveDisabled with that list as the cached value.
     */
    private val stateUpdater =
        object :
            StateUpdater<SaveMenuState<List<AutohostChannelModel>>, Update>(SaveMenuState.SaveDisabledWithoutCachedValue()) {
            override fun processStateUpdate(
                currentState: SaveMenuState<List<AutohostChannelModel>>,
                updateEvent: Update,
            ) =
                updatePresenterState(currentState, updateEvent)
        }

    init {
        // The state updater is registered before rendering and the back-press subscription are set
        // up, since both read from it.
        registerStateUpdater(stateUpdater)
        renderMenuOnStateChange()
        observeBackPresses()
    }

    override fun attach(delegate: SaveMenuDelegate<List<AutohostChannelModel>>) {
        super.attach(delegate)
        // Only SaveClicked is handled, and the list saved is the one carried by the event rather
        // than one read from the state.
        directSubscribe(delegate.eventObserver()) { event ->
            when (event) {
                is SaveMenuDelegate.Event.SaveClicked -> {
                    saveAutohostList(event.currentValue)
                }
            }
        }
    }

    fun setAutohostList(hostingList: List<AutohostChannelModel>) {
        stateUpdater.pushStateUpdate(Update.CachedAutohostListUpdated(hostingList))
    }

    fun onChannelRemoved(removedChannel: AutohostChannelModel) {
        stateUpdater.pushStateUpdate(Update.ChannelRemoved(removedChannel))
    }

    fun onAutohostListReordered(
        initialPosition: Int,
        targetPosition: Int,
    ) {
        stateUpdater.pushStateUpdate(Update.AutohostListReordered(initialPosition, targetPosition))
    }

    fun onBackPressed() {
        stateUpdater.pushStateUpdate(Update.BackPressed)
    }

    private fun observeBackPresses() {
        // Runs after the reducer has returned the unchanged state for BackPressed, so currentState
        // is the state at the moment of the press.
        directSubscribe(stateUpdater.sideEffectObserver) { (currentState, _, update) ->
            if (update is Update.BackPressed) {
                // With nothing edited the screen closes at once; with pending edits, or while a
                // save is running, the user is asked before the edits are discarded.
                when (currentState) {
                    is SaveMenuState.SaveDisabledWithoutCachedValue,
                    is SaveMenuState.SaveDisabled,
                    -> dialogDismissDelegate.dismiss()
                    is SaveMenuState.SaveEnabled,
                    is SaveMenuState.Saving,
                    -> showDiscardConfirmation()
                }
            }
        }
    }

    private fun saveAutohostList(list: List<AutohostChannelModel>) {
        // Pushed first so the menu shows progress; the reducer throws unless the state is
        // SaveEnabled, so a click in any other state fails here.
        stateUpdater.pushStateUpdate(Update.ShowSaveProgress)
        val channelId = accountManager.getUserId().toString()
        // The API takes only user ids, so the models are reduced to their userId values in list
        // order.
        val hostingList = list.map { it.userId }
        val observable =
            autohostSettingsApi.setAutohostChannels(
                channelId,
                hostingList,
            )
        asyncSubscribe(
            observable,
            onNext = {
                autohostListUpdater.updateHostingList(it)
                dialogDismissDelegate.dismiss()
            },
            onError = {
                toastUtil.get().showToast(R.string.network_error)
                stateUpdater.pushStateUpdate(Update.SaveFailed)
            },
        )
    }

    /**
     * Displays a confirmation dialog to discard the changes.
     */
    private fun showDiscardConfirmation() {
        val warningText = activity.getString(R.string.profile_edit_discard_warning)
        val discardConfirmText = activity.getString(R.string.edit_profile_discard_confirm)
        // Only the confirm button gets a listener; the cancel button closes the alert and leaves
        // the edit screen open.
        val discardClickListener =
            DialogInterface.OnClickListener { _, _ ->
                dialogDismissDelegate.dismiss()
            }
        val discardCancelText = activity.getString(R.string.edit_profile_discard_cancel)
        dialogRouter.showAlertDialog(
            activity,
            true,
            null,
            warningText,
            discardConfirmText,
            discardCancelText,
            discardClickListener,
        )
    }

    private fun updatePresenterState(
        state: SaveMenuState<List<AutohostChannelModel>>,
        update: Update,
    ) = when (update) {
        is Update.BackPressed -> state
        is Update.CachedAutohostListUpdated -> {
            when (state) {
                is SaveMenuState.SaveDisabledWithoutCachedValue -> {
                    SaveMenuState.SaveDisabled(update.hostingList)
                }
                is SaveMenuState.SaveDisabled -> {
                    // A new list is checked against the old cache, not the pending edits, so a
                    // reload that matches the old data can turn saving off.
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, update.hostingList)
                }
                is SaveMenuState.SaveEnabled -> {
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, update.hostingList)
                }
                is SaveMenuState.Saving -> {
                    // A list that arrives during a save is ignored, so the values being saved are
                    // not replaced.
                    state
                }
            }
        }
        is Update.AutohostListReordered -> {
            when (state) {
                is SaveMenuState.SaveDisabled -> {
                    // In SaveDisabled there are no pending edits, so the reorder starts from the
                    // cached list.
                    val newList =
                        updateAutohostingListAfterReorder(
                            state.cachedValue,
                            update.initialPosition,
                            update.targetPosition,
                        )
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, newList)
                }
                is SaveMenuState.SaveEnabled -> {
                    // Here the reorder builds on earlier edits in currentValue, but the result is
                    // still checked against the cached list, so moving a channel back to where it
                    // was can turn saving off again.
                    val newList =
                        updateAutohostingListAfterReorder(
                            state.currentValue,
                            update.initialPosition,
                            update.targetPosition,
                        )
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, newList)
                }
                is SaveMenuState.SaveDisabledWithoutCachedValue,
                is SaveMenuState.Saving,
                -> {
                    // Reorders are invalid before a list is set and during a save.
                    throw InvalidStateException(state, update)
                }
            }
        }
        is Update.ChannelRemoved -> {
            when (state) {
                is SaveMenuState.SaveDisabled -> {
                    // With no pending edits the removal applies to the cached list; in SaveEnabled
                    // it applies to currentValue.
                    val newList = updateAutohostingListAfterRemoval(state.cachedValue, update.removedChannel)
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, newList)
                }
                is SaveMenuState.SaveEnabled -> {
                    val newList = updateAutohostingListAfterRemoval(state.currentValue, update.removedChannel)
                    SaveMenuState.getEnabledStateIfCurrentValueDiffers(state.cachedValue, newList)
                }
                is SaveMenuState.SaveDisabledWithoutCachedValue,
                is SaveMenuState.Saving,
                -> {
                    throw InvalidStateException(state, update)
                }
            }
        }
        is Update.ShowSaveProgress -> {
            when (state) {
                is SaveMenuState.SaveEnabled -> {
                    // Both lists are kept so a failed save can restore SaveEnabled exactly.
                    SaveMenuState.Saving(state.cachedValue, state.currentValue)
                }
                is SaveMenuState.SaveDisabledWithoutCachedValue,
                is SaveMenuState.SaveDisabled,
                is SaveMenuState.Saving,
                -> {
                    throw InvalidStateException(state, update)
                }
            }
        }
        is Update.SaveFailed -> {
            when (state) {
                is SaveMenuState.Saving -> SaveMenuState.SaveEnabled(state.cachedValue, state.currentValue)
                is SaveMenuState.SaveDisabledWithoutCachedValue,
                is SaveMenuState.SaveDisabled,
                is SaveMenuState.SaveEnabled,
                -> {
                    throw InvalidStateException(state, update)
                }
            }
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. targetPosition is an index in the list
     * after removal: for [A, B, C] with 0 and 2, removeAt(0) leaves [B, C] and add(2, A) gives [B,
     * C, A]. An index out of range throws IndexOutOfBoundsException.
     */
    private fun updateAutohostingListAfterReorder(
        list: List<AutohostChannelModel>,
        initialPosition: Int,
        targetPosition: Int,
    ): List<AutohostChannelModel> {
        return list.toMutableList().apply {
            add(targetPosition, removeAt(initialPosition))
        }
    }

    /**
     * Returns a copy without the first element equal to model; if none is equal, the copy matches
     * the input and the state stays the same.
     */
    private fun updateAutohostingListAfterRemoval(
        list: List<AutohostChannelModel>,
        model: AutohostChannelModel,
    ): List<AutohostChannelModel> {
        return list.toMutableList().apply {
            remove(model)
        }
    }
}
