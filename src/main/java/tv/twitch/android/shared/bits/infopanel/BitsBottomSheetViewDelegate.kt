/*
 * Wraps a bottom-sheet layout that shows a title, a close button and one hosted child view
 * delegate inside a container with margins and padding. Construction sets the container's margins
 * and padding. bindView then sets the title, swaps the container's content for the given
 * delegate's view and wires the close button to closeListener. On configuration changes only the
 * margins are recomputed, because they depend on orientation while the padding depends only on
 * whether the device is a tablet.
 */
package tv.twitch.android.shared.bits.infopanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.bits.R
import tv.twitch.android.core.resources.R as CoreResourcesR

class BitsBottomSheetViewDelegate(context: Context, root: View, private val experience: Experience = Experience.getInstance()) :
        BaseViewDelegate(context, root) {

    /**
     * Read at click time rather than at bind time, so it can be assigned before or after bindView;
     * while it is null, tapping close does nothing.
     */
    var closeListener: (() -> Unit)? = null

    private val viewContainer: ViewGroup = root.findViewById(R.id.view_container)
    private val titleText: TextView = root.findViewById(R.id.bottom_sheet_title)
    private val closeButton: View = root.findViewById(R.id.close_button)

    override fun onConfigurationChanged() {
        updateMargins()
    }

    init {
        updateMargins()
        setPadding()
    }

    fun bindView(title: String, view: BaseViewDelegate) {
        titleText.text = title
        // Clearing first stops views from earlier bindView calls from piling up when a different
        // delegate is bound.
        viewContainer.removeAllViews()
        view.removeFromParentAndAddTo(viewContainer)

        closeButton.setOnClickListener { closeListener?.invoke() }
    }

    private fun setPadding() {
        val topBottomPadding = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin)
        val bottomPadding = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.bits_learn_more_bottom_padding)
        val sidePadding = if (experience.isTablet) {
            context.resources.getDimensionPixelSize(CoreResourcesR.dimen.bits_learn_more_side_padding_tablet)
        } else {
            context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin)
        }
        viewContainer.setPadding(sidePadding, topBottomPadding, sidePadding, bottomPadding)
    }

    private fun updateMargins() {
        val isPortrait = experience.isPortraitMode(context)
        val topBottomMargin = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_double)

        val sideMargin = if (isPortrait) {
            context.resources.getDimensionPixelSize(CoreResourcesR.dimen.bits_learn_more_side_margin)
        } else {
            // In landscape the side margin is a fraction of the screen width
            val screenWidth = context.resources.displayMetrics.widthPixels

            // getFraction multiplies the resource fraction by screenWidth as the base, so a 10%
            // fraction on a 2000 px wide screen would give a 200 px margin on each side.
            context.resources.getFraction(
                    CoreResourcesR.fraction.landscape_width_fraction,
                    screenWidth,
                    1).toInt()
        }

        // A fresh MATCH_PARENT params object replaces the old one, so repeated calls reset the
        // margins instead of adding to them.
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(sideMargin, topBottomMargin, sideMargin, topBottomMargin)
        viewContainer.layoutParams = layoutParams
    }

    companion object {

        fun create(context: Context, group: ViewGroup? = null): BitsBottomSheetViewDelegate {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.bits_bottom_sheet_view, group, true)
            return BitsBottomSheetViewDelegate(context, view)
        }
    }
}
