/*
 * Wraps an OkHttp web socket behind the chat library's WebSocket interface and makes connect
 * block. The state is Disconnected, Connecting or Connected and is guarded by connectionLock.
 * SocketListener callbacks on OkHttp threads change it through updateConnectionState, which wakes
 * any waiting connect. Incoming text frames go into a PublishSubject that is exposed as a Flow of
 * strings, so frames that arrive while nothing is collecting are lost. send and disconnect act
 * only in the Connected state.
 */
package tv.twitch.android.sdk

import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.chat.library.websocket.ConnectResponseType
import tv.twitch.chat.library.websocket.DisconnectResponseType
import tv.twitch.chat.library.websocket.SendResponseType
import tv.twitch.chat.library.websocket.WebSocket

class SDKWebSocketImpl(private val url: String) : WebSocket {
	override fun connect(): ConnectResponseType {
		return Unit.let {
			synchronized(connectionLock) {
				when (state) {
					State.Disconnected -> {
						try {
							// A fresh OkHttpClient is created on each connect attempt from
							// Disconnected.
							val client = OkHttpClient()
							val request = Request.Builder()
								.url(url)
								.build()

							val listener = SocketListener()

							client.newWebSocket(request, listener)
							updateConnectionState(State.Connecting)
							// The monitor is reentrant, so this recursive call takes the lock
							// again, lands in the Connecting branch and waits there.
							connect()
						} catch (exception: Exception) {
							Logger.d("Unable to connect to web socket ${exception.message}")
							ConnectResponseType.ConnectError
						}
					}
					State.Connecting -> {
						// wait releases connectionLock so that listener callbacks can change the
						// state. The loop covers spurious wakeups.
						while (state == State.Connecting) connectionLock.wait()
						// onFailure sets Disconnected, which ends the wait and gives ConnectError.
						if (state is State.Connected) ConnectResponseType.Success else ConnectResponseType.ConnectError
					}

					is State.Connected -> ConnectResponseType.Success
				}
			}
		}
	}

	private val connectionLock = Object()
	private var state : State = State.Disconnected
	private fun updateConnectionState(newState : State ) {
		synchronized(connectionLock) {
			state = newState
			// notifyAll wakes every caller that is blocked in connect's Connecting branch.
			connectionLock.notifyAll()
		}
	}

	private val messageHandler : PublishSubject<WebSocketMessage> = PublishSubject.create()

	override fun observeSocketMessages(): Flow<String> = messageHandler.asFlow().map { it.content }

	override fun disconnect(): DisconnectResponseType {
		return synchronized(connectionLock){
			when (state) {
				State.Disconnected -> DisconnectResponseType.Success
				// A disconnect during the handshake is refused, not cancelled.
				State.Connecting -> DisconnectResponseType.DisconnectError
				is State.Connected -> {
					// The state is not changed here; it changes only when a listener callback
					// reports the socket closed or failed.
					try {
						Logger.d(LogTag.SDK_WEBSOCKET, "web socket disconnect requested: $url")
						(state as State.Connected).webSocket.cancel()
						DisconnectResponseType.Success
					} catch (exception : Exception) {
						Logger.d("Something went wrong trying to disconnect from web socket ${exception.message}")
						DisconnectResponseType.DisconnectError }
				}
			}
		}
	}

	override fun send(message: String): SendResponseType {
		return synchronized(connectionLock){
			when (state) {
				State.Disconnected,
				State.Connecting -> { SendResponseType.SendError }

				is State.Connected -> {
					try {
						// OkHttp's send returns false when the frame cannot be queued, for example
						// when the socket is closing.
						if (((state) as State.Connected).webSocket.send(message)) SendResponseType.Success else {
							Logger.d("Failed to send message")
							SendResponseType.SendError
						}
					} catch (exception: Exception) {
						Logger.d("Failed to send message : ${exception.message}")
						SendResponseType.SendError
					}
				}
			}
		}
	}

	sealed class State {
		object Disconnected : State()
		object Connecting : State()
		data class Connected(val webSocket : okhttp3.WebSocket) : State()
	}

	data class WebSocketMessage(val content : String)

	inner class SocketListener : WebSocketListener() {
		override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
			super.onOpen(webSocket, response)
			updateConnectionState(State.Connected(webSocket))
		}

		override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
			// Answering with normal close code 1000 completes the closing handshake, and onClosed
			// then sets Disconnected.
			webSocket.close(1000, null)
		}

		override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
			super.onClosed(webSocket, code, reason)
			updateConnectionState(State.Disconnected)
		}

		override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
			super.onMessage(webSocket, text)
			messageHandler.onNext(WebSocketMessage(text))
		}

		/**
		 * Failures during the handshake and after it both return to Disconnected, which also
		 * releases a blocked connect.
		 */
		override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
			super.onFailure(webSocket, t, response)
			updateConnectionState(State.Disconnected)
			Logger.d("Error : ${t.message}")
		}
	}
}
