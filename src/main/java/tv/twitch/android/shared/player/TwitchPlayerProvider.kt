/*
 * Hands out one TwitchPlayer at a time, built by the player factory for the implementation of the
 * currently chosen PlayerType, and reuses it while that implementation stays the same. The use
 * methods only switch the chosen type. getTwitchPlayer then releases a held player whose
 * implementation differs and builds or reuses one. Each player handed out is recorded with its
 * source string in a map shared by all providers and removed again on release, so
 * clearLeftBehindPlayers can tear down and report any that remain. The public entry points assert
 * that they run on the main thread.
 */
package tv.twitch.android.shared.player

import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.models.player.PlayerType
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ThreadUtil

class TwitchPlayerProvider @Inject constructor(
    playerSelectionExperiment: PlayerSelectionExperiment,
    fabricUtil: FabricUtil,
    private val playerFactory: PlayerFactory
) {

    private val hlsPlayer: PlayerType = PlayerType.HlsPlayer
    val mp4Player: PlayerType = PlayerType.Mp4Player

    val fallbackPlayer: PlayerType = PlayerType.FallbackPlayer
    private val drmPlayer: PlayerType = PlayerType.DrmPlayer
    private val multiStreamPlayer: PlayerType = PlayerType.MultiStreamPlayer
    private val mp3Player: PlayerType = PlayerType.Mp3Player

    var playerType = hlsPlayer
        private set

    private var twitchPlayer: TwitchPlayer? = null

    /**
     * The experiment's implementation is written onto the HLS and MP4 types only. Players built
     * for those types use it, while the other types keep the implementation they already carry.
     */
    init {
        val playerImplementation = playerSelectionExperiment.playerImplementation
        hlsPlayer.implementation = playerImplementation
        mp4Player.implementation = playerImplementation

        fabricUtil.tagVideoBackend(playerImplementation.toString())
    }

    val playerImplementation: PlayerImplementation
        get() = playerType.implementation

    fun useFallbackPlayer() {
        this.playerType = fallbackPlayer
    }

    fun useMp4Player() {
        this.playerType = mp4Player
    }

    fun useDrmPlayer() {
        this.playerType = drmPlayer
    }

    fun useMultiStreamPlayer() {
        this.playerType = multiStreamPlayer
    }

    fun useAdPlayer() {
        this.playerType = mp4Player
    }

    fun useAudioAdPlayer() {
        this.playerType = mp3Player
    }

    /**
     * Gets a [TwitchPlayer] configured for the current [PlayerType] set via
     * [useFallbackPlayer]/[useMp4Player].  [TwitchPlayer]s should be managed by
     * the [TwitchPlayerProvider], and released via [cleanup]
     */
    fun getTwitchPlayer(playerListener: TwitchPlayerListener, source: String): TwitchPlayer {
        ThreadUtil.assertOnMainThread("TwitchPlayerProvider has to be used on main thread!")

        // When no player is held, the left side is null, so this branch runs as well. The release
        // calls on a null player do nothing, and only the log line is written.
        if (twitchPlayer?.getPlayerImplementation() != playerType.implementation) {
            // If there's a previous instance that does need to be recreated
            // reset and release it to avoid instances leaking.
            preformResetAndRelease(source)
        }

        val player = twitchPlayer ?: playerFactory.getPlayer(playerType.implementation)
        // The map is created lazily here because clearLeftBehindPlayers sets it back to null.
        playerInstancesMap = playerInstancesMap ?: mutableMapOf()
        playerInstancesMap?.put(player, source)
        this.twitchPlayer = player

        Logger.i("[$source] created a player instance.")

        this.twitchPlayer?.attachListener(playerListener)

        return this.twitchPlayer ?: throw IllegalStateException()
    }

    /**
     * Releases and resets the [TwitchPlayer] to be used by a new view.
     */
    fun cleanup(source: String) {
        ThreadUtil.assertOnMainThread("TwitchPlayerProvider has to be used on main thread!")

        preformResetAndRelease(source)
        resetPlayerType()
    }

    fun reset() {
        ThreadUtil.assertOnMainThread("TwitchPlayerProvider has to be used on main thread!")

        // Unlike cleanup, this stops and detaches the player but neither tears it down nor drops
        // the reference, so a later getTwitchPlayer can reuse it.
        resetPlayer(twitchPlayer)
        resetPlayerType()
    }

    private fun preformResetAndRelease(source: String) {
        resetAndReleasePlayer(twitchPlayer)
        playerInstancesMap?.remove(twitchPlayer)

        twitchPlayer = null
        Logger.i("[$source] released a player instance.")
    }

    private fun resetPlayerType() {
        // Only the DRM type survives this reset. For example, after useMp4Player the type returns
        // to HLS, while after useDrmPlayer it stays DRM.
        playerType = if (playerType != drmPlayer) hlsPlayer else drmPlayer
    }

    companion object {

        /**
         * Held in the companion, so it is shared by every provider instance. It maps each
         * handed-out player to the source string that requested it.
         */
        private var playerInstancesMap: MutableMap<TwitchPlayer, String>? = null

        /**
         * Resets and releases any twitchPlayer instances that could have been left behind
         */
        @JvmStatic
        fun clearLeftBehindPlayers() {
            ThreadUtil.assertOnMainThread("TwitchPlayerProvider has to be used on main thread!")
            if (playerInstancesMap?.isEmpty() == false) {
                val leftoverPlayers = mutableMapOf<String, Int>()
                playerInstancesMap?.forEach { (player, source) ->
                    resetAndReleasePlayer(player)
                    // Tallies the leftover players per source. For example, two players from "a"
                    // and one from "b" produce the message part "a-2 b-1".
                    leftoverPlayers[source] = leftoverPlayers[source]?.inc() ?: 1
                }

                if (leftoverPlayers.isNotEmpty()) {
                    CrashReporterUtil.throwDebugAndLogProd(
                        IllegalStateException("Players leaked! ${leftoverPlayers.map { "${it.key}-${it.value}" }.joinToString(" ")}"),
                        R.string.player_instances_leaked_error
                    )
                }

                playerInstancesMap?.clear()
            }

            playerInstancesMap = null
        }

        private fun resetAndReleasePlayer(player: TwitchPlayer?) {
            resetPlayer(player)
            player?.teardownTwitchPlayer()
        }

        private fun resetPlayer(player: TwitchPlayer?) {
            player?.apply {
                stop()
                detachPlaybackView()
            }
        }
    }
}
