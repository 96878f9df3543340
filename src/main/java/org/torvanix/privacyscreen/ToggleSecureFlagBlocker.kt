/*
 * Sets FLAG_SECURE on the window when enabled and clears it when disabled, so it applies only
 * while the app is paused.
 */
package org.torvanix.privacyscreen

import androidx.appcompat.app.AppCompatActivity

internal class ToggleSecureFlagBlocker(private val activity: AppCompatActivity) : Blocker {

    override fun onEnableBlocker() {
        activity.enableFlagSecure(true)
    }

    override fun onDisableBlocker() {
        activity.enableFlagSecure(false)
    }
}
