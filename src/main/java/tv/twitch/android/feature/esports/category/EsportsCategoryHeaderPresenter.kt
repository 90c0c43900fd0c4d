package tv.twitch.android.feature.esports.category

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.esports.SubDirectoryHeaderViewModel

/**
 * The esports category header: EsportsCategoryPresenter pushes what the launcher knows (Init),
 * then what the loaded subdirectory adds (Loaded); each state is rendered on the attached header.
 */
class EsportsCategoryHeaderPresenter @Inject constructor() :
    RxPresenter<EsportsCategoryHeaderPresenter.State, EsportsCategoryHeaderViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        abstract val headerModel: SubDirectoryHeaderViewModel

        data class Init(override val headerModel: SubDirectoryHeaderViewModel) : State()
        data class Loaded(override val headerModel: SubDirectoryHeaderViewModel) : State()
    }

    init {
        viewAndStateObserver().directSubscribe { (viewDelegate, state) -> viewDelegate.render(state) }
    }
}
