package tv.twitch.android.feature.theatre.chomments

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.shared.chomments.pub.ChommentsTracker
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelDefaultPresenter

/**
 * Chat replay beside a VOD or a clip: follows the player's position (in VOD seconds), adds the
 * chomments posted up to it, and runs the chomment menu.
 */
class ChommentsPresenter @Inject constructor(
    val chommentsFetcher: ChommentsFetcher,
    private val chommentsTracker: ChommentsTracker,
    private val sharePanelDefaultPresenterProvider: Provider<SharePanelDefaultPresenter>,
    private val activity: FragmentActivity,
    private val chommentsAdapterBinder: ChommentsAdapterBinder,
    private val reportDialogRouter: ReportDialogRouter,
    @Named("screenName") private val screenName: String
) : BasePresenter(), ChommentsOverflowMenuViewDelegate.ChommentOverflowListener {

    sealed class Event {
        object WatchFullVideoRequested : Event()
        object ShowVodSettingsRequested : Event()

        /**
         * [timestampSec] is in VOD seconds.
         */
        data class SeekPlayerToPositionRequested(val timestampSec: Int) : Event()
    }

    private val eventDispatcher = EventDispatcher<Event>()
    private val seekSubject = PublishSubject.create<Int>()
    private val positionDisposables = CompositeDisposable()
    private var viewDelegate: ChommentsViewDelegate? = null
    private var sharePanelPresenter: SharePanelDefaultPresenter? = null

    // Added to a chomment's offset for the time its menu shows: negative for a clip, whose
    // player time starts at the clip's place in the VOD.
    private var vodStartOffsetSec = 0
    private var lastShownPositionSec: Int? = null

    init {
        chommentsAdapterBinder.adapterEventObserver().directSubscribe { event ->
            when (event) {
                ChommentsAdapterBinder.Event.ViewRefreshRequested -> viewDelegate?.refresh(chommentsAdapterBinder)
                is ChommentsAdapterBinder.Event.SmoothScrollToPositionRequested ->
                    viewDelegate?.smoothScrollToPosition(event.position)
                is ChommentsAdapterBinder.Event.ChommentOverflowClicked ->
                    viewDelegate?.showOverflowMenu(event.chomment, this, vodStartOffsetSec)
            }
        }
    }

    fun attachViewDelegate(viewDelegate: ChommentsViewDelegate) {
        this.viewDelegate = viewDelegate
        sharePanelPresenter = null
        viewDelegate.setAdapterBinder(chommentsAdapterBinder)
    }

    fun observeChommentEvents(): Flowable<Event> = eventDispatcher.eventObserver()

    /**
     * A clip's replay: [vodStartOffsetSec] is minus the clip's start in the VOD, and
     * [positionSecObservable] gives the player's position in VOD seconds.
     */
    fun setClipData(vod: VodModel, channelModel: ChannelModel, vodStartOffsetSec: Int, positionSecObservable: Observable<Int>) {
        viewDelegate?.prepareForClip(object : ChommentsViewDelegate.WatchFullVideoActionListener {
            override fun onClick() {
                eventDispatcher.pushEvent(Event.WatchFullVideoRequested)
            }
        })
        start(vod, channelModel, vodStartOffsetSec, positionSecObservable)
    }

    /**
     * A VOD's replay, first scrolling to and highlighting [highlightChommentId] when given.
     * Uploads have no chat, so they only say so.
     */
    fun setVodData(vod: VodModel, channelModel: ChannelModel, highlightChommentId: String?, positionSecObservable: Observable<Int>) {
        if (vod.type == VodModel.VodType.UPLOAD) {
            viewDelegate?.showForVodUpload()
            return
        }
        viewDelegate?.prepareForVod()
        viewDelegate?.setShowSettingsListener(object : ChommentsViewDelegate.ShowSettingsListener {
            override fun onShowSettingsClicked() {
                eventDispatcher.pushEvent(Event.ShowVodSettingsRequested)
            }
        })
        chommentsAdapterBinder.highlightChommentId = highlightChommentId
        start(vod, channelModel, 0, positionSecObservable)
    }

    /**
     * After a seek the list is built again at [positionSec] and follows new chomments again.
     */
    fun notifyManualSeekToPosition(positionSec: Int) {
        lastShownPositionSec = null
        viewDelegate?.setScrollToBottom(true)
        seekSubject.onNext(positionSec)
    }

    fun interceptBackPressIfNecessary(): Boolean = viewDelegate?.interceptBackPressIfNecessary() ?: false

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate?.onConfigurationChanged()
    }

    fun teardown() {
        positionDisposables.clear()
        lastShownPositionSec = null
        chommentsAdapterBinder.teardown()
    }

    private fun start(vod: VodModel, channelModel: ChannelModel, vodStartOffsetSec: Int, positionSecObservable: Observable<Int>) {
        this.vodStartOffsetSec = vodStartOffsetSec
        positionDisposables.clear()
        lastShownPositionSec = null
        chommentsFetcher.setVod(vod.id, channelModel)
        chommentsAdapterBinder.reset()
        // One position at a time, so the pages come back in the order the positions went out.
        positionDisposables.add(
            positionSecObservable.mergeWith(seekSubject)
                .observeOn(Schedulers.io())
                .concatMapSingle { positionSec ->
                    chommentsFetcher.fetchChommentsUntil(positionSec)
                        .map { positionSec to it }
                        .onErrorReturnItem(positionSec to emptyList())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (positionSec, chomments) -> showChommentsUntil(positionSec, chomments) }
        )
    }

    /**
     * Playing on adds the chomments posted since the last position shown; a jump back, a jump
     * ahead of more than [MAX_PLAYBACK_STEP_SEC] or a seek builds the list again.
     */
    private fun showChommentsUntil(positionSec: Int, chomments: List<ChommentModel>) {
        val last = lastShownPositionSec
        if (last == null || positionSec < last || positionSec - last > MAX_PLAYBACK_STEP_SEC) {
            chommentsAdapterBinder.rebuildChommentsList(positionSec)
        } else {
            chommentsAdapterBinder.processFetchedChomments(chomments.filter { it.contentOffsetSeconds > last })
        }
        lastShownPositionSec = positionSec
        viewDelegate?.refresh(chommentsAdapterBinder)
    }

    override fun chommentDeleted(chomment: ChommentModel) {
        viewDelegate?.hideOverflowMenu()
        lastShownPositionSec?.let { chommentsAdapterBinder.rebuildChommentsList(it) }
    }

    override fun timestampButtonClicked(chomment: ChommentModel) {
        chommentsTracker.trackChommentAction("jump_to", chomment, screenName)
        viewDelegate?.hideOverflowMenu()
        eventDispatcher.pushEvent(Event.SeekPlayerToPositionRequested(chomment.contentOffsetSeconds))
    }

    override fun shareButtonClicked(chomment: ChommentModel) {
        chommentsTracker.trackChommentAction("share", chomment, screenName)
        val view = viewDelegate ?: return
        view.hideOverflowMenu()
        val presenter = sharePanelPresenter ?: sharePanelDefaultPresenterProvider.get().also {
            it.registerBottomSheet(view.getBottomSheetBehaviorViewDelegate())
            sharePanelPresenter = it
        }
        presenter.showShareSheet(SharePanelDefaultPresenter.SharePlayable.Chomment(chomment))
    }

    override fun reportButtonClicked(chomment: ChommentModel) {
        chommentsTracker.trackChommentAction("report", chomment, screenName)
        viewDelegate?.hideOverflowMenu()
        reportDialogRouter.showReportFragment(
            activity,
            UserReportModel(
                ReportContentType.VOD_COMMENT_REPORT,
                chomment.id,
                chomment.commenter.id,
                chomment.commenter.username,
                chomment.commenter.displayName,
                screenName,
                chomment.channelId.toIntOrNull()
            )
        )
    }

    override fun banRequestSucceeded(username: String, chomment: ChommentModel, chommentsFetcher: ChommentsFetcher) {
        chommentsTracker.trackChommentAction("ban", chomment, screenName)
        viewDelegate?.hideOverflowMenu()
    }

    companion object {
        // Positions come once a second while playing; a longer step is a skip.
        private const val MAX_PLAYBACK_STEP_SEC = 5
    }
}
