/*
 * Shows QA staff a screen describing a caught error, or just logs it when the screen is turned off
 * in shared preferences. start builds an intent carrying the stack trace, the message and, if any
 * throwable in the cause chain is a QaGqlErrorHolder, its query, errors and response, then
 * launches the activity in a new task. The activity reads those extras back through getters, binds
 * them to views in onStart and hides the GQL views that got no extra. The share button joins the
 * non-blank fields into one plain-text send intent.
 */
package tv.twitch.android.core.crashreporter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tv.twitch.android.core.crash.reporter.R
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.android.util.UiTestUtil

class QaErrorActivity : AppCompatActivity(0) {
    companion object {
        /**
         * These keys are shared by start, which writes the extras, and the getters, which read
         * them, so both sides must keep the same key.
         */
        private const val ERROR_MESSAGE_EXTRA = "Message"
        private const val GQL_QUERY_EXTRA = "GqlQuery"
        private const val GQL_ERRORS_EXTRA = "GqlErrors"
        private const val GQL_RESPONSE_EXTRA = "GqlResponse"
        private const val STACK_TRACE_EXTRA = "StackTrace"

        /*
         * If enabled, show a QaErrorActivity with the given error.
         * Otherwise, log the error and return.
         */
        fun start(context: Context, throwable: Throwable, message: String) {
            // isEnabled defaults to true, so the screen appears unless setEnabled(false) was
            // stored earlier.
            if (!isEnabled(context)) {
                Logger.e("Skipping QAErrorActivity (disabled) with error", throwable)
                return
            }

            val parent = QaErrorActivity::class.java

            val intent = Intent(context, parent).apply {
                putExtra(STACK_TRACE_EXTRA, ThrowableUtil.getStackTraceAsString(throwable))
                putExtra(ERROR_MESSAGE_EXTRA, message)

                // GQL extras are only put when a holder is found; otherwise the getters return
                // null and onStart hides those views.
                findQaGqlErrorHolder(throwable)?.also { gqlErrorHolder ->
                    putExtra(GQL_QUERY_EXTRA, gqlErrorHolder.query)
                    putExtra(GQL_ERRORS_EXTRA, gqlErrorHolder.errors)
                    putExtra(GQL_RESPONSE_EXTRA, gqlErrorHolder.responseString)
                    Logger.e("GQL Error detected - \n" +
                            "\n" +
                            "Message: $message\n" +
                            "Errors: ${gqlErrorHolder.errors}\n" +
                            "Query: ${gqlErrorHolder.query}\n" +
                            "\n" +
                            "response:\n" +
                            gqlErrorHolder.responseString)
                }
            }

            // The intent and the GQL log are already built by now, but under UI tests the error
            // goes back up to the caller and nothing is launched.
            if (UiTestUtil.isRunningUiTests(context)) {
                // Let the test app crash when running UI tests
                throw throwable
            }

            Logger.e("Launching QAErrorActivity with error: $message", throwable)
            // The context passed in may not be an Activity, and starting an activity from such a
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private const val QA_ERROR_SHARED_PREFS = "QaErrorActivity"
        private const val PREF_QA_ERROR_ACTIVITY_ENABLED = "QaErrorActivityEnabled"

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(QA_ERROR_SHARED_PREFS, Context.MODE_PRIVATE)
        }

        @SuppressLint("ApplySharedPref")
        fun setEnabled(context: Context, enabled: Boolean) {
            // commit writes synchronously and returns the result; the lint suppression allows this
            // instead of apply.
            getSharedPreferences(context).edit()
                .putBoolean(PREF_QA_ERROR_ACTIVITY_ENABLED, enabled)
                .commit()
        }

        fun isEnabled(context: Context): Boolean {
            val sharedPreferences = getSharedPreferences(context)
            return sharedPreferences.getBoolean(PREF_QA_ERROR_ACTIVITY_ENABLED, true)
        }

        /**
         * Returns the first holder on the chain, starting with e itself; e.g. RuntimeException
         * caused by IOException caused by a holder yields that holder, and a chain with none
         * yields null.
         */
        private tailrec fun findQaGqlErrorHolder(e: Throwable): QaGqlErrorHolder? {
            return when {
                e is QaGqlErrorHolder -> e
                // The elvis re-checks cause because the property is read twice and smart casts do
                // not apply to it.
                e.cause != null -> findQaGqlErrorHolder(e.cause ?: return null)
                else -> null
            }
        }
    }

    private lateinit var messageTextView: TextView
    private lateinit var queryTextView: TextView
    private lateinit var errorsTextView: TextView
    private lateinit var responseTextView: TextView
    private lateinit var stackTraceTextView: TextView

    /**
     * Each getter reads the current intent on every access; it is null when start did not put that
     * extra.
     */
    private val message: String? get() = intent?.getStringExtra(ERROR_MESSAGE_EXTRA)
    private val query: String? get() = intent?.getStringExtra(GQL_QUERY_EXTRA)
    private val errors: String? get() = intent?.getStringExtra(GQL_ERRORS_EXTRA)
    private val response: String? get() = intent?.getStringExtra(GQL_RESPONSE_EXTRA)
    private val stackTrace: String? get() = intent?.getStringExtra(STACK_TRACE_EXTRA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qa_error_activity)
        findViewById<Button>(R.id.qa_error_share_button).setOnClickListener {
            handleShare()
        }

        // The lateinit views are bound here so that onStart, which runs after onCreate, can fill
        // them.
        messageTextView = findViewById(R.id.qa_error_message)
        queryTextView = findViewById(R.id.qa_error_gql_query)
        errorsTextView = findViewById(R.id.qa_error_gql_errors)
        responseTextView = findViewById(R.id.qa_error_gql_response)
        stackTraceTextView = findViewById(R.id.qa_error_stack_trace)
    }

    override fun onStart() {
        super.onStart()
        messageTextView.text = message
        queryTextView.text = query
        // Only the GQL views are hidden when empty; the message and stack trace views stay visible
        // even when their text is null.
        queryTextView.visibility = if (query != null) View.VISIBLE else View.GONE
        errorsTextView.text = errors
        errorsTextView.visibility =  if (errors != null) View.VISIBLE else View.GONE
        responseTextView.text = response
        responseTextView.visibility = if (response != null) View.VISIBLE else View.GONE
        stackTraceTextView.text = stackTrace
    }

    private fun handleShare() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Null and blank fields are dropped before joining; e.g. message "Boom", no GQL data and
        // trace "T" give "Boom\n\nT".
        sendIntent.putExtra(Intent.EXTRA_TEXT, listOf(
            message,
            query,
            errors,
            response,
            stackTrace
        ).filter { !it.isNullOrBlank() }.joinToString("\n\n"))
        sendIntent.type = "text/plain"

        // A null chooser title leaves the title to the system.
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
