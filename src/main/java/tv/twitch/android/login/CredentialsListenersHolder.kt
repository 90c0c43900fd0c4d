/*
 * Fans credential and hint results out to every registered CredentialsListener. Listeners register
 * and deregister themselves, and each notify method calls the matching callback on each listener
 * present during iteration, in no fixed order. A lazily built shared instance is available through
 * getInstance.
 */
package tv.twitch.android.login

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CredentialsListenersHolder {

    /**
     * The set is backed by a concurrent map, so adding a listener twice keeps one entry. Listeners
     * may also be added or removed while a notification is iterating without throwing.
     */
    private val credentialsListeners = Collections.newSetFromMap(ConcurrentHashMap<CredentialsListener, Boolean>())

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            CredentialsListenersHolder()
        }

        fun getInstance(): CredentialsListenersHolder {
            return instance
        }
    }

    fun registerCredentialListener(listener: CredentialsListener) {
        credentialsListeners.add(listener)
    }

    fun deregisterCredentialListener(listener: CredentialsListener) {
        credentialsListeners.remove(listener)
    }

    fun notifyCredentialsRetrieved(username: String, password: String) {
        credentialsListeners.forEach { it.onCredentialsRetrieved(username, password) }
    }

    fun notifyCredentialsFailed() {
        credentialsListeners.forEach { it.onCredentialsFailed() }
    }

    fun notifyCredentialsExited() {
        credentialsListeners.forEach { it.onCredentialsExited() }
    }

    fun notifyPhoneNumberHintRetrieved(phoneNumber: String) {
        credentialsListeners.forEach { it.onPhoneNumberHintRetrieved(phoneNumber) }
    }

    fun notifyEmailHintRetrieved(email: String) {
        credentialsListeners.forEach { it.onEmailHintRetrieved(email) }
    }
}
