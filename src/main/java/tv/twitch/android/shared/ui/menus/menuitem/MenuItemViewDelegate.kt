/*
 * Inflates the sub menu layout without a parent and shows the presenter's three optional string
 * resources in the title, description and auxiliary text views, reporting row taps as Click
 * events.
 */
package tv.twitch.android.shared.ui.menus.menuitem

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.ui.menus.R

class MenuItemViewDelegate(context: Context) :
        RxViewDelegate<MenuItemPresenter.State, MenuItemPresenter.Event.View>(
                LayoutInflater.from(context).inflate(R.layout.sub_menu_recycler_item, null, false)
        ) {
    private val title = findView<TextView>(R.id.menu_item_title)
    private val description = findView<TextView>(R.id.menu_item_description)
    private val auxiliaryInfo = findView<TextView>(R.id.auxiliary_text)

    init {
        contentView.setOnClickListener {
            eventDispatcher.pushEvent(MenuItemPresenter.Event.View.Click)
        }
    }

    /**
     * Each view is shown only when its resource is non-null, and its text is resolved against this
     * delegate's context; for example, a state with only a title hides the description and
     * auxiliary views and sets their text to null.
     */
    override fun render(state: MenuItemPresenter.State) {
        title.visibilityForBoolean(state.title != null)
        title.text = state.title?.getString(context)
        description.visibilityForBoolean(state.description != null)
        description.text = state.description?.getString(context)
        auxiliaryInfo.visibilityForBoolean(state.auxiliaryInfo != null)
        auxiliaryInfo.text = state.auxiliaryInfo?.getString(context)
    }
}
