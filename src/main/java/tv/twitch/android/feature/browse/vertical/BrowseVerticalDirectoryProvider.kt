/*
 * Supplies the directory request for the vertical id injected with this screen's dependencies. It
 * passes a nav tag lookup to the verticals API that returns the injected nav tag for every item.
 */
package tv.twitch.android.feature.browse.vertical

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.NavTag
import tv.twitch.android.shared.api.pub.ContentNodeType
import tv.twitch.android.shared.api.pub.IVerticalsApi
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider

class BrowseVerticalDirectoryProvider @Inject constructor(
    private val verticalsApi: IVerticalsApi,
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.STRING_VERTICAL_ID) private val verticalId: String,
    @Named(BrowseVerticalPresenter.Companion.NamedObjects.NAV_TAG) private val navTag: NavTag
) : IVerticalDirectoryProvider {

    companion object {}

    override fun provideVerticalDirectorySingle(): Single<VerticalDirectoryResponseModel> {
        return verticalsApi.getVerticalDirectory(verticalId, this::getNavTagForVerticals)
    }

    /**
     * The key is this fixed string for every vertical id.
     */
    override fun getCacheKey(): String {
        return "BrowseVerticalDirectoryProvider"
    }

    /**
     * All three parameters are ignored, so owned, live and any content type items all get the same
     * nav tag.
     */
    private fun getNavTagForVerticals(
        verticalModelType: ContentNodeType,
        isItemOwner: Boolean,
        isItemLive: Boolean
    ): NavTag {
        return navTag
    }
}
