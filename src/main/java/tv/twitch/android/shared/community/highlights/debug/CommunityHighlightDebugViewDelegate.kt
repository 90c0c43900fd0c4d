/*
 * Inflates the highlight debug panel and turns taps on its six text rows into SendDebugEvent
 * events. Each event carries one CommunityHighlightType, and the presenter reads it from the event
 * stream. The panel shows no state, so render is empty.
 */
package tv.twitch.android.shared.community.highlights.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.R

/**
 * The layout is inflated with attachToRoot set to false, so the parent only supplies layout
 * params, and a null parent is accepted.
 */
class CommunityHighlightDebugViewDelegate(context: Context, parent: ViewGroup?) : RxViewDelegate<CommunityHighlightDebugPresenter.State, CommunityHighlightDebugViewDelegate.Event>(
    context, LayoutInflater.from(context).inflate(R.layout.community_highlight_debug_layout, parent, false)
) {

    sealed class Event : ViewDelegateEvent {
        /**
         * Holds the highlight type that the presenter passes to the debug event provider.
         */
        data class SendDebugEvent(val type: CommunityHighlightType) : Event()
    }

    private val pollsText: TextView = findView(R.id.polls_text)
    private val raidText: TextView = findView(R.id.raid_text)
    private val resubText: TextView = findView(R.id.resub_text)
    private val giftSubText: TextView = findView(R.id.gift_sub_text)
    private val hostsText: TextView = findView(R.id.hosts_text)
    private val pinnedMsgText: TextView = findView(R.id.creator_pinned_text)

    /**
     * Listeners are set once, during construction, and each row maps to exactly one type. Offering
     * another highlight type therefore needs a new view id, field and listener here.
     */
    init {
        pollsText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.Polls))
        }
        raidText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.Raid))
        }
        resubText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.ResubAnniversary))
        }
        giftSubText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.GiftSub))
        }
        hostsText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.HostMode))
        }
        pinnedMsgText.setOnClickListener {
            pushEvent(Event.SendDebugEvent(CommunityHighlightType.CreatorPinnedMessage))
        }
    }

    override fun render(state: CommunityHighlightDebugPresenter.State) {
        // no-op
    }
}
