/*
 * Runs audio-only playback of a live stream or a VOD as a foreground service with an ongoing
 * media-style notification. The first start intent supplies the channel, stream or VOD, start
 * position, quality and ad context; onStartCommand builds the matching player presenter from these
 * and keeps it in playerPresenter, while later intents only act on their action. Play/pause
 * requests go out through playPauseEventDispatcher to playPauseCommandController and come back
 * from shouldPlayerPlay, where isPlaying, audience measurement and the notification icon are
 * updated. The notification is rebuilt and reposted through startForeground on creation, on each
 * start command and on each play/pause change; onDestroy releases subscriptions, the notification,
 * the receiver and the ads coordinator.
 */
package tv.twitch.android.feature.background.audio

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.bumptech.glide.request.FutureTarget

import dagger.Lazy

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.services.TwitchDaggerService
import tv.twitch.android.core.strings.StringFormatter
import tv.twitch.android.feature.background.audio.ads.BackgroundAudioAdsCoordinatorPresenter
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.models.AudioAdsContext
import tv.twitch.android.shared.nielsen.NielsenS2SPresenter
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.util.async
import tv.twitch.android.util.getPendingIntentForBroadcast
import tv.twitch.android.util.safeSubscribe

/**
 * The class-level suppression silences lint's CheckResult warning about ignored return values from
 * the Rx calls below.
 */
@SuppressLint("CheckResult")
class BackgroundAudioNotificationService : TwitchDaggerService() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var playPauseCommandController: PlayPauseCommandController

    /**
     * Receives the first start intent's channel, if it has one, so code reading this named updater
     * sees the channel being played.
     */
    @Inject
    @field:Named("streamChannelModel")
    lateinit var channelModelUpdater: @JvmSuppressWildcards DataUpdater<ChannelModel?>

    /**
     * Filled with every extra of the first start intent in onStartCommand.
     */
    @Inject
    lateinit var bundle: Bundle

    /**
     * Lazy, so the stream player presenter is only created when a stream is started.
     */
    @Inject
    @field:Named("backgroundAudioAdsPlayerPresenter")
    lateinit var adsPlayerPresenterLazy: Lazy<AdsPlayerPresenter>

    @Inject
    lateinit var nielsenS2SPresenterLazy: Lazy<NielsenS2SPresenter>

    /**
     * Lazy, so the VOD player presenter is only created when a VOD is started.
     */
    @Inject
    lateinit var vodPlayerPresenterLazy: Lazy<VodPlayerPresenter>

    /**
     * Null until the first start intent configures a player, which makes it the flag that decides
     * whether onStartCommand reads the intent's extras.
     */
    private var playerPresenter: PlayerPresenter? = null
    private var requestedQuality: String? = null

    private var vodModel: VodModel? = null
    private var channelModel: ChannelModel? = null
    private var streamModel: StreamModel? = null
    /**
     * Start position in milliseconds from the intent, 0 when absent; it is also the fallback
     * position in the return-to-app intent.
     */
    private var vodPositionMs = 0
    private var sessionId: String? = null
    private lateinit var notification: Notification
    private var bitmapFutureTarget: FutureTarget<Bitmap>? = null
    private var nielsenPresenter: NielsenS2SPresenter? = null
    /**
     * Starts true because playback begins as soon as a player is set up; it picks the pause or
     * play icon and which command a toggle sends.
     */
    private var isPlaying = true

    @Inject
    lateinit var adsCoordinatorPresenter: BackgroundAudioAdsCoordinatorPresenter

    private var audioAdsContext: AudioAdsContext? = null
    /**
     * Passed with audioAdsContext to the ads coordinator when ad events are bound.
     */
    private var lastCommercialId: String? = null

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var commandReceiver: PlayerRemoteControlEventReceiver

    /**
     * Holds the player-state and play/pause subscriptions until onDestroy clears them.
     */
    private val disposable = CompositeDisposable()
    /**
     * This service's own source of play/pause requests, handed to the controller in onCreate.
     */
    private val playPauseEventDispatcher: EventDispatcher<PlayPauseCommandController.PlayPauseChange> = EventDispatcher()
    private var viewDelegate: PlayerViewDelegate? = null

    override fun onCreate() {
            super.onCreate()
        // register background audio event receiver for actions
        registerReceiver(
            commandReceiver,
            IntentFilter().apply {
                // The notification's buttons broadcast these custom action strings to this
                // package.
                addAction("tv.twitch.android.media.action.launchapp")
                addAction("tv.twitch.android.media.action.toggleplayback")
                addAction("tv.twitch.android.media.action.stop")
                addAction("tv.twitch.android.media.action.audiobecomingnoisy")
                // The platform sends this broadcast when audio output is about to become noisy,
                // for example when headphones are unplugged.
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            }
        )

        // Posting here puts the service in the foreground straight away; no intent has been read
        // yet, so the channel name is empty until onStartCommand rebuilds the notification.
        buildAndStartNotification()

        adsCoordinatorPresenter.onActive()
        // Gives the controller this service's dispatcher as its background-audio input.
        playPauseCommandController.bindBackgroundAudioUpdate(playPauseEventDispatcher.eventObserver())
        disposable.add(
            playPauseCommandController.shouldPlayerPlay().safeSubscribe {
                (playerPresenter as? VodPlayerPresenter)?.togglePlayPauseStateForVodAndClip()
                // Pause ends audience measurement and Play restarts it; any other value leaves
                // isPlaying and measurement untouched.
                if (it == PlayPauseCommandController.PlayPauseChange.Pause) {
                    isPlaying = false
                    nielsenPresenter?.onStreamEnd()
                } else if (it == PlayPauseCommandController.PlayPauseChange.Play) {
                    isPlaying = true
                    nielsenPresenter?.onStreamStart()
                }
                // Rebuilds so the play/pause icon matches the new state.
                buildAndStartNotification()
            }
        )
    }

    override fun onStartCommand(
            intent: Intent?,
            flags: Int,
            startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            val action = it.action
            // Only a start with no player yet reads the extras; later intents, such as
            // notification actions, go straight to action handling.
            if (playerPresenter == null) {
                channelModel = it.getParcelableExtra("channel")
                streamModel = it.getParcelableExtra("stream")
                vodModel = it.getParcelableExtra("vodModel")
                // A missing position defaults to 0, the start of the VOD.
                vodPositionMs = it.getIntExtra("vodPosition", 0)
                requestedQuality = it.getStringExtra("quality_name")
                audioAdsContext = it.getParcelableExtra("parcelableAudioAdsContext")
                lastCommercialId = it.getStringExtra("lastCommercialId")
                viewDelegate = BackgroundAudioPlayerViewDelegate(this)
                channelModel?.let(channelModelUpdater::pushUpdate)

                // Copies every extra of the start intent into the injected bundle before the
                // presenters are set up.
                it.extras?.let(bundle::putAll)

                streamModel?.let { model ->
                    adsPlayerPresenterLazy.get().apply {
                        registerForLifecycleEvents(this)
                        nielsenPresenter = nielsenS2SPresenterLazy.get().apply {
                            enabled = true
                        }
                        nielsenPresenter?.let {
                            it.setPlayerTracker(playerTracker)
                        }
                        // Measurement and video-play tracking are turned off on the presenter
                        // itself; Nielsen is driven by this service's play/pause handling instead.
                        shouldTrackAudienceMeasurement(false)
                        setPlayerType(VideoRequestPlayerType.BACKGROUND_AUDIO)
                        setShouldTrackVideoPlay(false)
                        viewDelegate?.let {
                            attachViewDelegate(
                                it,
                                BackgroundPlayerSizeProvider()
                            )
                        }
                        // The requested quality is set before initialisation so the stream loads
                        // with it.
                        currentPlaybackQuality = requestedQuality
                        setAudioOnlyMode(true)
                        initializeWithStreamModel(model)
                        disposable.add(
                            stateObservable.async().ofType(StreamPlayerState.Loaded::class.java).safeSubscribe {
                                play()
                            }
                        )
                        playerPresenter = this

                        // Ad events are only bound for users in the experiment's on group; the
                        // metadata observer comes from the same Lazy instance configured above.
                        if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AUDIO_ADS_BACKGROUND)) {
                            adsCoordinatorPresenter.bindPlayerAdEvents(
                                adsPlayerPresenterLazy.get().playerMetadataObserver(),
                                audioAdsContext,
                                lastCommercialId,
                                this
                            )
                        }
                    }
                }

                // If the intent carries both a stream and a VOD, both branches run and
                // playerPresenter ends up as the VOD presenter.
                vodModel?.let { vodModel ->
                    vodPlayerPresenterLazy.get().apply {
                        registerForLifecycleEvents(this)
                        setPlayerType(VideoRequestPlayerType.BACKGROUND_AUDIO)
                        sessionId?.let { setPlaybackSessionId(it) }
                        setShouldTrackVideoPlay(false)
                        viewDelegate?.let {
                            attachViewDelegate(
                                it,
                                BackgroundPlayerSizeProvider()
                            )
                        }
                        // A VOD starts at vodPositionMs and plays at once, without waiting for a
                        // loaded state.
                        init(vodModel, vodPositionMs, requestedQuality)
                        setAudioOnlyMode(true)
                        play()
                        playerPresenter = this

                    }
                }

                // With neither a stream nor a VOD the service stops and returns early, skipping
                // the notification update and action handling.
                if (streamModel == null && vodModel == null) {
                    stopSelf() // don't start if stream is null and vod is null
                    return START_NOT_STICKY
                }
            }

            // Rebuilt now that the channel name and game are known.
            buildAndStartNotification()

            if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AUDIO_ADS_BACKGROUND)) {
                adsCoordinatorPresenter.handleNotificationAction(action)
            }

            // On the first start the action is also handled, after the player has been set up.
            when (action) {
                "tv.twitch.android.media.action.toggleplayback" -> {
                    // Sends the opposite of the current state; isPlaying itself only changes when
                    // the controller emits the change back.
                    if (isPlaying) {
                        playPauseEventDispatcher.pushEvent(PlayPauseCommandController.PlayPauseChange.Pause)
                    } else {
                        playPauseEventDispatcher.pushEvent(PlayPauseCommandController.PlayPauseChange.Play)
                    }
                }
                "tv.twitch.android.media.action.stop" -> {
                    // Measurement ends before stopping, because stopNotification stops the player
                    // and the service.
                    nielsenPresenter?.onStreamEnd()
                    stopNotification()
                }
                "tv.twitch.android.media.action.launchapp" -> startActivity(createReturnToMainActivityIntent())
                "tv.twitch.android.media.action.audiobecomingnoisy" -> {
                    // Pausing through the play/pause dispatcher keeps measurement and VOD state in
                    // step, and the notification shows the play icon after the output becomes noisy.
                    if (isPlaying) {
                        // Only pauses when playing, so a noisy-output event while paused does not
                        // resume playback.
                        playPauseEventDispatcher.pushEvent(PlayPauseCommandController.PlayPauseChange.Pause)
                    }
                    buildAndStartNotification()
                }
            }
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancels any pending bitmap request without interrupting one already running.
        bitmapFutureTarget?.cancel(false)
        disposable.clear()
        // Removes the notification by id 2, the same id startForeground uses.
        removeNotification()
        unregisterReceiver(commandReceiver)
        // The coordinator is made inactive before being destroyed.
        adsCoordinatorPresenter.onInactive()
        adsCoordinatorPresenter.onDestroy()
        super.onDestroy()
    }

    private fun buildNotification() {
        // With no channel model the title is an empty string.
        val channelName = channelModel?.internationalDisplayName(this) ?: ""
        val streamTitle: CharSequence = stringFormatter.get().playingGameWithTitleCase(
            this,
            channelModel?.game ?: "",
            true
        )

        // Both broadcast intents use request code 0; their different actions keep the
        // PendingIntents separate.
        val pauseIntent = Intent("tv.twitch.android.media.action.toggleplayback").let {
            it.setPackage(packageName)
            getPendingIntentForBroadcast(this, 0, it, 0)
        }

        val stopButton = Intent("tv.twitch.android.media.action.stop").let {
            it.setPackage(packageName)
            getPendingIntentForBroadcast(this, 0, it, 0)
        }

        val mainActivityIntent = Intent("tv.twitch.android.media.action.launchapp").let {
            it.setPackage(packageName)
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent for this action take the newest
            // intent.
            getPendingIntentForBroadcast(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The compact view shows actions 0 and 1, the play/pause and close buttons in the order
        // they are added; the play/pause icon follows isPlaying.
        notification = NotificationCompat.Builder(this, PushNotificationChannel.ONGOING_CHANNEL_ID.id)
            .setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only)
            .setContentTitle(channelName)
            .setContentText(streamTitle)
            .setContentIntent(mainActivityIntent)
            .addAction(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow,
                "",
                pauseIntent
            )
            .addAction(
                R.drawable.ic_close,
                "",
                stopButton
            )
            .setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0, 1)
            )
            .setOngoing(true)
            .setShowWhen(false)
            .setChannelId(PushNotificationChannel.ONGOING_CHANNEL_ID.id)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    private fun buildAndStartNotification() {
        buildNotification()
        // Reposting under the same id 2 replaces the previous notification rather than adding
        // another.
        startForeground(2, notification)
    }

    private fun removeNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(2)
    }

    private fun stopNotification() {
        // Stops whichever player was set up, then stops the service, so onDestroy runs and calls
        // the coordinator's onDestroy a second time.
        playerPresenter?.stop()
        adsCoordinatorPresenter.onDestroy()
        stopSelf()
    }

    /**
     * Button clicked to get back to the main activity and to the stream that is being watched.
     *
     * @return Intent: to return to the main activity.
     */
    private fun createReturnToMainActivityIntent(): Intent {
        return PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(applicationContext).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // mark the new Main Activity as the current destination in the Router
            putExtra("destinationOrdinal", Destinations.Stream.ordinal)
            // The VOD id and the current position (the start position until the player reads one)
            // let the main activity reopen the same video.
            vodModel?.let {
                putExtra("vodId", it.id)
                // A player position above 0 wins; for example a position of 0 with a start
                // position of 90000 sends 90000.
                putExtra("vodPosition", playerPresenter?.currentPositionInMs?.takeIf { it > 0 } ?: vodPositionMs)
            }
            streamModel?.let {
                // The channel name and id, with forceLaunchPlayer, let the main activity open the
                // live stream again.
                putExtra("streamName", it.channelName)
                putExtra("channelId", it.channelId)
                putExtra("forceLaunchPlayer", true)
            }
            putExtra("fromBackgroundAudio", true)
            // Sent even when sessionId is null.
            putExtra("playbackSessionId", sessionId)
        }
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object
}
