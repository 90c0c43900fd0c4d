/*
 * Shows a locked-emote upsell card: a collapsing app bar with the tapped emote, a title and a
 * description, above a grid of related emotes. It turns taps into Closed, FollowClicked or
 * SubscribeClicked events for the presenter. The companion's create inflates the layout, builds
 * the emote grid and adapter binder, and passes them to the constructor; init then attaches the
 * adapter, the toolbar listener and both back buttons. Each Loaded state rebinds text, image,
 * items and click listeners, while Error only shows the no-results view.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.emotes.EmoteModelType
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.shared.emotes.R
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.adapter.LockedEmoteUpsellAdapterBinder
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.EmoteWidth
import tv.twitch.android.shared.ui.elements.list.createEmoteListViewDelegate

/**
 * The root view must already contain every id looked up below, because the fields are resolved as
 * soon as the object is built.
 */
class LockedEmoteUpsellViewDelegate(
    context: Context,
    rootView: View,
    private val listViewDelegate: ContentListViewDelegate,
    private val adapterBinder: LockedEmoteUpsellAdapterBinder
) : RxViewDelegate<LockedEmoteUpsellPresenter.State, LockedEmoteUpsellViewDelegate.Event>(context, rootView) {

    private val appBarLayout = findView<AppBarLayout>(R.id.app_bar_layout)
    private val toolbar = findView<Toolbar>(R.id.locked_emote_upsell_toolbar)
    private val toolbarBack = findView<ImageView>(R.id.toolbar_back_button)
    private val toolbarTitle = findView<TextView>(R.id.locked_emote_upsell_channel_name)
    private val toolbarUpsellButton = findView<TextView>(R.id.toolbar_upsell_button)
    private val expandedCardBackButton = findView<TextView>(R.id.locked_emote_upsell_back_button)
    private val expandedUpsellButton = findView<TextView>(R.id.upsell_button_uncollapsed)
    private val startingEmoteImage = findView<NetworkImageWidget>(R.id.clicked_on_emote)
    private val startingEmoteAnimationIndicator = findView<ImageView>(R.id.clicked_on_emote_animation_indicator_icon)
    private val title = findView<TextView>(R.id.locked_emote_upsell_title)
    private val description = findView<TextView>(R.id.locked_emote_upsell_description)

    init {
        // The adapter is attached only once, so each later render refills the grid through
        // adapterBinder.bindItems instead of swapping adapters.
        listViewDelegate.setAdapter(adapterBinder.adapter)
        setOffsetChangedListenerForToolbarVisibility(appBarLayout)
        // Both back controls call interceptBackPress, so they behave like a system back press
        // while the card is attached.
        toolbarBack.setOnClickListener {
            interceptBackPress()
        }
        expandedCardBackButton.setOnClickListener {
            interceptBackPress()
        }
    }

    override fun render(state: LockedEmoteUpsellPresenter.State) {
        when (state) {
            is LockedEmoteUpsellPresenter.State.Loaded -> {
                listViewDelegate.setNoResultsVisible(false)
                toolbarTitle.text = state.simpleTitleString.getString(context)
                // Clears the previous emote before the new URL is set, so the old image is not
                // left showing.
                clearStartingImage()
                startingEmoteImage.setImageURL(state.startingEmote.url)
                // Only the ANIMATED descriptor shows the indicator; every other descriptor hides
                // it.
                startingEmoteAnimationIndicator.visibilityForBoolean(
                    state.startingEmote.emoteImageDescriptor == EmoteImageDescriptor.ANIMATED
                )
                title.text = state.titleString.getString(context)
                description.text = state.descriptionString.getString(context)
                adapterBinder.bindItems(state.emotes.size, state.emotes)

                // A null channel name becomes an empty string. One model is built per render and
                // shared by both upsell listeners below.
                val model = SubscriptionChannelModel(state.channelId, state.name ?: "",
                    state.simpleTitleString.getString(context))
                toolbarUpsellButton.text = state.upsellButtonString.getString(toolbarUpsellButton.context)
                // Listeners are replaced on every Loaded render, so a tap always sends the model
                // and metadata of the latest state.
                toolbarUpsellButton.setOnClickListener {
                    pushEvent(
                        Event.SubscribeClicked(
                            model, SubscribeButtonTrackingMetadata(state.upsellButtonString)
                        )
                    )
                }
                expandedUpsellButton.text = state.upsellButtonString.getString(expandedUpsellButton.context)
                expandedUpsellButton.setOnClickListener {
                    // The toolbar button always subscribes, but this button depends on the
                    // starting emote's type. Emote types other than FOLLOWER or SUBSCRIPTIONS make
                    // the tap do nothing.
                    when (state.startingEmoteType) {
                        EmoteModelType.FOLLOWER -> pushEvent(Event.FollowClicked)
                        EmoteModelType.SUBSCRIPTIONS -> pushEvent(
                            Event.SubscribeClicked(
                                model, SubscribeButtonTrackingMetadata(state.upsellButtonString)
                            )
                        )
                        else -> Unit
                    }
                }
            }
            is LockedEmoteUpsellPresenter.State.Error -> {
                // Only the no-results view changes here; content bound by an earlier Loaded state
                // stays as it was.
                listViewDelegate.setNoResultsVisible(true)
            }
            else -> Unit
        }
    }

    private fun clearStartingImage() {
        startingEmoteImage.setImageDrawable(null)
    }

    override fun onConfigurationChanged() {
        listViewDelegate.onConfigurationChanged()
    }

    /**
     * Returns true when the back press was used, which happens only while the view has a parent.
     * Returns false so the caller can handle the press itself when the card is detached.
     */
    fun interceptBackPress(): Boolean {
        if (hasParent()) {
            pushEvent(Event.Closed)
            clearStartingImage()
            return true
        }
        return false
    }

    fun removeView() {
        removeFromParent()
    }

    // Shows the collapsed toolbar only once the app bar is fully collapsed
    private fun setOffsetChangedListenerForToolbarVisibility(layout: AppBarLayout) {
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        // With a 600 px app bar and a 150 px toolbar, the toolbar appears only at exactly -450.
        // INVISIBLE keeps the toolbar's layout space while it is hidden.
        layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout,
                                                                                  verticalOffset ->
            if (verticalOffset == -appBarLayout.height + toolbar.height) {
                toolbar.visibility = View.VISIBLE
            } else {
                toolbar.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Sent through pushEvent to whoever observes this delegate's event stream.
     */
    sealed class Event : ViewDelegateEvent {
        object Closed : Event()
        object FollowClicked : Event()
        data class SubscribeClicked(
            val subscriptionChannelModel: SubscriptionChannelModel,
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
        ) : Event()
    }

    companion object {
        fun create(context: Context, container: ViewGroup?): LockedEmoteUpsellViewDelegate {
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false, so the container only provides layout parameters. Attaching
            // and detaching happen elsewhere, and hasParent and removeFromParent rely on that.
            val root = inflater.inflate(R.layout.locked_emote_upsell_layout, container, false)
            val listViewDelegate = createEmoteListViewDelegate(
                inflater,
                root,
                context,
                R.id.locked_emote_upsell_related_emotes,
                EmoteWidth.SUBSCRIBER_EMOTES
            )
            // Nested scrolling lets scrolling the emote grid collapse and expand the app bar,
            // which drives the toolbar listener above.
            listViewDelegate.gridView.isNestedScrollingEnabled = true
            // Each delegate gets its own fresh adapter, so grid contents are never shared between
            // cards.
            val adapterBinder = LockedEmoteUpsellAdapterBinder(context, TwitchSectionAdapterWrapper(TwitchSectionAdapter()))
            return LockedEmoteUpsellViewDelegate(context, root, listViewDelegate, adapterBinder)
        }
    }
}
