/*
 * Adapts a blocking InputStream to a non-blocking, recv-style receive call. When no data is
 * buffered, receive schedules one blocking read on the RxJava io scheduler and returns
 * EWOULDBLOCK. Later calls drain the bytes that read stored, and once all are taken the state
 * returns to Empty so the next call schedules another read. A sealed State guarded by stateLock
 * records where this cycle stands, while receivedBytesLock guards the shared byte array. Every
 * state change is appended to the optional history queue, and close moves to Closed and closes the
 * stream.
 */
package tv.twitch.android.sdk

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlin.reflect.KClass
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.android.util.Either
import tv.twitch.android.util.Either.Left
import tv.twitch.android.util.Either.Right

class SocketReceiver(
    capacity: Int,
    private val inputStream: InputStream,
    private val stateHistoryQueue: Queue<KClass<out State>>? = null
) : Closeable {
    private val receivedBytesLock = Any()
    /**
     * Holds the bytes of a single read, so capacity caps how many bytes one read can deliver; a
     * new read only starts after these are all consumed.
     */
    private val receivedBytes = ByteArray(capacity)
    /**
     * Grows by each successful read's count and is never reduced when bytes are consumed.
     */
    private val totalReceivedByteCountAtomicInteger = AtomicInteger()
    private val stateLock = Any()
    private var state: State = State.Empty

    init {
        stateHistoryQueue?.add(synchronized(stateLock) { state::class })
    }

    /**
     * Callers hold stateLock, so the history queue receives transitions in the order they happen.
     */
    private fun setState(state: State) {
        this.state = state
        stateHistoryQueue?.add(state::class)
    }

    fun getTotalReceivedByteCount(): Int = totalReceivedByteCountAtomicInteger.get()

    fun receive(outputBuffer: ByteArray, maxBytesToReceive: Int): Either<ErrorCode, Int> {
        val read = object : Runnable {
            override fun run() {
                try {
                    var shouldClosedSocket = false
                    // The blocking read runs outside stateLock, so receive and close can still run
                    // while it waits.
                    val numBytesRead = synchronized(receivedBytesLock) { inputStream.read(receivedBytes) }
                    synchronized(stateLock) {
                        // The read is only scheduled from Empty into Receiving, so a state in the
                        // first group means the cycle has been broken.
                        when (state) {
                            is State.Empty, is State.Available, is State.Failure -> {
                                throw IllegalStateException("Illegal State: $state")
                            }

                            is State.Receiving, is State.End -> {
                                // A result of -1 means end of stream, and End then makes every
                                // later receive return zero bytes.
                                if (numBytesRead == -1) {
                                    setState(State.End)
                                } else {
                                    totalReceivedByteCountAtomicInteger.addAndGet(numBytesRead)
                                    // For example, a read of 100 bytes gives Available(0, 100).
                                    setState(State.Available(0, numBytesRead))
                                }
                            }

                            is State.Closed -> {
                                // close ran during the read and already set Closed, so only the
                                // stream is closed here and the state stays Closed.
                                shouldClosedSocket = true
                            }
                        }
                    }
                    if (shouldClosedSocket) {
                        closeSocketWithoutLocking()
                    }
                } catch (e: IOException) {
                    synchronized(stateLock) {
                        when (state) {
                            is State.Empty, is State.Available, is State.Failure -> {
                                throw IllegalStateException("Illegal State: $state")
                            }

                            is State.Receiving, is State.End -> {
                                // close does nothing from Failure, which is why the stream is
                                // closed right after this.
                                setState(State.Failure(CoreErrorCode.TTV_EC_SOCKET_RECV_ERROR))
                            }

                            is State.Closed -> {
                                // Nothing to do in this case
                            }
                        }
                    }
                    closeSocketWithoutLocking()
                }
            }
        }
        synchronized(stateLock) {
            // Empty schedules another read and the caller gets EWOULDBLOCK. End returns zero
            // bytes, as recv does at end of stream.
            return when (state) {
                is State.End -> Right(0)
                is State.Empty -> {
                    setState(
                        State.Receiving(
                            disposable = Schedulers.io().scheduleDirect(read)
                        )
                    )
                    Left(CoreErrorCode.TTV_EC_SOCKET_EWOULDBLOCK)
                }
                is State.Receiving -> Left(CoreErrorCode.TTV_EC_SOCKET_EWOULDBLOCK)
                is State.Available -> {
                    // Example: from Available(0, 100) with a limit of 40, 40 bytes are copied, the
                    // state becomes Available(40, 100) and 40 is returned; a later call that
                    // reaches 100 returns the state to Empty.
                    val numBytesAvailable = (state as State.Available).endExclusive - (state as State.Available).start
                    val numBytesToCopy = min(numBytesAvailable, maxBytesToReceive)
                    synchronized(receivedBytesLock) {
                        // Copies always land at offset 0 of outputBuffer, whatever was consumed
                        // before.
                        System.arraycopy(
                            receivedBytes,
                            (state as State.Available).start,
                            outputBuffer,
                            0,
                            numBytesToCopy
                        )
                    }
                    val newState = if ((state as State.Available).start + numBytesToCopy == (state as State.Available).endExclusive) {
                        State.Empty
                    } else {
                        State.Available((state as State.Available).start + numBytesToCopy, (state as State.Available).endExclusive)
                    }
                    setState(newState)
                    Right(numBytesToCopy)
                }
                is State.Failure -> Left((state as State.Failure).errorCode)
                is State.Closed -> Left(CoreErrorCode.TTV_EC_SOCKET_ECONNABORTED)
            }
        }
    }

    /**
     * Failure and Closed have already closed the stream, so only the other states close it here.
     */
    override fun close() {
        val shouldCloseSocket = synchronized(stateLock) {
            when (state) {
                is State.Empty, is State.Receiving, is State.Available, is State.End -> {
                    setState(State.Closed)
                    true
                }

                is State.Failure -> false
                is State.Closed -> false
            }
        }
        if (shouldCloseSocket) {
            closeSocketWithoutLocking()
        }
    }

    /**
     * Runs outside stateLock and swallows IOException, since the stream is being discarded either
     * way.
     */
    private fun closeSocketWithoutLocking() {
        try {
            inputStream.close()
        } catch (e: IOException) {
            // nothing to do
        }
    }

    /**
     * Receiving keeps the scheduled read's Disposable; Available marks the unconsumed range of
     * receivedBytes.
     */
    sealed class State {
        object Empty : State()
        data class Receiving(val disposable: Disposable) : State()
        data class Available(val start: Int, val endExclusive: Int) : State()
        data class Failure(val errorCode: ErrorCode) : State()
        object End : State()
        object Closed : State()
    }
}
