package org.torvanix.privacyscreen

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

internal class SecureFlagBlocker(private val activity: AppCompatActivity) : Blocker {

    init {
        activity.enableFlagSecure(true)
    }

    override fun onEnableBlocker() {
        activity.enableFlagSecure(true)
    }

    /**
     * The flag is set when the blocker is created and never cleared, so it stays set after resume.
     */
    override fun onDisableBlocker() {
        // NoOp
    }

}

// Sets or clears FLAG_SECURE on the activity window
internal fun AppCompatActivity.enableFlagSecure(enable: Boolean) {
    val secureFlag = WindowManager.LayoutParams.FLAG_SECURE
    if (enable) {
        // Passing the flag as both value and mask sets only that bit and leaves other window flags
        // as they are.
        window.setFlags(secureFlag, secureFlag)
        return
    }
    window.clearFlags(secureFlag)
}
