/*
 * Maps a configured string to a blocking strategy, with one constant per strategy plus NONE.
 */
package org.torvanix.privacyscreen

enum class BlockerType(private val stringValue: String) {

    NONE("NONE"),
    SCREEN_WITH_LOGO("SCREEN_WITH_LOGO"),
    SECURE_FLAG_TOGGLE("SECURE_FLAG_TOGGLE"),
    SECURE_FLAG_ALL_THE_TIME("SECURE_FLAG_ALL_THE_TIME");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unknown string, such as "secure", falls
         * back to NONE.
         */
        fun getBlockerType(stringValue: String): BlockerType {
            return values().firstOrNull { it.stringValue == stringValue } ?: NONE
        }
    }
}
