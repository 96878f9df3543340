/*
 * Chooses a privacy blocker when Cordova initializes the plugin, then switches it with the app's
 * lifecycle: enabled on pause and disabled on resume. The choice comes from the app's blocker_type
 * string resource, which is parsed into a BlockerType and mapped to a Blocker. That blocker is
 * held in one nullable field that both lifecycle callbacks use. With NONE, or with no activity,
 * the field stays null and the callbacks do nothing.
 */
package org.torvanix.privacyscreen

import androidx.appcompat.app.AppCompatActivity
import org.apache.cordova.CordovaInterface
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.CordovaWebView

class PrivacyScreenPlugin : CordovaPlugin() {

    private var contentBlocker: Blocker? = null

    override fun initialize(cordova: CordovaInterface?, webView: CordovaWebView?) {
        super.initialize(cordova, webView)
        // If cordova or its activity is null, initialization stops here and no blocker is created.
        val activity = cordova?.activity ?: return
        val blockerType = getBlockerType(activity)
        contentBlocker = getBlocker(activity, blockerType)
    }

    override fun onResume(multitasking: Boolean) {
        super.onResume(multitasking)
        contentBlocker?.onDisableBlocker()
    }

    override fun onPause(multitasking: Boolean) {
        super.onPause(multitasking)
        contentBlocker?.onEnableBlocker()
    }

    private fun getBlocker(activity: AppCompatActivity, type: BlockerType): Blocker? {
        return when(type) {
            BlockerType.NONE -> null
            BlockerType.SCREEN_WITH_LOGO -> ScreenLogoBlocker(activity)
            BlockerType.SECURE_FLAG_TOGGLE -> ToggleSecureFlagBlocker(activity)
            BlockerType.SECURE_FLAG_ALL_THE_TIME -> SecureFlagBlocker(activity)
        }
    }

    private fun getBlockerType(activity: AppCompatActivity): BlockerType {
        val packageName = activity.application.packageName
        // The resource is looked up by name at runtime in the app's own package, so the host app
        // supplies the value.
        val blockerTypeResId = activity.resources.getIdentifier("blocker_type", "string", packageName)
        val blockerTypeString = activity.getString(blockerTypeResId)
        return BlockerType.getBlockerType(blockerTypeString)
    }
}
