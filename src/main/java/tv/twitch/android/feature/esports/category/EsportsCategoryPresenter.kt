/*
 * Coordinates the header and landing presenters for one esports category. At construction it
 * pushes an Init header state built from the launcher model. It then listens for the landing
 * presenter's Loaded states and, for sub-directory responses, pushes a Loaded header state with
 * the parsed subtitle and matching box art. The fragment must call attachViewDelegate to bind both
 * presenters' views, and back presses go to the landing presenter.
 */
package tv.twitch.android.feature.esports.category

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.esports.common.EsportsTextTokenHelper
import tv.twitch.android.feature.esports.landing.EsportsLandingPresenter
import tv.twitch.android.feature.esports.landing.EsportsLandingViewDelegate
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.models.esports.SubDirectoryHeaderViewModel
import tv.twitch.android.shared.api.pub.ContentContext
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

/**
 *  This presenter will host both the esports category header and recyclerview/landing presenter.
 */
class EsportsCategoryPresenter @Inject constructor(
    private val esportsLandingPresenter : EsportsLandingPresenter,
    private val esportsCategoryHeaderPresenter: EsportsCategoryHeaderPresenter,
    private val esportsTextTokenHelper: EsportsTextTokenHelper,
    @Named(IntentExtras.ParcelableCategoryLauncherModel) private val categoryLauncherModel: EsportsCategoryLauncherModel,
) : BasePresenter() {

    init {
        // Both sub-presenters follow this presenter's lifecycle.
        registerSubPresentersForLifecycleEvents(esportsLandingPresenter, esportsCategoryHeaderPresenter)
        // If the model is neither subtype, no Init state is pushed and the header waits for a
        // Loaded state.
        if (categoryLauncherModel is EsportsCategoryLauncherModel.FromInternal) {
            esportsCategoryHeaderPresenter.pushState(EsportsCategoryHeaderPresenter.State.Init(
                mapToHeaderFromInternal(categoryLauncherModel)
            ))
        } else if (categoryLauncherModel is EsportsCategoryLauncherModel.FromDeepLink) {
            esportsCategoryHeaderPresenter.pushState(EsportsCategoryHeaderPresenter.State.Init(
                mapToHeaderFromDeepLink(categoryLauncherModel)
            ))
        }
        // Subscribing in init means Loaded states are observed from construction, before any view
        // is attached.
        subscribeToLoadedEvents()
    }

    private fun subscribeToLoadedEvents() {
        esportsLandingPresenter.stateObserver().ofType(EsportsLandingPresenter.State.Loaded::class.java)
            .directSubscribe { loadedState ->
                val subDirectoryResponseModel = loadedState.directory as? VerticalDirectoryResponseModel.SubDirectory
                // Loaded states with other directory kinds fail the safe cast and are ignored, so
                // the header keeps its previous state.
                subDirectoryResponseModel?.let { subDirectory ->
                    esportsCategoryHeaderPresenter.pushState(EsportsCategoryHeaderPresenter.State.Loaded(
                        updateHeaderViewModelFromSubDirectory(subDirectory)
                    ))
                }
            }
    }

    fun attachViewDelegate(esportsCategoryHeaderViewDelegate: EsportsCategoryHeaderViewDelegate,
                           esportsLandingViewDelegate : EsportsLandingViewDelegate,
                           bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
                           recommendationFeedbackBottomSheetViewDelegate: RecommendationFeedbackBottomSheetViewDelegate) {
        esportsCategoryHeaderPresenter.attach(esportsCategoryHeaderViewDelegate)
        esportsLandingPresenter.attachViewDelegate(esportsLandingViewDelegate,
            bottomSheetBehaviorViewDelegate,
            recommendationFeedbackBottomSheetViewDelegate)
    }


    private fun mapToHeaderFromDeepLink(deepLink: EsportsCategoryLauncherModel.FromDeepLink) : SubDirectoryHeaderViewModel {
        // A deep link carries only a title, so the subtitle and box art start as null.
        return SubDirectoryHeaderViewModel(title = deepLink.title, null, null)
    }

    private fun mapToHeaderFromInternal(internal: EsportsCategoryLauncherModel.FromInternal) : SubDirectoryHeaderViewModel {
        return SubDirectoryHeaderViewModel(title = internal.title, subtitle = internal.subtitle, boxArtUrl = internal.boxArtUrl)
    }

    private fun updateHeaderViewModelFromSubDirectory(
        subDirectory: VerticalDirectoryResponseModel.SubDirectory
    ) : SubDirectoryHeaderViewModel {
        val subtitle = esportsTextTokenHelper.parseTextTokens(subDirectory.subtitle)
        // Box art comes from the first category context whose id equals the launcher's category
        // id. For example, contexts [channel, category a, category b] with id b yield b's game box
        // art. No match or a missing game model gives null.
        val boxArtUrl = subDirectory.contentContextList.mapNotNull { contentContext ->
            if (contentContext is ContentContext.CategoryContext) contentContext else null
         }
            .firstOrNull { categoryContext ->
                categoryContext.id == categoryLauncherModel.categoryId
            }?.gameModel?.boxArtUrl

        // The title comes from the launcher model, not from the response, and falls back to an
        // empty string when it is null.
        return SubDirectoryHeaderViewModel(title = categoryLauncherModel.title ?: "",
            subtitle = subtitle,
            boxArtUrl = boxArtUrl)
    }

    /**
     * The result is whatever the landing presenter reports, and the header plays no part in back
     * handling.
     */
    fun onBackPressed(): Boolean {
        return esportsLandingPresenter.onBackPressed()
    }
}
