/*
 * Keeps one tag filter as two values: a working tag the user edits and an applied tag that has
 * been committed. View events and tag search results change the working tag, rebind the view and
 * emit true on tagsChangedObservable. applyChanges copies working into applied, and revertChanges
 * copies applied back into working; both emit false. On attach, a pre-selected tag or a deep-link
 * tag id from filtersConfig becomes both tags. If no game model was injected, one is looked up by
 * game name at construction and is later passed to tag search.
 */
package tv.twitch.android.shared.filterable.content.filtersort.tags

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.routing.routers.TagsRouter
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.api.pub.tags.ITagApi
import tv.twitch.android.shared.filterable.content.FiltersConfig
import tv.twitch.android.util.Logger
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.async

/**
 * Manages opening tag search and updating working tag when complete
 */
class TagSelectorContainerPresenter(
    private val activity: FragmentActivity,
    private val filtersConfig: FiltersConfig,
    private val tagApi: ITagApi,
    private val gameName: Optional<String>,
    private val tagsRouter: TagsRouter,
    private var gameModel: GameModelBase?,
    private val gamesApi: GamesApi,
    private val tagScope: TagScope,
    private val freeformTagsExperiment: FreeformTagsExperiment
) : BasePresenter() {

    /**
     * The committed tag; only this class writes it, through addTag, applyChanges, reset and the
     * deep-link fetch.
     */
    var appliedTag: Tag? = null
        private set
    private var viewDelegate: TagSelectorContainerViewDelegate? = null
    /**
     * The tag shown in the view; it can differ from appliedTag until applyChanges or revertChanges
     * runs.
     */
    private var workingTag: Tag? = null
    /**
     * True means the working tag changed since the last apply or revert. The subject starts at
     * false and replays its latest value to new subscribers.
     */
    private val tagsChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val tagsChangedObservable: Observable<Boolean>
        get() = tagsChangedSubject

    /**
     * Runs only when no game model was injected and a game name is present; until the lookup
     * completes, tag search receives a null game model.
     */
    private fun updateGameModel() {
        if (gameModel == null) {
            gameName.ifPresent { name ->
                asyncSubscribe(gamesApi.getGame(name)) { gameModel = it }
            }
        }
    }

    fun attachViewDelegate(tagSelectorContainerViewDelegate: TagSelectorContainerViewDelegate) {
        directSubscribe(tagSelectorContainerViewDelegate.getEventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is TagSelectorContainerEvent.TagRemoved -> {
                    workingTag = null
                    rebindForActiveTags()
                    tagsChangedSubject.onNext(true)
                }
                is TagSelectorContainerEvent.OnSearchAllTagsClicked -> {
                    // Tag search opens with the working tag as its only selection, or with none.
                    // The first returned tag becomes the working tag. Example: applied A, user
                    // picks B; the view shows B and true is emitted while appliedTag stays A.
                    tagsRouter.showTagSearch(activity,
                        gameModel,
                        if (workingTag == null) emptyList() else listOf(workingTag!!),
                        tagScope) { tagsSelected ->
                        run {
                            workingTag = tagsSelected.first()
                            rebindForActiveTags()
                            tagsChangedSubject.onNext(true)
                        }
                    }
                }
            }
        }
        // Stored before the pre-selected and deep-link tags are added, so that addTag's rebind
        // reaches this view.
        viewDelegate = tagSelectorContainerViewDelegate
        filtersConfig.consumePreSelectedTag()
            ?.let { addTag(it) }
        // A UUID id is handled as a curated tag. Any other id becomes a freeform tag only when the
        // experiment is enabled; otherwise it is ignored.
        filtersConfig.consumeDeeplinkTagId()?.let { tagId ->
            if (RandomUtil.isUUID(tagId)) {
                // The pill appears at once with a tag built from the id. A successful fetch
                // replaces both tags with the fetched tag, and a failed fetch is only logged, so
                // the id-built tag stays.
                addTag(CuratedTag(tagId))
                addDisposable(tagApi.getTag(tagId).async().subscribe(
                    { tag ->
                        appliedTag = null
                        workingTag = null
                        addTag(tag)
                    },
                    { error ->
                        Logger.e("Error fetching tag from id", error)
                    }
                ))
            } else if (freeformTagsExperiment.isFreeformTagsEnabled()) {
                addTag(FreeformTag(tagId))
            }
        }
    }

    private fun rebindForActiveTags() {
        viewDelegate?.rebindForDisplay(workingTag)
    }

    fun applyChanges() {
        appliedTag = workingTag
        tagsChangedSubject.onNext(false)
    }

    fun revertChanges() {
        // Discards edits. Example: applied A, working B; the view returns to A and false is
        // emitted.
        workingTag = appliedTag
        rebindForActiveTags()
        tagsChangedSubject.onNext(false)
    }

    /**
     * Sets both tags without emitting on tagsChangedSubject, so a tag added here does not count as
     * a pending change.
     */
    fun addTag(tag: Tag) {
        appliedTag = tag
        workingTag = appliedTag
        rebindForActiveTags()
    }

    /**
     * Clears both tags but emits true, unlike applyChanges and revertChanges, which emit false.
     */
    fun reset() {
        appliedTag = null
        workingTag = null
        rebindForActiveTags()
        tagsChangedSubject.onNext(true)
    }

    init {
        updateGameModel()
    }

    /**
     * Injects every dependency except tagScope, which each create call supplies.
     */
    class Factory @Inject constructor(
        private val activity: FragmentActivity,
        private val filtersConfig: FiltersConfig,
        private val tagApi: ITagApi,
        @param:Named(IntentExtras.StringGameName) private val gameName: Optional<String>,
        private val tagsRouter: TagsRouter,
        private val gameModel: GameModelBase?,
        private val gamesApi: GamesApi,
        private val freeformTagsExperiment: FreeformTagsExperiment
    ) {
        fun create(tagScope: TagScope): TagSelectorContainerPresenter {
            return TagSelectorContainerPresenter(
                activity,
                filtersConfig,
                tagApi,
                gameName,
                tagsRouter,
                gameModel,
                gamesApi,
                tagScope,
                freeformTagsExperiment
            )
        }
    }
}
