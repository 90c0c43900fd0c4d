/*
 * Inflates the layout of the chosen style into this frame and keeps its icon and title views for
 * bind to fill.
 */
package tv.twitch.android.shared.ui.elements.tabs

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import tv.twitch.android.shared.ui.elements.R

/**
 * A tab's custom view with an icon beside its title; [Style.OVERLAY] is the look for tabs drawn
 * over video.
 */
class IconTitleTabViewHolder @JvmOverloads constructor(
    context: Context,
    style: Style = Style.DEFAULT
) : FrameLayout(context) {

    /**
     * Each layout must contain views with the ids tab_icon and tab_title, because init looks them
     * up by those ids.
     */
    enum class Style(val layoutResId: Int) {
        DEFAULT(R.layout.icon_title_tab),
        OVERLAY(R.layout.icon_title_tab_overlay)
    }

    private val icon: ImageView
    private val title: TextView

    init {
        // With attachToRoot set to true, this FrameLayout is the parent, so the inflated views
        // become its children and findViewById below can find them.
        LayoutInflater.from(context).inflate(style.layoutResId, this, true)
        icon = findViewById(R.id.tab_icon)
        title = findViewById(R.id.tab_title)
    }

    fun bind(titleText: CharSequence?, @DrawableRes iconResId: Int) {
        title.text = titleText
        icon.setImageResource(iconResId)
    }
}
