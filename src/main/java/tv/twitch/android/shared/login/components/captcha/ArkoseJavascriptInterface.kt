/*
 * Bridge that the captcha page calls into. returnToken completes a single-value subject with the
 * token, and watchCaptchaToken exposes that subject, so each subscriber gets that one token.
 * Status updates are only logged.
 */
package tv.twitch.android.shared.login.components.captcha

import android.webkit.JavascriptInterface

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import tv.twitch.android.shared.login.components.models.ArkoseModel
import tv.twitch.android.util.Logger

class ArkoseJavascriptInterface {

    private val tokenSubject = SingleSubject.create<ArkoseModel>()

    @JavascriptInterface
    fun returnToken(token: String) {
        Logger.d("Arkose captcha challenge complete!")
        tokenSubject.onSuccess(ArkoseModel(token))
    }

    @JavascriptInterface
    fun onArkoseStatusUpdated(status: String) {
        Logger.d("Arkose captcha status: ${status}")
    }

    fun watchCaptchaToken(): Single<ArkoseModel> {
        return tokenSubject
    }
}
