/*
 * Draws the expanded panel for an ongoing hype train from a State and reports user taps back as
 * ViewEvent values through pushEvent. Construction looks up the child views and builds the emote
 * reward grid once. Each render then fills the level target line, the subs and bits conductor
 * lines with their badges, the emotes heading and the more-info link from the Active state's view
 * model. The emote grid's items do not come through render: the owner must supply an adapter with
 * setEmoteRewardAdapter. Factory inflates the layout that the view ids here are looked up in.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainExpandedPresenter.State
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

class HypeTrainExpandedViewDelegate(contentView: View) :
    RxViewDelegate<State, HypeTrainExpandedViewDelegate.ViewEvent>(contentView) {

    private val annotationSpanHelper = AnnotationSpanHelper(context)
    private val levelTarget: TextView = findView(R.id.level_completion_target)
    private val subsConductorBadgeImg: SquareNetworkImageWidget = findView(R.id.subs_conductor_badge)
    private val subsConductorText: TextView = findView(R.id.subs_conductor_text)
    private val bitsConductorBadgeImg: SquareNetworkImageWidget = findView(R.id.bits_conductor_badge)
    private val bitsConductorText: TextView = findView(R.id.bits_conductor_text)
    private val levelEmotesText: TextView = findView(R.id.level_emotes)
    private val levelEmotesListContainer: FrameLayout = findView(R.id.level_emote_rewards_list_container)
    /**
     * Assigned in init rather than at declaration, because building it needs the inflater and the
     * container found above.
     */
    private val levelEmotesListViewDelegate: ContentListViewDelegate
    private val moreInfoLink: TextView = findView(R.id.more_info)

    init {
        val inflater = LayoutInflater.from(context)
        // The grid uses a constant item-count strategy of 5 and triple default-margin spacing
        // between items.
        levelEmotesListViewDelegate = ContentListViewDelegate.createCustom(
            inflater,
            levelEmotesListContainer,
            ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(
                    context,
                    tv.twitch.android.core.resources.R.dimen.default_margin_triple
                ),
                SpanCountStrategy.ConstantItemCount(5)
            ),
            layoutResId = R.layout.hype_train_emote_rewards_list_layout
        )
        // Places the created list view inside the container frame so the grid appears within the
        // expanded layout.
        levelEmotesListContainer.also {
            levelEmotesListViewDelegate.removeFromParentAndAddTo(it)
        }
        // LinkMovementMethod lets the clickable username spans in both conductor texts receive
        // taps; without it the BoldClickable callbacks below would not fire.
        subsConductorText.movementMethod = LinkMovementMethod.getInstance()
        bitsConductorText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun render(state: State) {
        // Only Active updates views; any other State leaves the previously rendered content as it
        // was.
        when (state) {
            is State.Active -> {
                with(state.hypeTrainExpandedViewModel) {
                    // Formats with default-locale digit grouping, e.g. 5000 becomes "5,000" under
                    // a US locale.
                    val bitsTarget = NumberFormat.getInstance(Locale.getDefault()).run {
                        format(levelBitsTarget)
                    }
                    // The outer plural is picked by levelSubsTarget, and the inner bits phrase by
                    // levelBitsTarget. For level 3, 10 subs and 5000 bits, the args are 3, 10 and
                    // the bits phrase containing "5,000".
                    levelTarget.text = context.resources.getQuantityString(
                        tv.twitch.android.core.strings.R.plurals.hype_train_level_completion_target,
                        levelSubsTarget,
                        level,
                        levelSubsTarget,
                        context.resources.getQuantityString(
                            tv.twitch.android.core.strings.R.plurals.hype_train_level_completion_bits_target,
                            levelBitsTarget,
                            bitsTarget
                        )
                    )

                    // Both displayName and contributions must be non-null to name a conductor;
                    // otherwise the generic no-contributions text is shown.
                    subsConductorText.text = with(subsConductor) {
                        if (displayName != null && contributions != null) {
                            annotationSpanHelper.createAnnotatedSpannable(
                                tv.twitch.android.core.strings.R.plurals.hype_train_top_subs_contributor_text,
                                annotationSpanArgTypeMap = mapOf(
                                    "conductor_user_name" to AnnotationSpanArgType.BoldClickable {
                                        // The tap sends userName, not displayName, and does
                                        // nothing when userName is null even though the name is
                                        // drawn.
                                        userName?.let {
                                            pushEvent(ViewEvent.UsernameClicked(it))
                                        }
                                    }
                                ),
                                quantity = contributions,
                                formatArgs = *arrayOf(displayName, contributions.toString())
                            )
                        } else {
                            context.getString(tv.twitch.android.core.strings.R.string.hype_train_no_subs_contributions_text)
                        }
                    }

                    // With a null URL the widget is left untouched, so it keeps any badge set by
                    // an earlier render.
                    subsConductor.badgeUrl?.let {
                        subsConductorBadgeImg.setImageURL(it)
                    }

                    bitsConductorText.text = with(bitsConductor) {
                        if (displayName != null && contributions != null) {
                            annotationSpanHelper.createAnnotatedSpannable(
                                tv.twitch.android.core.strings.R.plurals.hype_train_top_bits_contributor_text,
                                annotationSpanArgTypeMap = mapOf(
                                    "conductor_user_name" to AnnotationSpanArgType.BoldClickable {
                                        userName?.let { pushEvent(ViewEvent.UsernameClicked(it)) }
                                    }
                                ),
                                quantity = contributions,
                                formatArgs = *arrayOf(
                                    displayName,
                                    NumberFormatUtil.api24PlusLocalizedAbbreviation(contributions)
                                )
                            )
                        } else {
                            context.getString(tv.twitch.android.core.strings.R.string.hype_train_no_bits_contributions_text)
                        }
                    }

                    bitsConductor.badgeUrl?.let {
                        bitsConductorBadgeImg.setImageURL(it)
                    }

                    levelEmotesText.text = context.getString(
                        tv.twitch.android.core.strings.R.string.hype_train_level_emotes,
                        level
                    )

                    // Setting the listener on every render replaces the previous one, so each
                    // click pushes one event.
                    moreInfoLink.setOnClickListener {
                        pushEvent(ViewEvent.MoreInfoClicked)
                    }
                }
            }
        }
    }

    /**
     * render only writes the emote heading, so the emote items shown come solely from the adapter
     * passed here.
     */
    fun setEmoteRewardAdapter(adapter: TwitchAdapter) {
        levelEmotesListViewDelegate.setAdapter(adapter)
    }

    class Factory @Inject constructor(private val activity: FragmentActivity) :
        ViewDelegateFactory<HypeTrainExpandedViewDelegate>() {
        override fun createViewDelegate(): HypeTrainExpandedViewDelegate {
            // With a null root the attach flag has no effect: the layout's root view is returned
            // unattached and gets no layout params from a parent.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.hype_train_expanded_layout, null, true)
            return HypeTrainExpandedViewDelegate(view)
        }
    }

    /**
     * Events emitted through pushEvent to whoever observes this view delegate.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class UsernameClicked(val username: String) : ViewEvent()
        object MoreInfoClicked : ViewEvent()
    }
}
