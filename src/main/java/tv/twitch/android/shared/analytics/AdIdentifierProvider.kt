package tv.twitch.android.shared.analytics

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.presenter.StateObserver

/**
 * The device's advertising identifier and whether the user restricted its use.
 *
 * The advertising-id service of the device's app store is outside code this build does not have,
 * so no identifier is ever known here: the state is "no identifier, usage restricted", which keeps
 * every ad-id consumer on its restricted path.
 */
@Singleton
class AdIdentifierProvider @Inject constructor() {

    data class AdIdentifier(
        val id: String?,
        val isUsageRestricted: Boolean
    )

    private val adIdentifierState = StateObserver<AdIdentifier>()

    @Volatile
    private var current: AdIdentifier = AdIdentifier(null, true)

    init {
        instance = this
        adIdentifierState.pushState(current)
    }

    /**
     * The identifier, or "" when none is known.
     */
    val adIdentifier: String
        get() = current.id ?: ""

    fun isAdIdentifierUsageRestricted(): Boolean = current.isUsageRestricted

    fun getCurrentAdItentifierState(): StateObserver<AdIdentifier> = adIdentifierState


    companion object {
        @Volatile
        private var instance: AdIdentifierProvider? = null

        @JvmStatic
        fun getInstance(): AdIdentifierProvider =
            instance ?: synchronized(this) { instance ?: AdIdentifierProvider() }
    }
}
