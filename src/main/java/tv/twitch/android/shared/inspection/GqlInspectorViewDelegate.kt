/*
 * Shows captured GraphQL inspection events in a debug dialog and turns the user's taps into Events
 * for whatever consumes this delegate. Buttons and switches feed pushEvent. Each render(State)
 * reads one full snapshot and does four things: it filters the events by the fetch and completed
 * switches, groups Fetch events by request id, refreshes the stats counters and re-syncs the
 * switches without echoing events. It then rebuilds the RecyclerView with the newest events first.
 * Each row shows the request name, a cache or network badge and an elapsed-time subtitle worked
 * out from the grouped Fetch events. It also has a detail text that is built only when the row is
 * tapped.
 */
package tv.twitch.android.shared.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.network.graphql.GqlInspectionEvent
import tv.twitch.android.network.graphql.GqlInspectionVariablePrinter
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.android.util.ToastUtil

/**
 * The layout is inflated with attachToRoot false, so containerViewGroup, which may be null, only
 * supplies layout params; whoever owns this delegate must add contentView to the screen.
 */
class GqlInspectorViewDelegate(
    private val toastUtil: ToastUtil,
    context: Context,
    containerViewGroup: ViewGroup?
) :
    RxViewDelegate<GqlInspectorViewDelegate.State, GqlInspectorViewDelegate.Event>(
        context,
        LayoutInflater.from(context).inflate(
            R.layout.gql_debug_dialog,
            containerViewGroup,
            false
        )
    ) {

    /**
     * A complete snapshot for one render, with gqlInspectionEvents in arrival order.
     * showRestartToast triggers a toast on every render that receives true. enabledForNextLaunch
     * only sets its switch, while allowFetch and allowCompleted also filter the list and the
     * stats.
     */
    data class State(
        val gqlInspectionEvents: List<GqlInspectionEvent>,
        val showRestartToast: Boolean,
        val enabledForNextLaunch: Boolean,
        val allowFetch: Boolean,
        val allowCompleted: Boolean
    ) : ViewDelegateState, PresenterState

    /**
     * One event per user action; the switch events carry the switch's new checked value.
     */
    sealed class Event : ViewDelegateEvent {
        object CloseButtonClicked : Event()
        object ClearButtonClicked : Event()
        data class EnabledSwitchClicked(val checked: Boolean) : Event()
        data class FetchSwitchClicked(val checked: Boolean) : Event()
        data class CompletedSwitchClicked(val checked: Boolean) : Event()
    }

    private val closeButton: View = contentView.findViewById(R.id.close_button)
    private val settingsButton: View = contentView.findViewById(R.id.settings_button)
    private val statsButton: View = contentView.findViewById(R.id.stats_button)
    private val clearButton: View = contentView.findViewById(R.id.clear_button)

    private val settingsView: View = contentView.findViewById(R.id.settings)
    private val enabledSwitch: SwitchCompat = contentView.findViewById(R.id.enabled_switch)
    /**
     * Each switch listener is kept in a field so that renderSettings can detach it and reattach
     * this same instance around programmatic updates.
     */
    private val enabledSwitchOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, checked ->
            pushEvent(Event.EnabledSwitchClicked(checked))
        }
    private val fetchSwitch: SwitchCompat = contentView.findViewById(R.id.fetch_switch)
    private val fetchSwitchOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, checked ->
            pushEvent(Event.FetchSwitchClicked(checked))
        }
    private val completedSwitch: SwitchCompat = contentView.findViewById(R.id.completed_switch)
    private val completedSwitchOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, checked ->
            pushEvent(Event.CompletedSwitchClicked(checked))
        }

    /**
     * Stats panel and its three counters, filled by renderStats on every render.
     */
    private val statsView: View = findView(R.id.stats)
    private val requestsTextView: TextView = findView(R.id.requests)
    private val successTextView: TextView = findView(R.id.success)
    private val failureTextView: TextView = findView(R.id.failure)

    private val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view)
    /**
     * The single adapter whose items are fully replaced on each render.
     */
    private val adapter = TwitchAdapter()

    init {
        closeButton.setOnClickListener {
            pushEvent(Event.CloseButtonClicked)
        }
        clearButton.setOnClickListener {
            pushEvent(Event.ClearButtonClicked)
        }
        settingsButton.setOnClickListener {
            // The argument is true when the panel is not currently VISIBLE, so each tap flips it;
            // no Event is pushed and State has no field for it, so the panel's open state lives
            // only in this view.
            settingsView.visibilityForBoolean(settingsView.visibility != View.VISIBLE)
        }
        statsButton.setOnClickListener {
            statsView.visibilityForBoolean(statsView.visibility != View.VISIBLE)
        }
        enabledSwitch.setOnCheckedChangeListener(enabledSwitchOnCheckedChangeListener)
        fetchSwitch.setOnCheckedChangeListener(fetchSwitchOnCheckedChangeListener)
        completedSwitch.setOnCheckedChangeListener(completedSwitchOnCheckedChangeListener)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * The request count uses the unfiltered events, while the success and failure counts and the
     * list use the filtered ones.
     */
    override fun render(state: State) = with(state) {
        if (showRestartToast) {
            toastUtil.showToast(string.restart_app)
        }

        val filteredEvents =
            filterEventsBySettings(gqlInspectionEvents, allowFetch, allowCompleted)
        // This map is built from the unfiltered list, so with allowFetch false the Fetch rows are
        // hidden but a Response row for request "a" still finds the Fetch events of "a" for its
        // timing.
        val mapRequestIdToFetchEvents = mapRequestIdToFetchEvents(gqlInspectionEvents)
        renderStats(filteredEvents, mapRequestIdToFetchEvents)
        renderSettings(enabledForNextLaunch, allowFetch, allowCompleted)

        val adapterItems =
            filteredEvents
                .reversed() // To have most recent events on the top
                .map { event ->
                    val associatedFetchEvents = mapRequestIdToFetchEvents[event.request.id] ?: emptyList()
                    GqlInspectionEventRecyclerItem(
                        gqlInspectionEvent = event,
                        associatedFetchEvents = associatedFetchEvents
                    )
                }
        adapter.setAdapterItems(adapterItems)
    }

    private fun renderSettings(enabledForNextLaunch: Boolean, allowFetch: Boolean, allowCompleted: Boolean) {
        // Order is important: Clear the listener before updating the view, then reattach
        // the listener. Otherwise, we introduce a loop of events between the
        // presenter/viewdelegate: Switch changed -> Event -> HandleEvent -> PushState ->
        // render (this function) -> Set Switch -> Switch changed ...
        enabledSwitch.setOnCheckedChangeListener(null)
        this.enabledSwitch.isChecked = enabledForNextLaunch
        enabledSwitch.setOnCheckedChangeListener(enabledSwitchOnCheckedChangeListener)

        // Same here
        fetchSwitch.setOnCheckedChangeListener(null)
        this.fetchSwitch.isChecked = allowFetch
        fetchSwitch.setOnCheckedChangeListener(fetchSwitchOnCheckedChangeListener)

        // Same here
        completedSwitch.setOnCheckedChangeListener(null)
        completedSwitch.isChecked = allowCompleted
        completedSwitch.setOnCheckedChangeListener(completedSwitchOnCheckedChangeListener)
    }

    private fun renderStats(
        events: List<GqlInspectionEvent>,
        mapRequestIdToFetchEvents: Map<String, List<GqlInspectionEvent.Fetch>>
    ) {
        // This counts distinct request ids that have at least one Fetch, whatever the switches
        // say; for example, two fetches for "a" and one for "b" give 2.
        val numRequests = mapRequestIdToFetchEvents.count()
        requestsTextView.text =
            context.getString(string.gql_inspector_requests, numRequests)

        // The filter only drops Fetch and Completed events, so the succeeded and failed counts are
        // the same whichever way the switches are set.
        val succeeded = events.count { it is GqlInspectionEvent.Response || it is GqlInspectionEvent.EmptyResponse }
        successTextView.text = context.getString(string.gql_inspector_succeeded, succeeded)

        val failed = events.count { it is GqlInspectionEvent.Failed }
        failureTextView.text = context.getString(string.gql_inspector_failed, failed)
    }

    /**
     * groupBy keeps the original order inside each request's list; a request id with no Fetch
     * event has no key here.
     */
    private fun mapRequestIdToFetchEvents(events: List<GqlInspectionEvent>) =
        events.filterIsInstance<GqlInspectionEvent.Fetch>().groupBy { it.request.id }

    private fun filterEventsBySettings(
        events: List<GqlInspectionEvent>,
        allowFetch: Boolean,
        allowCompleted: Boolean
    ) =
        events.filter {
            // Only Fetch and Completed events can be hidden; every other kind is always kept.
            when (it) {
                is GqlInspectionEvent.Fetch -> allowFetch
                is GqlInspectionEvent.Completed -> allowCompleted
                else -> true
            }
        }

    /**
     * Caches the four text views of one row so that binding doesn't look them up again.
     */
    private class GqlInspectionRequestNameViewHolder(val view: View) :
        AbstractTwitchRecyclerViewHolder(view) {
        val requestNameTextView: TextView = view.findViewById(R.id.gql_debug_request_name)
        val subtitleTextView: TextView = view.findViewById(R.id.gql_debug_subtitle)
        val detailTextView: TextView = view.findViewById(R.id.gql_debug_detail)
        val sourceTextView: TextView = view.findViewById(R.id.response_source)
    }

    /**
     * Renders a single `GqlInspectionEvent`.
     */
    private class GqlInspectionEventRecyclerItem(
        private val gqlInspectionEvent: GqlInspectionEvent,
        private val associatedFetchEvents: List<GqlInspectionEvent.Fetch>
    ) :
        RecyclerAdapterItem {
        override fun getViewHolderResId() = R.layout.gql_debug_request_name_item

        override fun newViewHolderGenerator() = ViewHolderGenerator { view ->
            GqlInspectionRequestNameViewHolder(view)
        }

        /**
         * Any other holder type is ignored without binding anything.
         */
        override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is GqlInspectionRequestNameViewHolder) {
                viewHolder.requestNameTextView.text = gqlInspectionEvent.request.name
                // The detail text is reset with null on every bind, so a recycled holder doesn't
                // keep the detail of the row it showed before.
                viewHolder.detailTextView.setTextAndVisibilityIfValid(null)
                viewHolder.view.setOnClickListener {
                    // The detail string is built only on tap, not at bind time; a tap while the
                    // detail is visible passes null to collapse it.
                    val detailText = if (viewHolder.detailTextView.visibility != View.VISIBLE) {
                        detail(viewHolder.itemView.context, gqlInspectionEvent)
                    } else {
                        null
                    }
                    viewHolder.detailTextView.setTextAndVisibilityIfValid(detailText)
                }
                renderSource(viewHolder.sourceTextView, gqlInspectionEvent)
                viewHolder.subtitleTextView.text =
                    subtitle(viewHolder.itemView.context, gqlInspectionEvent, associatedFetchEvents)
            }
        }

        /**
         * The badge is set on every bind, because holders are reused: a row that is not a Response
         * must set GONE, or it would keep the badge of the earlier row.
         */
        private fun renderSource(view: TextView, event: GqlInspectionEvent) {
            when (event) {
                is GqlInspectionEvent.Response -> {
                    view.setTextAndVisible(event.source.name)
                    // The when covers CACHE and NETWORK with no else, so a new Source value needs
                    // a colour branch here before this compiles.
                    val colorId = when (event.source) {
                        GqlInspectionEvent.Source.CACHE -> color.green_darker
                        GqlInspectionEvent.Source.NETWORK -> color.red_darker
                    }
                    view.setBackgroundColor(ContextCompat.getColor(view.context, colorId))
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }

        /**
         * Builds three sections, each ending with a blank line: the query text, the variables as
         * key=value lines, and then the raw response body or the stack trace of the failure. Other
         * event kinds leave the response section empty.
         */
        private fun detail(context: Context, event: GqlInspectionEvent) =
            buildString {
                append(context.getString(string.gql_inspector_query_header))
                append('\n')
                append(event.request.query)
                append('\n')
                append('\n')

                append(context.getString(string.gql_inspector_variables_header))
                append('\n')
                // Sorting by key keeps the order stable between taps; for example, variables b and
                // a print a first. printValue writes each value straight into this same builder.
                event.request.variables.entries.sortedBy { entry -> entry.key }.forEach { (k, v) ->
                    append(k)
                    append("=")
                    GqlInspectionVariablePrinter.printValue(v, this)
                    append('\n')
                }
                append('\n')

                append(context.getString(string.gql_inspector_response_header))
                append('\n')
                when (event) {
                    is GqlInspectionEvent.Response -> {
                        append(event.response)
                        append('\n')
                    }
                    is GqlInspectionEvent.Failed -> {
                        append(ThrowableUtil.getStackTraceAsString(event.apolloException))
                        append('\n')
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

        /**
         * The when has no else, so it must cover every GqlInspectionEvent subtype; a new subtype
         * needs its own branch here before this compiles.
         */
        private fun subtitle(
            context: Context,
            event: GqlInspectionEvent,
            associatedFetchEvents: List<GqlInspectionEvent.Fetch>
        ) =
            when (event) {
                is GqlInspectionEvent.Response -> {
                    // Elapsed time is this event's timestamp minus the earliest Fetch timestamp
                    // for the same request id. For fetches at 1000 and 1200 and a response at
                    // 1450, it shows 450; with no fetch it shows 0.
                    val timeElapsedMs =
                        associatedFetchEvents.minOfOrNull { it.timestamp }?.let { firstTimeElapsedMs ->
                            event.timestamp - firstTimeElapsedMs
                        } ?: 0L
                    context.getString(string.gql_inspector_subtitle_success, timeElapsedMs)
                }
                is GqlInspectionEvent.EmptyResponse -> {
                    // EmptyResponse reuses the success string, so its subtitle looks the same as
                    // that of a Response.
                    val timeElapsedMs =
                        associatedFetchEvents.minOfOrNull { it.timestamp }?.let { firstTimeElapsedMs ->
                            event.timestamp - firstTimeElapsedMs
                        } ?: 0L
                    context.getString(string.gql_inspector_subtitle_success, timeElapsedMs)
                }
                is GqlInspectionEvent.Failed -> {
                    // Same timing rule as above, but formatted with the failure string.
                    val timeElapsedMs =
                        associatedFetchEvents.minOfOrNull { it.timestamp }?.let { firstTimeElapsedMs ->
                            event.timestamp - firstTimeElapsedMs
                        } ?: 0L
                    context.getString(string.gql_inspector_subtitle_failure, timeElapsedMs)
                }
                is GqlInspectionEvent.Completed -> {
                    // For Completed, the time runs from the first fetch to completion, so it can
                    // be longer than the matching Response time.
                    val timeElapsedMs =
                        associatedFetchEvents.minOfOrNull { it.timestamp }?.let { firstTimeElapsedMs ->
                            event.timestamp - firstTimeElapsedMs
                        } ?: 0L
                    context.getString(string.gql_inspector_subtitle_completed, timeElapsedMs)
                }
                is GqlInspectionEvent.Fetch -> {
                    // A Fetch row always shows the same fixed subtitle, with no time, because it
                    // is the starting point the other rows measure from.
                    context.getString(string.gql_inspector_subtitle_fetch)
                }
            }
    }
}
