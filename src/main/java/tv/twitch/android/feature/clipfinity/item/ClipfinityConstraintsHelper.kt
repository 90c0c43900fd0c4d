package tv.twitch.android.feature.clipfinity.item

import android.view.View
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.feature.clipfinity.databinding.ClipfinityLayoutBinding

/**
 * Lays out a clip page for its mode: in portrait the clip info panel always shows under the
 * player and holds the metadata rows when they are shown; in landscape the player fills the page
 * and the info panel and chat show only with the overlay.
 */
class ClipfinityConstraintsHelper(private val binding: ClipfinityLayoutBinding) {
    private val info = binding.clipInfoContainer
    private var isPortrait = true
    private var isChatVisible = false

    fun updateConstrainsForOrientation(isPortrait: Boolean, isOverlayVisible: Boolean) {
        this.isPortrait = isPortrait
        val showPanels = isPortrait || isOverlayVisible
        info.root.visibilityForBoolean(showPanels)
        binding.channelAvatar.visibilityForBoolean(showPanels)
        binding.chatContainer.visibilityForBoolean(showPanels && isChatVisible)
    }

    fun showMetadata() {
        setMetadataVisible(true)
    }

    fun hideMetadata() {
        setMetadataVisible(false)
    }

    fun updateChatVisibility(visible: Boolean) {
        isChatVisible = visible
        binding.chatContainer.visibilityForBoolean(visible && info.root.visibility == View.VISIBLE)
    }

    /**
     * The labelled follow button shows with the metadata, the icon-only one without it; neither
     * shows for a channel the user follows.
     */
    fun updateFollowButtonConstraints(isMetadataVisible: Boolean, canFollow: Boolean) {
        info.followTextButton.root.visibilityForBoolean(canFollow && isMetadataVisible)
        info.followIconButton.visibilityForBoolean(canFollow && !isMetadataVisible)
    }

    private fun setMetadataVisible(visible: Boolean) {
        info.clippedBy.visibilityForBoolean(visible)
        info.keepWatchingButton.visibilityForBoolean(visible)
    }
}
