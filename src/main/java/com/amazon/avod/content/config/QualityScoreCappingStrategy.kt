/*
 * Maps a configuration string onto a quality score capping choice.
 */
package com.amazon.avod.content.config

import com.amazon.avod.util.DLog

enum class QualityScoreCappingStrategy {

    /**
     * Default strategy, returned when a value cannot be mapped.
     */
    NO_QUALITY_SCORE,

    MAX_QUALITY_SCORE,

    IDEAL_QUALITY_SCORE;

    companion object {
        /**
         * valueOf needs the exact constant name, so "max_quality_score" fails. Null and unknown
         * names both give NO_QUALITY_SCORE, and only an unknown name logs a warning.
         */
        fun lookupQualityScoreCappingStrategy(value: String?): QualityScoreCappingStrategy {
            try {
                value?.let {
                    return valueOf(value)
                }
            } catch (e: Throwable) {
                DLog.warnf("Unable to map $value string to QualityScoreCappingStrategy enum, returning default")
            }
            return NO_QUALITY_SCORE
        }
    }
}
