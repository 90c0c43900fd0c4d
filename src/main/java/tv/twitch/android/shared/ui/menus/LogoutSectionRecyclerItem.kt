/*
 * A recycler list item for the settings footer, showing the app version, the build date and a
 * logout button. newViewHolderGenerator wraps the inflated settings_logout_footer view in
 * SectionFooterRecyclerItemViewHolder, which looks up its three views once when it is built.
 * bindToViewHolder then fills those views from the build config and sets the click listener passed
 * in. Binding only writes to holders of that nested type, so any other holder is left as it was.
 */
package tv.twitch.android.shared.ui.menus

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR

class LogoutSectionRecyclerItem(
    private val context: Context,
    private val playerProviderTag: String,
    private val buildConfigUtil: BuildConfigUtil,
    private val buildConfig: IBuildConfig,
    private val clickListener: View.OnClickListener
) : RecyclerAdapterItem {
    override fun getViewHolderResId() = R.layout.settings_logout_footer

    override fun newViewHolderGenerator() =
        ViewHolderGenerator { item: View -> SectionFooterRecyclerItemViewHolder(item) }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SectionFooterRecyclerItemViewHolder) {
            // The format argument is the version name, a space, and the player provider tag in
            // parentheses; for example, versionName "15.0" and tag "abc" give "15.0 (abc)".
            viewHolder.versionTextView.text =
                context.resources.getString(
                    StringsR.string.version_label,
                    buildConfig.versionName + " (" + playerProviderTag + ")"
                )
            // The build date comes from buildConfigUtil and is formatted by DateUtil.localizedDate
            // with this item's context.
            viewHolder.buildDateTextView.text =
                DateUtil.localizedDate(context, buildConfigUtil.buildDate)
            // setOnClickListener replaces any earlier listener, so binding the same holder again
            // does not add a second handler.
            viewHolder.logoutButton.setOnClickListener(clickListener)
        }
    }

    class SectionFooterRecyclerItemViewHolder(itemView: View) :
        AbstractTwitchRecyclerViewHolder(itemView) {
        val versionTextView: TextView = itemView.findViewById(R.id.app_settings_version)
        val buildDateTextView: TextView = itemView.findViewById(R.id.app_settings_build_date)
        val logoutButton: FrameLayout = itemView.findViewById(R.id.app_settings_logout_button)
    }
}
