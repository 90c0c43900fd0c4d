package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.base.GameModelBase

interface CategoryRouter {
    /**
     * Shows a category by its name or, without one, by its id.
     */
    fun showCategory(
        activity: FragmentActivity,
        name: String?,
        categoryId: String?,
        tag: NavTag?,
        bundle: Bundle? = null
    )

    fun showCategory(activity: FragmentActivity, game: GameModelBase, tag: NavTag?, bundle: Bundle?)
}
