package com.amazon.avod.session

import com.amazon.avod.metrics.pmet.EnumeratedCounterMetricTemplate
import com.amazon.avod.metrics.pmet.MetricParameter
import com.amazon.avod.metrics.pmet.internal.MetricNameTemplate
import com.amazon.avod.metrics.pmet.internal.ValidatedCounterMetric
import com.google.common.collect.ImmutableList

/**
 * Metrics related to the SessionId.
 */
enum class SessionIdMetrics : EnumeratedCounterMetricTemplate {
    /** Emitted when the sessionId is different than the last recorded sessionId. */
    SESSION_ID_CHANGED(MetricNameTemplate(Constants.METRIC_PREFIX + "IdChanged:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the sessionId is the same as the last recorded sessionId. */
    SESSION_ID_NOT_CHANGED(MetricNameTemplate(Constants.METRIC_PREFIX + "IdNotChanged:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the emitted sessionId does not match the reporting sessionId. */
    SESSION_ID_DIFFERENT_WEBVIEW(MetricNameTemplate(Constants.METRIC_PREFIX + "IdDifferentWebView:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the emitted sessionId matches the reporting sessionId. */
    SESSION_ID_NOT_DIFFERENT_WEBVIEW(MetricNameTemplate(Constants.METRIC_PREFIX + "IdNotDifferentWebView:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the session id retrieval starts. */
    SESSION_ID_RETRIEVAL_STARTED(MetricNameTemplate(Constants.METRIC_PREFIX + "RetrievalStarted:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the session id retrieval is successful. */
    SESSION_ID_RETRIEVAL_SUCCESS(MetricNameTemplate(Constants.METRIC_PREFIX + "RetrievalSuccess:", ImmutableList.of(RetrieverType::class.java))),

    /** Emitted when the session id retrieval failed. */
    SESSION_ID_RETRIEVAL_FAILURE(MetricNameTemplate(Constants.METRIC_PREFIX + "RetrievalFailure:", ImmutableList.of(RetrieverType::class.java)));

    private val nameTemplate: MetricNameTemplate

    constructor(nameTemplate: MetricNameTemplate) {
        this.nameTemplate = nameTemplate
    }

    override fun format(nameParameters: ImmutableList<MetricParameter>,
                        valueParameters: ImmutableList<ImmutableList<MetricParameter>>): ValidatedCounterMetric {
        // Every counter from this enum has the fixed value label "SESSION_ID" and ignores
        // valueParameters. Only the RetrieverType name parameter tells two emissions of the same
        // counter apart.
        return ValidatedCounterMetric(nameTemplate.format(nameParameters), EnumeratedCounterMetricTemplate.COUNTER_ONLY) { "SESSION_ID" }
    }

    /**
     * Constants related to SessionIdMetrics
     */
    internal object Constants {
        /**
         * This prefix is shared by every entry, so changing it renames all seven counters at once.
         */
        const val METRIC_PREFIX = "SessionId:"
    }

    enum class RetrieverType : MetricParameter {
        THIRD_PARTY,

        DCM,

        QA_HOOKS,

        NO_OP;

        /**
         * The reported parameter is the constant's own name, so renaming a RetrieverType constant
         * renames the emitted metric.
         */
        override fun toReportableString(): String {
            return name
        }
    }
}
