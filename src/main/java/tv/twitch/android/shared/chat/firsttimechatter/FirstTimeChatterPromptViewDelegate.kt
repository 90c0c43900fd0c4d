/*
 * Shows the first-time chatter prompt as a row of greeting emotes plus a close button, and reports
 * clicks as events. Rendering an emotes-populated state picks the emote set with id "0", keeps
 * only emotes whose tokens exactly match one of the enum names, and stores them with image URLs in
 * enum order. The emote row is then rebuilt from that map. maybeShow displays the prompt only once
 * that map holds at least one emote. On creation and on every configuration change, the emote row
 * moves between the header (portrait) and the outer container (landscape).
 */
package tv.twitch.android.shared.chat.firsttimechatter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.util.LinkedHashMap
import java.util.SortedMap
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParent
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptEvents
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptViewState
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

/**
 * Shows the first-time chatter prompt with a row of clickable emotes and a close button.
 */
class FirstTimeChatterPromptViewDelegate(
    context: Context,
    root: View,
    private val experience: Experience = Experience.getInstance()
) : RxViewDelegate<FirstTimeChatterPromptViewState, FirstTimeChatterPromptEvents>(context, root) {

    /**
     * Stays null until a state brings set "0"; later states without that set leave the previous
     * map in place.
     */
    private var emoteToUrlMap: SortedMap<FirstTimeChatterEmote, String>? = null

    private val container: LinearLayout = root.findViewById(R.id.root)
    private val header: LinearLayout = root.findViewById(R.id.first_time_chatter_header)
    private val title: View = root.findViewById(R.id.first_time_chatter_title)
    private val emoteContainer: LinearLayout = root.findViewById(R.id.first_time_chatter_emotes)
    private val separatorView: View = root.findViewById(R.id.separator)
    private val closeButton: View = root.findViewById(R.id.close_button)

    init {
        handleLayoutOrientation()
        closeButton.setOnClickListener {
            pushEvent(FirstTimeChatterPromptEvents.CloseButtonClicked)
        }
    }

    override fun render(state: FirstTimeChatterPromptViewState) {
        when (state) {
            is FirstTimeChatterPromptViewState.EmotesPopulated -> updateEmoteSets(state.emotes)
        }
    }

    override fun onConfigurationChanged() {
        handleLayoutOrientation()
    }

    fun maybeShow(): Boolean {
        // False when no emotes were ever stored, or when the last set "0" had no matching tokens.
        if (emoteToUrlMap.orEmpty().isNotEmpty()) {
            show()
            return true
        }
        return false
    }

    private fun updateEmoteSets(emoteSets: List<EmoteSet>) {
        val emoteSet = emoteSets.firstOrNull { it.setId == "0" }

        emoteSet?.emotes?.let { emoteModels ->
            val filteredEmoteModels = emoteModels.filter {
                // A full-string match is required, so a token like "HeyGuysHi" is dropped and
                // every kept token equals an enum name exactly.
                MATCH_EMOTES_REGEX.matches(it.token)
            }
            val emoteToUrlMap: MutableMap<FirstTimeChatterEmote, String> = LinkedHashMap<FirstTimeChatterEmote, String>()

            for (emoteModel in filteredEmoteModels) {
                // Duplicate tokens collapse to one entry, and the last emote id wins.
                emoteToUrlMap[FirstTimeChatterEmote.valueOf(emoteModel.token)] = EmoteUrlUtil.getEmoteUrl(context, emoteModel.id)
            }

            // Sorting by ordinal fixes the display order regardless of server order. For example,
            // tokens SeemsGood then HeyGuys end up as HeyGuys, SeemsGood.
            this.emoteToUrlMap = emoteToUrlMap.toSortedMap { o1, o2 -> compareValues(o1.ordinal, o2.ordinal) }

            setUpEmotes()
        }
    }

    private fun setUpEmotes() {
        // Clearing first keeps repeated renders from stacking duplicate emote views.
        emoteContainer.removeAllViews()

        emoteToUrlMap?.let { emoteToUrlMap ->
            for ((emote, url) in emoteToUrlMap) {
                addEmote(emote, url)
            }

            // Each child has weight 1, so a sum equal to the count gives every emote an equal
            // share. For example, three emotes get a third each.
            emoteContainer.setWeightSum(emoteToUrlMap.size.toFloat())
        }
    }

    private fun addEmote(emote: FirstTimeChatterEmote, url: String) {
        val resources = context.resources
        val emoteSize = resources.getDimensionPixelSize(CoreR.dimen.first_time_chatter_emote_size)
        val networkImageWidget = NetworkImageWidget(context)
        networkImageWidget.setImageURL(url)

        val layoutParams = LinearLayout.LayoutParams(emoteSize, emoteSize)
        layoutParams.weight = 1f

        networkImageWidget.layoutParams = layoutParams
        networkImageWidget.setOnClickListener {
            pushEvent(FirstTimeChatterPromptEvents.EmoteButtonClicked(emote))
        }

        emoteContainer.addView(networkImageWidget)
    }

    /**
     * In portrait mode the emotes sit in the header right after the title and the separator is shown.
     * In landscape mode the emotes move to the outer container at full width and the separator is hidden.
     */
    private fun handleLayoutOrientation() {
        if (experience.isPortraitMode(context)) {
            // The row must be detached before it is added to the header, since an Android view can
            // have only one parent.
            emoteContainer.removeFromParent()
            val params = emoteContainer.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            emoteContainer.layoutParams = params
            // Inserting right after the title keeps the emotes beside it in the header.
            header.addView(emoteContainer, header.indexOfChild(title) + 1)
            separatorView.visibility = View.VISIBLE
        } else {
            emoteContainer.removeFromParentAndAddTo(container)
            val params = emoteContainer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            emoteContainer.layoutParams = params
            separatorView.visibility = View.GONE
        }
    }

    companion object {
        fun createAndAttachToContainer(
            context: Context,
            container: ViewGroup?
        ): FirstTimeChatterPromptViewDelegate {
            // Inflating with attachToRoot false and then adding manually lets a null container
            // yield a detached view.
            val rootView = LayoutInflater.from(context).inflate(R.layout.first_time_chatter_prompt_view, container, false)
            container?.addView(rootView)
            return FirstTimeChatterPromptViewDelegate(context, rootView)
        }

        /**
         * Built from the enum names, for example "HeyGuys|VoHiYo|SeemsGood". Adding a constant
         * automatically extends what tokens are accepted.
         */
        private val MATCH_EMOTES_REGEX = Regex(FirstTimeChatterEmote.values().joinToString(separator = "|"))
    }

    /**
     * Declaration order decides the order emotes appear in the row.
     */
    enum class FirstTimeChatterEmote {
        HeyGuys,
        VoHiYo,
        SeemsGood
    }
}
