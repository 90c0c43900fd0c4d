/*
 * Contract for a lifecycle-aware tags presenter: it receives the user's tags plus an optional
 * game, attaches to a view container, is shown on demand, and streams its events as a Flowable.
 */
package tv.twitch.android.shared.tags

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.Tag

interface ITagsPresenter : LifecycleAware {
    fun bindUserData(tags: List<Tag>, gameModel: GameModelBase?)
    fun setViewDelegateContainer(container: ViewDelegateContainer)
    fun observeTagEvents(): Flowable<TagsListPresenter.PresenterEvent>
    fun show()
}
