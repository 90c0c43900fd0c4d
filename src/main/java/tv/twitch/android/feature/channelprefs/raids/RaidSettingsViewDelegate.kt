/*
 * Renders the raid settings layout and reports the user's policy choices. A checkable row is built
 * for each IncomingRaidPolicy value, with its view id, title and optional description, and handed
 * to a CheckableGroupViewDelegate inside the settings container. render switches between the
 * progress bar and the options group according to state and marks the selected policy.
 * eventObserver turns the group's item selections into IncomingRaidPolicySelected events for the
 * presenter.
 */
package tv.twitch.android.feature.channelprefs.raids

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.feature.channelprefs.raids.RaidSettingsPresenter.State
import tv.twitch.android.shared.api.pub.channelprefs.IncomingRaidPolicy
import tv.twitch.android.shared.ui.menus.checkable.CheckableGroupViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel
import tv.twitch.android.core.strings.R as StringsR

class RaidSettingsViewDelegate(
    contentView: View
) : RxViewDelegate<State, RaidSettingsViewDelegate.Event>(contentView) {

    sealed class Event : ViewDelegateEvent {
        data class IncomingRaidPolicySelected(val item: IncomingRaidPolicy) : Event()
    }

    private val container: ViewGroup = findView(R.id.raid_settings_container)
    /**
     * Built during construction from IncomingRaidPolicy.values(), so the items are listed in the
     * enum's declaration order; container has to be declared above this property so that it is
     * already assigned here.
     */
    private val checkableGroupViewDelegate = CheckableGroupViewDelegate(
        container = container,
        checkableItems = IncomingRaidPolicy.values().map { it.toCheckableItemViewModel(context) }
    )

    private val raidOptions: Group = findView(R.id.raid_options)
    private val loadingIndicator: ProgressBar = findView(R.id.raids_loading)

    /**
     * Loading shows only the progress bar; CurrentSettings hides it, shows the options and checks
     * the row for selectedPolicy.
     */
    override fun render(state: State) {
        loadingIndicator.visibilityForBoolean(state is State.Loading)
        raidOptions.visibilityForBoolean(state is State.CurrentSettings)
        if (state !is State.Loading && state is State.CurrentSettings) {
            checkableGroupViewDelegate.render(CheckableGroupViewDelegate.State.GroupWithUpdatedSelection(state.selectedPolicy))
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Merged with the delegate's own events so the presenter receives both through one stream.
        return super.eventObserver()
            .mergeWith(
                checkableGroupViewDelegate.eventObserver().map {
                    when (it) {
                        is CheckableGroupViewDelegate.Event.ItemSelected -> {
                            Event.IncomingRaidPolicySelected(
                                it.selectedItem
                            )
                        }
                    }
                }
            )
    }

    private fun IncomingRaidPolicy.toCheckableItemViewModel(context: Context): CheckableItemViewModel<IncomingRaidPolicy> {
        return CheckableItemViewModel(
            viewId = viewId,
            item = this,
            title = title(context),
            description = description(context)
        )
    }

    /**
     * These when expressions must cover every enum value, so a new IncomingRaidPolicy value does
     * not compile until it gets an id here and a title and description below.
     */
    private val IncomingRaidPolicy.viewId
        get() = when(this) {
            IncomingRaidPolicy.AllowAll -> R.id.raids_allow
            IncomingRaidPolicy.Restricted -> R.id.raids_restricted
            IncomingRaidPolicy.BlockAll -> R.id.raids_block
        }

    private fun IncomingRaidPolicy.title(context: Context): String {
        return when(this) {
            IncomingRaidPolicy.AllowAll -> context.getString(StringsR.string.raids_allow_option_title)
            IncomingRaidPolicy.Restricted -> context.getString(StringsR.string.raids_restricted_option_title)
            IncomingRaidPolicy.BlockAll -> context.getString(StringsR.string.raids_block_option_title)
        }
    }

    /**
     * Only Restricted has a description; the other two pass null.
     */
    private fun IncomingRaidPolicy.description(context: Context): String? {
        return when(this) {
            IncomingRaidPolicy.AllowAll -> null
            IncomingRaidPolicy.Restricted -> context.getString(StringsR.string.raids_restricted_option_description)
            IncomingRaidPolicy.BlockAll -> null
        }
    }
}
