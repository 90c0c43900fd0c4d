/*
 * Builds the menu screen by inflating menu_view and placing a default content list inside its
 * frame. A footer view is added when one is given. The private constructor means every instance
 * comes from create, so the content list is attached before any method is called. After that, the
 * progress, adapter and empty-state methods all pass straight through to that list.
 */
package tv.twitch.android.shared.ui.menus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class MenuViewDelegate private constructor(
    context: Context,
    view: View,
    private val contentListViewDelegate: ContentListViewDelegate
) : BaseViewDelegate(context, view) {

    companion object {
        /**
         * The footer is optional. The NoContentConfig set here can later be replaced through
         * updateNoContentConfig.
         */
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup?,
            footerView: View?,
            noContentConfig: NoContentConfig,
            attachToRoot: Boolean
        ): MenuViewDelegate {
            // With attachToRoot true, LayoutInflater.inflate returns the container rather than the
            // new layout, so the lookups below search the whole container.
            val view = inflater.inflate(R.layout.menu_view, container, attachToRoot)
            val recyclerFrame = view.findViewById<ViewGroup>(R.id.app_settings_frame)
            val contentListViewDelegate =
                ContentListViewDelegate.createDefaultList(inflater, recyclerFrame, noContentConfig)
            // The list's content view is added to the frame here, right after the list is created.
            recyclerFrame.addView(contentListViewDelegate.contentView)

            // Footer.
            footerView?.let {
                // This runs only when footerView is non-null. Android's addView throws if the view
                // already has a parent.
                view.findViewById<FrameLayout>(R.id.app_settings_footer).addView(footerView)
            }

            // The delegate's context is taken from the inflater.
            return MenuViewDelegate(inflater.context, view, contentListViewDelegate)
        }
    }

    fun showProgress() {
        contentListViewDelegate.showProgress()
    }

    fun hideProgress() {
        contentListViewDelegate.hideProgress()
    }

    fun setAdapter(settingsAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        contentListViewDelegate.setAdapter(settingsAdapter)
    }

    fun setNoResultsVisible(isVisible: Boolean) {
        contentListViewDelegate.setNoResultsVisible(isVisible)
    }

    fun updateNoContentConfig(noContentConfig: NoContentConfig) {
        contentListViewDelegate.updateNoContentConfig(noContentConfig)
    }
}
