/*
 * Wires the stream info editing screen: it inflates the layout, builds child view delegates for
 * each input section, and turns user actions into Event values. A presenter drives it by calling
 * render with StreamInfoState. Render enables the header's save action based on the title, shows
 * or hides the ad break section, and rebinds the share, run-ad and add-marker click listeners so
 * they read the latest state. eventObserver merges the events those listeners push with header
 * events that are mapped to Dismiss or UpdateInformationClicked.
 */
package tv.twitch.android.shared.streaminfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.Flowable

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.gamesearch.CategorySelectionViewDelegate
import tv.twitch.android.shared.language.picker.selection.SelectedLanguageViewDelegate
import tv.twitch.android.shared.ui.elements.dialog.HeaderViewDelegate
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionViewDelegate
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate
import tv.twitch.android.shared.ui.menus.textinput.TextInputViewDelegate

class StreamInfoViewDelegate(view: View) :
    RxViewDelegate<StreamInfoPresenter.StreamInfoState, StreamInfoViewDelegate.Event>(view) {

    companion object {
        /**
         * Inflates with attachToRoot false, so the caller adds the returned view to its parent;
         * container may be null.
         */
        fun create(inflater: LayoutInflater, container: ViewGroup?): StreamInfoViewDelegate {
            val contentView =
                inflater.inflate(R.layout.fragment_stream_info, container, false) as View
            return StreamInfoViewDelegate(contentView)
        }
    }

    /**
     * RunAdClicked and AddStreamMarkerClicked carry values copied from the state that was last
     * rendered when the button was tapped.
     */
    sealed class Event : ViewDelegateEvent {
        object Dismiss : Event()
        object UpdateInformationClicked : Event()
        object ShareStreamClicked : Event()
        data class RunAdClicked(val requestedTimeSec: Int) : Event()
        data class AddStreamMarkerClicked(val streamMarker: String) : Event()
    }

    /**
     * The header's enabled state is set from the title on each render, and its dismiss and action
     * clicks reach subscribers only through eventObserver.
     */
    private val headerViewDelegate = HeaderViewDelegate(
        contentView,
        StringResource.fromStringId(StringsR.string.stream_info),
        StringResource.fromStringId(StringsR.string.save)
    )

    val titleInputViewDelegate = TextInputViewDelegate(
        context,
        findView(R.id.stream_info_title_input),
        StringsR.string.title,
        StringsR.string.title_your_stream,
        errorMessage = StringsR.string.empty_titles_not_allowed
    )

    val notificationInputViewDelegate = TextInputViewDelegate(
        context,
        findView(R.id.stream_info_notification_input),
        StringsR.string.go_live_title,
        errorMessage = StringsR.string.one_noty_limit,
    )

    val categoryViewDelegate =
        CategorySelectionViewDelegate(
            context,
            findView(R.id.stream_info_category_picker),
            StringsR.string.game_content_summary
        )

    /**
     * The tag and music tag sections are exposed only as containers, and nothing in this class
     * renders into them.
     */
    val tagInputContainer = findView<ViewGroup>(R.id.stream_info_tag_input).toContainer()

    val musicTagInputContainer = findView<ViewGroup>(R.id.music_tag_picker).toContainer()

    val languageInfoViewDelegate = SelectedLanguageViewDelegate(
        findView<View>(R.id.stream_info_selected_language)
    )

    private val shareStreamButton = findView<View>(R.id.share_stream_button)

    val adBreakViewDelegate = DropDownSelectionViewDelegate(
        context,
        findView(R.id.ad_break_duration_dropdown),
        StringsR.string.ad_breaks
    )

    /**
     * This container holds the run-ad controls and is shown or hidden as a whole in render.
     */
    private val adBreakView = findView<View>(R.id.ad_break_container)

    private val runAdButton = findView<View>(R.id.run_ad_button)

    val adPrerollViewDelegate = CountdownTextViewDelegate(
        context,
        findView<TextView>(R.id.ad_preroll_countdown_text),
        CountdownTextViewDelegate.CountdownTextViewModel(
            StringsR.string.rev_share_prerolls_disabled,
        )
    )

    val streamMarkerInputViewDelegate =
        TextInputViewDelegate(
            context,
            findView(R.id.stream_markers_input),
            StringsR.string.stream_markers,
            StringsR.string.stream_markers_hint
        )

    private val addStreamMarkerButton = findView<View>(R.id.add_stream_marker_button)

    override fun render(state: StreamInfoPresenter.StreamInfoState) {
        // The header receives whether currentTitle is non-empty, so an empty title "" yields
        // false.
        headerViewDelegate.render(
            HeaderViewDelegate.State(state.params.currentTitle.isNotEmpty())
        )

        // setOnClickListener replaces any earlier listener, so each render rebinds the buttons and
        // their lambdas capture the newest state instead of a stale one.
        shareStreamButton.setOnClickListener { pushEvent(Event.ShareStreamClicked) }

        // The ad break section is only shown when commercial times are available
        adBreakView.visibilityForBoolean(state.params.commercialTimesList != null)

        // For example, if the last rendered state has a commercialDuration of 60, a tap pushes
        // RunAdClicked(60).
        runAdButton.setOnClickListener {
            pushEvent(
                Event.RunAdClicked(
                    state.params.commercialDuration
                )
            )
        }

        // The marker comes from state.params.currentStreamMarker, not from the input view, so it
        // is whatever text the state held at the last render, including an empty string.
        addStreamMarkerButton.setOnClickListener {
            pushEvent(
                Event.AddStreamMarkerClicked(
                    state.params.currentStreamMarker
                )
            )
        }
    }

    override fun eventObserver(): Flowable<Event> {
        return Flowable.merge(
            super.eventObserver(),
            headerViewDelegate.eventObserver().map {
                // The when is used as a value, so it must cover every header event type; a new
                // header event would need a mapping here.
                when (it) {
                    is HeaderViewDelegate.Event.DismissClicked -> Event.Dismiss
                    is HeaderViewDelegate.Event.ActionButtonClicked -> Event.UpdateInformationClicked
                }
            },
        )
    }
}
