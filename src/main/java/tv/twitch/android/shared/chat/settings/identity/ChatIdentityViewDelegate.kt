/*
 * Shows the chat identity settings screen from an immutable State and reports user actions back as
 * Events. Each render hides the loading spinner, shows the content and rewrites every row and
 * header from the State. Rows are reached through two inner holder classes that look up shared
 * child ids inside each row container. Three grid lists are built when the object is created, but
 * their adapters arrive only through setAdapters. Configuration changes are forwarded to all three
 * grids.
 */
package tv.twitch.android.shared.chat.settings.identity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.chat.settings.models.ChatAppearanceViewModel
import tv.twitch.android.shared.chat.settings.viewutil.IdentityPreviewUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class ChatIdentityViewDelegate(
    context: Context,
    root: View = LayoutInflater.from(context).inflate(R.layout.chat_identity_view, null, false)
) : RxViewDelegate<ChatIdentityViewDelegate.State, ChatIdentityViewDelegate.Event>(context, root) {

    /**
     * Everything render needs for one pass. A null roleBadgeRow hides the role row, while a null
     * subBadgeRow keeps the sub row visible in its inactive, unsubscribed form.
     */
    data class State(
        val channelId: String,
        val channelName: String,
        val chatAppearanceModel: ChatAppearanceViewModel,
        val channelBadgeExplainerText: StringResource,
        val subFlairSwitchAvailable: Boolean,
        val subFlairHidden: Boolean,
        val globalBadgesAvailable: Boolean,
        val channelBadgesAvailable: Boolean,
        val channelBadgesEnabled: Boolean,
        val defaultCustomBadge: BadgeModel?,
        val roleBadgeRow: BadgeRow?,
        val subBadgeRow: BadgeRow?
    ) : ViewDelegateState

    /**
     * Image URL and subtitle for the role or sub badge row.
     */
    data class BadgeRow(val imageUrl: String, val subtitle: StringResource)

    sealed class Event : ViewDelegateEvent {
        object CloseClicked : Event()
        /**
         * channelId and badge come from the State of the most recent render, not from the view at
         * click time.
         */
        data class UseCustomBadgeToggled(
            val enabled: Boolean,
            val channelId: String,
            val badge: BadgeModel?
        ) : Event()

        /**
         * hidden mirrors the switch's checked state, so checked means the flair is hidden.
         */
        data class HideSubBadgeFlairToggled(val hidden: Boolean) : Event()
    }

    private val loadingContainer = findView<ViewGroup>(R.id.loading_spinner_container)
    private val contentContainer = findView<ViewGroup>(R.id.content_container)

    private val contentHeader = findView<ViewGroup>(R.id.content_header)
    private val identityPreview = findView<TextView>(R.id.chat_identity_preview_name)
    private val identityText = findView<TextView>(R.id.identity_text)
    private val channelBadgeText = findView<TextView>(R.id.channel_badge_text)
    private val closeButton = findView<ImageView>(R.id.close_button)

    /**
     * Used as the placeholder shown in place of the global badge grid when there are no global
     * badges.
     */
    private val emptyBadgeRow = BadgeRowViewHolder(R.id.empty_badge_row)
    private val subBadgeRow = BadgeRowViewHolder(R.id.sub_badge_row)
    private val roleBadgeRow = BadgeRowViewHolder(R.id.role_badge_row)
    private val subFlairRow = ToggleRowViewHolder(R.id.sub_flair_toggle_row)

    private val customBadgeGroup = findView<Group>(R.id.custom_badges)
    private val customBadgeGridTitle = findView<TextView>(R.id.custom_badge_grid_title)
    private val customBadgeRow = ToggleRowViewHolder(R.id.custom_badge_toggle_row)

    /**
     * These run during property initialisation, after root is set, so each grid can find and fill
     * its container view.
     */
    private val globalBadgeGridDelegate =
        createGridListViewDelegate(root, context, R.id.grid_global_badges)
    private val customBadgeGridDelegate =
        createGridListViewDelegate(root, context, R.id.grid_custom_badges)
    private val nameColorGridDelegate =
        createGridListViewDelegate(root, context, R.id.grid_name_colors)

    init {
        closeButton.setOnClickListener { pushEvent(Event.CloseClicked) }
    }

    override fun render(state: State) {
        // Every render shows the content; no path in render brings the spinner back.
        loadingContainer.setVisibility(View.GONE)
        contentContainer.setVisibility(View.VISIBLE)
        contentHeader.setVisibility(View.VISIBLE)
        globalBadgeGridDelegate.setNoResultsVisible(!state.globalBadgesAvailable)
        customBadgeGroup.visibilityForBoolean(state.channelBadgesAvailable)
        // The group follows availability, but the grid and its title follow whether custom badges
        // are enabled.
        setCustomGridVisibility(state.channelBadgesEnabled)
        identityText.text =
            context.getString(StringsR.string.identity_explainer, state.channelName)
        channelBadgeText.text = state.channelBadgeExplainerText.getString(context)
        // The preview is a spanned name built from the appearance model; GlideHelper loads the
        // images it references into the preview TextView.
        val preview = IdentityPreviewUtil.getIdentityPreview(state.chatAppearanceModel)
        GlideHelper.loadImagesFromSpanned(context, preview, identityPreview)
        identityPreview.text = preview
        setupNoResultsRow(state.globalBadgesAvailable)
        setupRoleBadgeRow(state.roleBadgeRow)
        setupSubBadgeRow(state.subBadgeRow)
        setupCustomBadgeToggleRow(state)
        setupFlairToggleRow(state.subFlairSwitchAvailable, state.subFlairHidden)
    }

    /**
     * super runs first, then each grid gets the change so its layout can adapt.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        globalBadgeGridDelegate.onConfigurationChanged()
        customBadgeGridDelegate.onConfigurationChanged()
        nameColorGridDelegate.onConfigurationChanged()
    }

    /**
     * Must be called for the grids to show items, because render never sets adapters.
     */
    fun setAdapters(
        globalBadgeAdapter: TwitchAdapter,
        channelBadgeAdapter: TwitchAdapter,
        nameColorAdapter: TwitchAdapter
    ) {
        globalBadgeGridDelegate.setAdapter(globalBadgeAdapter)
        customBadgeGridDelegate.setAdapter(channelBadgeAdapter)
        nameColorGridDelegate.setAdapter(nameColorAdapter)
    }

    /**
     * Keeps the custom badge grid and its title in step. Called from render and from the toggle
     * listener, so the grid reacts at once without waiting for the next State.
     */
    private fun setCustomGridVisibility(visible: Boolean) {
        customBadgeGridDelegate.setVisible(visible)
        customBadgeGridTitle.visibilityForBoolean(visible)
    }

    private fun createGridListViewDelegate(
        root: View,
        context: Context,
        containerRes: Int
    ): ContentListViewDelegate {
        // Span count is derived from the badge item width dimension rather than being fixed, so
        // the column count follows the available width.
        val config =
            ListViewDelegateConfig.custom(
                null,
                SpanCountStrategy.MaxItemWidth(R.dimen.chat_settings_badge_item_width)
            )
        val wrapperView = root.findViewById<ViewGroup>(containerRes)
        val layoutInflater = LayoutInflater.from(context)
        // Builds the list from the wrapped recycler layout, then moves its view into the container
        // found by containerRes.
        return ContentListViewDelegate.createCustom(
            layoutInflater,
            wrapperView,
            config,
            NoContentConfig.createDefaultConfig(context),
            R.layout.wrapped_recyclerview_content_list
        )
            .also { it.removeFromParentAndAddTo(wrapperView) }
    }

    /**
     * The sub row is always filled. With a null row the star stays inactive and the unsubscribed
     * subtitle is shown. With a row the star is activated and then replaced by the badge image
     * from its URL. The star is set again on every render, so a null row does not keep an image
     * from an earlier render.
     */
    private fun setupSubBadgeRow(row: BadgeRow?) {
        subBadgeRow.title.setText(StringsR.string.sub_badge_title)
        subBadgeRow.icon.setImageResource(ResourcesR.drawable.ic_sub_star)
        subBadgeRow.icon.isActivated = row != null
        subBadgeRow.subTitle.setText(
            row?.subtitle?.getString(context) ?: context.getString(
                StringsR.string.sub_badge_subtitle_unsubbed
            )
        )
        row?.let { subBadgeRow.icon.setImageURL(it.imageUrl) }
    }

    private fun setupRoleBadgeRow(row: BadgeRow?) {
        // Only a non-null row updates the text and icon. A null row just hides the container and
        // leaves the earlier content in place.
        row?.let { data ->
            roleBadgeRow.title.setText(StringsR.string.role_badge_title)
            roleBadgeRow.icon.setImageURL(data.imageUrl)
            roleBadgeRow.icon.isActivated = true

            roleBadgeRow.subTitle.setText(data.subtitle.getString(context))
        }
        roleBadgeRow.container.visibilityForBoolean(row != null)
    }

    private fun setupCustomBadgeToggleRow(state: State) {
        customBadgeRow.title.setText(StringsR.string.custom_badge_title)
        customBadgeRow.subTitle.text =
            context.getString(StringsR.string.custom_badge_explainer, state.channelName)
        customBadgeRow.container.visibilityForBoolean(state.channelBadgesAvailable)
        // The listener is detached before isChecked is set, so a programmatic update from render
        // does not push a toggle event.
        customBadgeRow.toggle.setOnCheckedChangeListener(null)
        customBadgeRow.toggle.isChecked = state.channelBadgesEnabled
        // A new listener is attached on each render, capturing this State's channelId and
        // defaultCustomBadge for the event.
        customBadgeRow.toggle.setOnCheckedChangeListener { _, isChecked ->
            pushEvent(
                Event.UseCustomBadgeToggled(
                    isChecked,
                    state.channelId,
                    state.defaultCustomBadge
                )
            )
            // Shows or hides the grid locally right after the event is pushed.
            setCustomGridVisibility(isChecked)
        }
    }

    private fun setupFlairToggleRow(subFlairSwitchAvailable: Boolean, subFlairHidden: Boolean) {
        subFlairRow.title.setText(StringsR.string.sub_flair_title)
        subFlairRow.subTitle.setText(StringsR.string.sub_flair_explainer)
        subFlairRow.container.visibilityForBoolean(subFlairSwitchAvailable)
        // Detached for the same reason as the custom badge switch: setting isChecked here must not
        // emit HideSubBadgeFlairToggled.
        subFlairRow.toggle.setOnCheckedChangeListener(null)
        subFlairRow.toggle.isChecked = subFlairHidden
        subFlairRow.toggle.setOnCheckedChangeListener { _, isChecked ->
            pushEvent(Event.HideSubBadgeFlairToggled(isChecked))
        }
    }

    /**
     * The title is always hidden, leaving only the placeholder icon and the no-badges text. The
     * row appears only when global badges are unavailable.
     */
    private fun setupNoResultsRow(globalBadgesAvailable: Boolean) {
        emptyBadgeRow.title.visibility = View.GONE
        emptyBadgeRow.icon.setImageResource(ResourcesR.drawable.ic_sparkle_placeholder_badge)
        emptyBadgeRow.subTitle.setText(StringsR.string.global_badge_no_badges)
        emptyBadgeRow.container.visibilityForBoolean(!globalBadgesAvailable)
    }

    /**
     * Inner so it can use the delegate's findView. Children are looked up inside the container
     * because each row reuses the same title, subtitle and icon ids.
     */
    inner class BadgeRowViewHolder(containerId: Int) {
        val container = this@ChatIdentityViewDelegate.findView<ViewGroup>(containerId)
        val title = container.findViewById<TextView>(R.id.title)
        val subTitle = container.findViewById<TextView>(R.id.subtitle)
        val icon = container.findViewById<NetworkImageWidget>(R.id.icon)
    }

    /**
     * Same lookup pattern as BadgeRowViewHolder, but with a switch in place of the icon.
     */
    inner class ToggleRowViewHolder(containerId: Int) {
        val container = this@ChatIdentityViewDelegate.findView<ViewGroup>(containerId)
        val title = container.findViewById<TextView>(R.id.title)
        val subTitle = container.findViewById<TextView>(R.id.subtitle)
        val toggle = container.findViewById<SwitchCompat>(R.id.toggle)
    }
}
