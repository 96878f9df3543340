/*
 * Hooks the plugin calls: enable on pause, disable on resume.
 */
package org.torvanix.privacyscreen

interface Blocker {
    fun onEnableBlocker()
    fun onDisableBlocker()
}
