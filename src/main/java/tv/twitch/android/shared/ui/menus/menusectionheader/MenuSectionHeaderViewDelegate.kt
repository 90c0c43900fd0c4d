/*
 * Inflates menu_section_header without a parent and writes the state's title into section_title.
 * The StringResource is resolved against the view's context on each render.
 */
package tv.twitch.android.shared.ui.menus.menusectionheader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.menus.R

/**
 * A section header row; the title is hidden when there is none.
 */
class MenuSectionHeaderViewDelegate(context: Context) :
    RxViewDelegate<MenuSectionHeaderPresenter.State, ViewDelegateEvent>(
        LayoutInflater.from(context).inflate(R.layout.menu_section_header, null, false)
    ) {

    private val title = findView<TextView>(R.id.section_title)

    override fun render(state: MenuSectionHeaderPresenter.State) {
        title.text = state.title?.getString(context)
        // Text and visibility are both set on every render, so a header that goes from a title to
        // none is hidden with its text cleared.
        title.visibility = if (state.title != null) View.VISIBLE else View.GONE
    }
}
