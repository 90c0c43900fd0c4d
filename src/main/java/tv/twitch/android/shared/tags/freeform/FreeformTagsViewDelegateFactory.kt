/*
 * Builds the freeform tags view delegate by inflating its menu item layout with the injected
 * activity as context.
 */
package tv.twitch.android.shared.tags.freeform

import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.tags.R

class FreeformTagsViewDelegateFactory @Inject constructor(
    private val context: FragmentActivity
) : ViewDelegateFactory<FreeformTagsViewDelegate>() {
    override fun createViewDelegate(): FreeformTagsViewDelegate {
        // Inflated with no parent, so the caller must attach the returned view.
        val view = View.inflate(context, R.layout.freeform_tags_menu_item, null)
        return FreeformTagsViewDelegate(view)
    }
}
