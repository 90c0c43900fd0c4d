/*
 * Renders the squad stream invite-policy settings screen and turns the user's choice into a policy
 * event. Every SquadsInvitePolicy value becomes one checkable item, with its view id, title and
 * optional description, inside a CheckableGroupViewDelegate built on the container view. The
 * presenter's State drives render, which toggles the loading spinner and the options group and
 * pushes the selected policy into the group. Item selections flow back out through eventObserver
 * as SquadInvitePolicySelected.
 */
package tv.twitch.android.feature.channelprefs.squads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.shared.api.pub.channelprefs.SquadsInvitePolicy
import tv.twitch.android.shared.ui.menus.checkable.CheckableGroupViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel

class SquadStreamSettingsViewDelegate(
    view: View
) : RxViewDelegate<SquadStreamSettingsPresenter.State, SquadStreamSettingsViewDelegate.Event>(view) {

    /**
     * Must be initialized before checkableGroupViewDelegate below, because Kotlin runs property
     * initializers in declaration order and the group is built on this container.
     */
    private val container: ViewGroup = findView(R.id.squad_settings_container)
    /**
     * Items follow the enum's declaration order, and adding a SquadsInvitePolicy value requires a
     * new branch in each of the exhaustive when mappings below.
     */
    private val checkableGroupViewDelegate: CheckableGroupViewDelegate<SquadsInvitePolicy> = CheckableGroupViewDelegate(
        container = container,
        checkableItems = SquadsInvitePolicy.values().map { it.toCheckableItemViewModel(context) }
    )
    private val squadOptions: Group = findView(R.id.squad_options)
    private val loadingIndicator: ProgressBar = findView(R.id.squads_loading)

    constructor(inflater: LayoutInflater, parent: ViewGroup?) : this(
        inflater.inflate(R.layout.fragment_squad_stream_settings, parent, false)
    )

    /**
     * Loading shows only the spinner and CurrentSettings shows only the options group, so exactly
     * one of the two is visible for either state.
     */
    override fun render(state: SquadStreamSettingsPresenter.State) {
        loadingIndicator.visibilityForBoolean(state is SquadStreamSettingsPresenter.State.Loading)
        val showOptions = state is SquadStreamSettingsPresenter.State.CurrentSettings
        squadOptions.visibilityForBoolean(showOptions)
        when (state) {
            is SquadStreamSettingsPresenter.State.CurrentSettings ->
                checkableGroupViewDelegate.render(CheckableGroupViewDelegate.State.GroupWithUpdatedSelection(
                    state.selectedPolicy
                ))
            // There is nothing to select while loading, and the options group is already hidden
            // above.
            SquadStreamSettingsPresenter.State.Loading -> { /* no-op */ }
        }
    }

    /**
     * Keeps any events pushed through the base delegate and adds group selections converted to
     * SquadInvitePolicySelected.
     */
    override fun eventObserver(): Flowable<Event> = super.eventObserver()
            .mergeWith(checkableGroupViewDelegate.eventObserver().map { mapToSquadInvitePolicySelected(it) })

    private fun SquadsInvitePolicy.toCheckableItemViewModel(context: Context) =
        CheckableItemViewModel(getViewId(), this, getTitle(context), getDescription(context))

    private fun SquadsInvitePolicy.getViewId() = when (this) {
        SquadsInvitePolicy.AllowAll -> R.id.squads_allow
        SquadsInvitePolicy.Restricted -> R.id.squads_restricted
        SquadsInvitePolicy.BlockAll -> R.id.squads_block
    }

    private fun SquadsInvitePolicy.getTitle(context: Context) = when (this) {
        SquadsInvitePolicy.AllowAll -> context.getString(string.squads_allow_option_title)
        SquadsInvitePolicy.Restricted -> context.getString(string.squads_restricted_option_title)
        SquadsInvitePolicy.BlockAll -> context.getString(string.squads_block_option_title)
    }

    /**
     * Only Restricted carries a description; the other two items get null.
     */
    private fun SquadsInvitePolicy.getDescription(context: Context): String? = when (this) {
        SquadsInvitePolicy.AllowAll -> null
        SquadsInvitePolicy.Restricted -> context.getString(string.squads_restricted_option_description)
        SquadsInvitePolicy.BlockAll -> null
    }

    sealed class Event : ViewDelegateEvent {
        data class SquadInvitePolicySelected(val selectedPolicy: SquadsInvitePolicy) : Event()
    }

    companion object {
        /**
         * Converts a group event into this screen's Event, so an ItemSelected carrying Restricted
         * becomes SquadInvitePolicySelected(Restricted).
         */
        private fun mapToSquadInvitePolicySelected(event: CheckableGroupViewDelegate.Event<SquadsInvitePolicy>): Event {
             return when (event) {
                is CheckableGroupViewDelegate.Event.ItemSelected ->
                    Event.SquadInvitePolicySelected(selectedPolicy = event.selectedItem)
            }
        }
    }
}
