/*
 * Renders the detail screen for a single drop from a presenter State and turns taps into Event
 * values sent through pushEvent. render first fills in the fields every state shares: name, game,
 * icon, account connection and campaign button. It then toggles each control by the concrete State
 * subtype, and finally fills in the content only that subtype needs. Click listeners are
 * reinstalled on each render, so they capture the latest state's model.
 */
package tv.twitch.android.feature.drops.inventory.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel.EarnableDrop
import tv.twitch.android.feature.drops.inventory.details.DropDetailsPresenter.State
import tv.twitch.android.feature.drops.inventory.details.DropDetailsViewDelegate.Event
import tv.twitch.android.shared.drops.view.DropsClaimsViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.handleClickableSpans
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.toHtmlSpanned

/**
 * The private constructor takes an already inflated view; the public secondary constructor below
 * is the one that inflates the layout.
 */
class DropDetailsViewDelegate private constructor(context: Context, view: View) :
    RxViewDelegate<State, Event>(context, view) {
    /**
     * Wraps the same root view as this delegate, so it works on views inside this layout; it is
     * public so other code can reach it.
     */
    val dropsClaimsViewDelegate = DropsClaimsViewDelegate(context, view)
    private val coreDateUtil: CoreDateUtil = CoreDateUtil()
    private val dropName: TextView = findView(R.id.drop_name)
    private val gameName: TextView = findView(R.id.game_name)
    private val dropIcon: NetworkImageWidget = findView(R.id.icon)
    private val lockIcon: View = findView(R.id.lock_icon)
    private val claimButton: TextView = findView(R.id.claim_drop_button)
    private val campaignDetailsButton: TextView = findView(R.id.campaign_details_button)
    private val seeChannelsButton: TextView = findView(R.id.see_channels_button)
    private val connectAccountButton: TextView = findView(R.id.connect_account_button)
    private val connectAccountText: TextView = findView(R.id.connect_account_text)
    private val blockedText: TextView = findView(R.id.blocked_explainer_text)
    private val progressText: TextView = findView(R.id.drop_progress_label)
    private val progressBar: ProgressBar = findView(R.id.drop_progress_bar)
    private val quantityLabel: TextView = findView(R.id.quantity_label)
    private val quantityNumber: TextView = findView(R.id.quantity_number)
    private val lastAwarded: TextView = findView(R.id.last_awarded)

    /**
     * Inflates with attachToRoot set to false, so the caller must add the returned view to the
     * container itself.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.drop_detail_view, container, false)
    )

    override fun render(state: State) {
        renderDropInfo(state.dropModel)
        renderConnectedState(state.dropModel)
        renderCampaignButton(state.dropModel)

        // Each visibility call reads the State subtype, so moving to a new state hides controls
        // the old state had shown.
        claimButton.visibilityForBoolean(state is State.ClaimAvailable)
        // The listener captures this state's game name and is replaced on every render.
        seeChannelsButton.visibilityForBoolean(state is State.InProgress || state is State.Blocked)
        seeChannelsButton.setOnClickListener {
            pushEvent(Event.OnSeeChannelsButton(state.dropModel.gameName))
        }
        progressBar.visibilityForBoolean(state is State.InProgress)
        progressText.visibilityForBoolean(state is State.InProgress || state is State.ClaimAvailable)

        lockIcon.visibilityForBoolean(state is State.Blocked)
        blockedText.visibilityForBoolean(state is State.Blocked)

        // If drop is already claimed and the quantity is not null, show the quantity header and the quantity number
        quantityLabel.visibilityForBoolean(state is State.AlreadyClaimed && state.dropModel.dropQuantity != null)
        quantityNumber.visibilityForBoolean(state is State.AlreadyClaimed && state.dropModel.dropQuantity != null)

        lastAwarded.visibilityForBoolean(state is State.AlreadyClaimed && state.dropModel.lastAwarded != null)

        if (state is State.Blocked) {
            // Blocked's model is passed where an EarnableDrop is expected, so a Blocked state
            // always carries an earnable drop.
            renderBlockedText(state.dropModel)
        } else if (state is State.InProgress) {
            renderProgressBar(state.dropModel.minutesRequired,
                state.dropModel.minutesWatched)
        } else if (state is State.AlreadyClaimed) {
            quantityNumber.text = state.dropModel.dropQuantity.toString()
            // The check keeps the non-null assertion below from throwing when no award date
            // exists.
            if (state.dropModel.lastAwarded != null) {
                lastAwarded.text = DateUtil.getFormattedDateString(context, state.dropModel.lastAwarded!!.time)
            }
        } else if (state is State.ClaimAvailable) {
            // The claim listener is installed only when an instance id exists; with a null id, the
            // visible button has no new listener from this render.
            state.dropModel.dropInstanceId?.let { dropInstanceId ->
                claimButton.setOnClickListener {
                    pushEvent(Event.OnClaimButton(dropInstanceId))
                }
            }
            progressText.text = context.getString(StringsR.string.drop_progress_complete)
        }

        (state.dropModel as? EarnableDrop)?.let { earnableDropModel ->
            campaignDetailsButton.setOnClickListener {
                pushEvent(Event.OnCampaignDetailsButton(earnableDropModel.campaignId))
            }
        }
    }

    private fun renderDropInfo(model: DropDetailsModel) {
        dropName.text = model.dropName
        gameName.text = model.gameName
        dropIcon.setImageURL(model.iconUrl)
        // Earnable drops, which are not yet owned, show the icon at 20% opacity; every other model
        // shows it fully opaque.
        val alpha = when (model) {
            is EarnableDrop -> 0.2f
            else -> 1.0f
        }
        dropIcon.alpha = alpha
    }

    private fun renderConnectedState(model: DropDetailsModel) {
        // isConnected is a nullable Boolean, so only an explicit false enables the button; null
        // counts as connected.
        connectAccountButton.isEnabled = model.isConnected == false

        val connectionUrl = model.linkAccountUrl
        // With no link URL, no new listener is installed, so tapping the button pushes no event
        // from this render.
        if (connectionUrl != null) {
            connectAccountButton.setOnClickListener {
                pushEvent(Event.OnConnectAccountButton(connectionUrl))
            }
        }

        // Show different UI based on whether we are connected or not
        if (model.isConnected != false) {
            connectAccountButton.text = context.getString(StringsR.string.connect_account_already_connected_button)
            connectAccountText.text = context.getString(StringsR.string.connect_account_already_connected_explainer)
                .toHtmlSpanned()
            // Only a tap on the connections-settings link becomes an event; any other link in the
            // spanned text is ignored.
            connectAccountText.handleClickableSpans(context.getString(StringsR.string.connect_account_already_connected_explainer)) {
                if (it == "https://twitch.tv/settings/connections") {
                    pushEvent(Event.OnManageConnectionsLink("https://twitch.tv/settings/connections"))
                }
            }
        } else {
            connectAccountButton.text = context.getString(StringsR.string.connect_account_button)
            connectAccountText.text = context.getString(StringsR.string.connect_account_explainer)
        }
    }

    private fun renderProgressBar(minutesRequired: Int, minutesWatched: Int) {
        progressBar.visibility = View.VISIBLE
        progressText.visibility = View.VISIBLE
        // Remaining time is required minus watched; for example, 60 required and 45 watched
        // formats 15 minutes into the watch-to-claim text.
        val timeRemaining: String = DateUtil.formatTimespanFromTimeUnit(
            (minutesRequired - minutesWatched).toLong(),
            TimeUnit.MINUTES,
            context
        )
        progressText.text = context.getString(StringsR.string.watch_to_claim, timeRemaining)
        // Setting max before progress keeps the value inside the bar's range, giving 45 of 60 in
        // the example.
        progressBar.max = minutesRequired
        progressBar.progress = minutesWatched
    }

    private fun renderBlockedText(drop: EarnableDrop) {
        // A missing prerequisite takes priority over a future start date.
        if (!drop.hasMetPreconditions) {
            blockedText.text = context.getString(StringsR.string.drop_prerequisite_explainer)
        } else {
            // Compared against the current time, so the future-start text shows only while the
            // start date is still ahead.
            if (drop.startDate > Date()) {
                val dateText = coreDateUtil.getLocalizedDateAndTimeString(drop.startDate)
                blockedText.text = context.getString(StringsR.string.drop_future_explainer, dateText)
            }
        }
    }

    private fun renderCampaignButton(model: DropDetailsModel) {
        // Shown only for an earnable drop that has not expired; every other model hides it.
        campaignDetailsButton.visibilityForBoolean(model is EarnableDrop && !model.isExpired)
    }

    companion object {}

    /**
     * One subtype for each user action, each carrying the id, name or URL that action needs.
     */
    sealed class Event : ViewDelegateEvent {
        data class OnClaimButton(val dropInstanceId: String) : Event()
        data class OnCampaignDetailsButton(val campaignId: String) : Event()
        data class OnSeeChannelsButton(val gameName: String) : Event()
        data class OnConnectAccountButton(val connectionUrl: String) : Event()
        data class OnManageConnectionsLink(val linkUrl: String) : Event()
    }
}
