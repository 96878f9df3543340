/*
 * Robolectric tests that run the privacy screen plugin through Cordova's PluginManager and the
 * blockers against one real activity window. They check that a pause adds a single cover view to
 * the decor view and a resume removes it, how the toggle and always-on secure-flag blockers
 * differ, and how blocker names are parsed.
 */
package org.torvanix.privacyscreen

import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.appcompat.app.AppCompatActivity
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.PluginEntry
import org.apache.cordova.PluginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyScreenPluginTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun cordovaStartsPluginThatCoversWindowWhilePaused() {
        // The true onload flag makes init() create the plugin at once, so it receives the later
        // pause and resume calls.
        val entry = PluginEntry("PrivacyScreen", PrivacyScreenPlugin::class.java.name, true)
        val pluginManager = PluginManager(CordovaWebViewImpl(null), CordovaInterfaceImpl(activity), listOf(entry))
        pluginManager.init()
        val decorView = activity.window.decorView as ViewGroup
        val children = decorView.childCount
        pluginManager.onPause(false)
        // A second pause must not stack another cover, so the child count grows by exactly one.
        pluginManager.onPause(false)
        assertEquals(children + 1, decorView.childCount)
        assertEquals(1, (decorView.getChildAt(children) as ViewGroup).childCount)
        pluginManager.onResume(false)
        assertEquals(children, decorView.childCount)
    }

    @Test
    fun toggleClearsSecureFlagOnResumeAndAllTheTimeKeepsIt() {
        // Reads the flags on each call, masked so the result is either FLAG_SECURE or 0.
        val secure = { activity.window.attributes.flags and FLAG_SECURE }
        val toggle = ToggleSecureFlagBlocker(activity)
        toggle.onEnableBlocker()
        assertEquals(FLAG_SECURE, secure())
        toggle.onDisableBlocker()
        assertEquals(0, secure())
        val allTheTime = SecureFlagBlocker(activity)
        // The flag was cleared just before, so this proves the constructor alone sets it.
        assertEquals(FLAG_SECURE, secure())
        allTheTime.apply { onEnableBlocker(); onDisableBlocker() }
        assertEquals(FLAG_SECURE, secure())
    }

    @Test
    fun blockerTypeReadsTheFourNamesAndFallsBackToNone() {
        BlockerType.values().forEach { assertEquals(it, BlockerType.getBlockerType(it.name)) }
        // An unknown name falls back to NONE instead of failing.
        assertEquals(BlockerType.NONE, BlockerType.getBlockerType("SCREEN"))
    }
}
