/*
 * Builds selector models from the fixed SupportedVertical entries, resolving each title string
 * through the injected activity. The result is returned as an already-completed Single, with no
 * network or disk access. The list keeps enum declaration order.
 */
package tv.twitch.android.shared.verticals.api

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.VerticalSelectorModel
import tv.twitch.android.shared.verticals.pub.models.SupportedVertical

class VerticalSelectorsFetcher @Inject constructor(
    private val activity: FragmentActivity
) {
    fun fetch(): Single<List<VerticalSelectorModel>> {
        val verticalModels = SupportedVertical.values().map { vertical ->
            VerticalSelectorModel(
                vertical.verticalId,
                activity.getString(vertical.titleStringRes),
                vertical.thumbnailResId,
                vertical.categoryId,
                vertical.itemPage,
                vertical.trackingRowName
            )
        }
        // Emits immediately on subscribe, since the list is built eagerly when fetch is called.
        return Single.just(verticalModels)
    }
}
