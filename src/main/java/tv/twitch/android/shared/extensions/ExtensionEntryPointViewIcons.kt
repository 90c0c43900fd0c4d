/*
 * Inflates the extension entry-point layout into the given container and fills it with up to
 * maxIcons clickable extension icons, plus a default button that reports a click with no
 * extension. bindAndShow rebuilds the icon row and then picks what to show; onConfigurationChanged
 * only repeats that pick against the current orientation. The pick reads the icon container's
 * child count, so icons must be bound before it runs. In portrait, with exactly one icon, or with
 * the leaderboard experiment on, the icons show; otherwise the default button stands in for
 * several icons.
 */
package tv.twitch.android.shared.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ExtensionEntryPointViewIcons(
    container: ViewGroup,
    private val maxIcons: Int = MAX_ICONS_TO_SHOW,
    private val shouldShowOverflow: Boolean = false,
    private val isSubCTAExperimentEnabled: Boolean = false,
    private val isSubsCtaLeaderboardExperimentEnabled: Boolean = false,
    private val experience: Experience = Experience.getInstance()
) : BaseViewDelegate(
    container.context,
    LayoutInflater.from(container.context).inflate(R.layout.extension_entry_point_icons, container, true)
), ExtensionEntryPointView {
    private val extensionIconsContainer = contentView.findViewById<ViewGroup>(R.id.extension_icons_container)
    private val defaultButton = contentView.findViewById<ImageView>(R.id.default_button)

    /**
     * An empty list returns without doing anything, so the view is neither hidden nor cleared and
     * any earlier icons stay as they were.
     */
    override fun bindAndShow(data: List<ExtensionViewModel>, clickListener: (ExtensionViewModel?) -> Unit) {
        if (data.isNotEmpty()) {
            show()
            bindDefaultButton(clickListener)
            bindExtensionIcons(data, clickListener)
            showIconsOrDefaultButton()
        }
    }

    override fun onConfigurationChanged() {
        showIconsOrDefaultButton()
    }

    private fun showIconsOrDefaultButton() {
        val isPortraitMode = experience.isPortraitMode(context)
        // Example: landscape, three bound icons, no leaderboard experiment gives false, so the row
        // hides and the default button shows; landscape with one icon gives true.
        val showIcons =
            isPortraitMode || extensionIconsContainer.childCount == 1 || isSubsCtaLeaderboardExperimentEnabled

        if (isSubCTAExperimentEnabled && isPortraitMode) {
            // Shift the icons left by the default margin
            val margin = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin)
            // The negative left padding is applied only in portrait with the sub CTA experiment;
            // every other case leaves the padding as it already is.
            extensionIconsContainer.setPadding(-margin, 0, 0, 0)
        }

        extensionIconsContainer.visibilityForBoolean(showIcons)
        // When the icons are hidden, childCount is never 1, so the button appears for two or more
        // icons and both views stay hidden when there are none.
        defaultButton.visibilityForBoolean(!showIcons && extensionIconsContainer.childCount > 1)
    }

    private fun bindDefaultButton(clickListener: (ExtensionViewModel?) -> Unit) {
        // Null tells the listener the tap came from the default button rather than from a specific
        // extension.
        defaultButton.setOnClickListener { clickListener(null) }
    }

    private fun bindExtensionIcons(data: List<ExtensionViewModel>, clickListener: (ExtensionViewModel?) -> Unit) {
        // Clearing first keeps repeated binds from stacking icons on top of earlier ones.
        extensionIconsContainer.removeAllViews()
        data.take(maxIcons).forEachIndexed { idx, viewModel ->
            val iconContainer = LayoutInflater.from(context).inflate(
                R.layout.extension_entry_point_single_icon,
                extensionIconsContainer,
                false
            ) as FrameLayout
            // Inflating with attachToRoot false and then adding by hand lets the cast to
            // FrameLayout apply to the single icon root, not the parent.
            extensionIconsContainer.addView(iconContainer)
            val iconView = iconContainer.findViewById<NetworkImageWidget>(R.id.extension_single_icon)
            iconView.setImageURL(viewModel.extension.iconUrl)

            val numOverflowText = iconContainer.findViewById<TextView>(R.id.more_extension_text)
            // Only the last shown icon carries the overflow badge. Example: 5 extensions with
            // maxIcons 3 gives idx 2 the text "+2".
            if (shouldShowOverflow && data.size > maxIcons && idx == maxIcons - 1) {
                val setText = "+${data.size - maxIcons}"
                numOverflowText.setTextAndVisible(setText)
            } else {
                // Hidden explicitly so that only the badge chosen above is ever visible, whatever
                // the layout's default is.
                numOverflowText.visibility = View.GONE
            }

            iconContainer.setOnClickListener { clickListener(viewModel) }
        }
    }

    companion object {
        private const val MAX_ICONS_TO_SHOW = 3
    }
}
