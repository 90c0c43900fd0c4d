/*
 * Collects commercial ids from two sources into one stream: the active ad session context,
 * observed from construction onward, and a local broadcast that carries a "lastCommercialId"
 * extra. The broadcast receiver is registered only while the presenter is inactive. It is removed
 * again when the presenter becomes active and when it is destroyed, so ids from broadcasts can
 * only arrive during the inactive period. Both paths push into the same dispatcher, which callers
 * read through observeLastCommercialId.
 */
package tv.twitch.android.feature.theatre.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.ad.context.AdSessionContextProvider

class LastCommercialIdProvider @Inject constructor(
    private val localBroadcastManager: LocalBroadcastManager,
    private val adSessionContextProvider: AdSessionContextProvider
) :
    BasePresenter() {

    private val commercialIdDispatcher = StateObserver<String>()

    private val lastCommercialIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without a string extra under this key are ignored, so no null value reaches
            // the dispatcher.
            intent?.getStringExtra("lastCommercialId")?.let { lastCommercialId ->
                commercialIdDispatcher.pushState(lastCommercialId)
            }
        }
    }

    init {
        observeActiveAdSessionContext()
    }

    fun observeLastCommercialId(): Flowable<String> = commercialIdDispatcher.stateObserver()

    override fun onActive() {
        super.onActive()
        localBroadcastManager.unregisterReceiver(lastCommercialIdReceiver)
    }

    override fun onInactive() {
        super.onInactive()
        localBroadcastManager.registerReceiver(
            lastCommercialIdReceiver,
            IntentFilter("tv.twitch.android.media.action.sendLastCommercialId")
        )
    }

    override fun onDestroy() {
        localBroadcastManager.unregisterReceiver(lastCommercialIdReceiver)
        super.onDestroy()
    }

    private fun observeActiveAdSessionContext() {
        directSubscribe(
            adSessionContextProvider.activeAdSessionContext
                .map { it.adSessionContext.commercialId }
                .distinctUntilChanged(),
            onNext = { commercialId ->
                commercialId?.let {
                    // Null ids are dropped only after distinctUntilChanged has run, so the
                    // sequence A, null, A pushes A twice.
                    commercialIdDispatcher.pushState(it)
                }
            })
    }
}
