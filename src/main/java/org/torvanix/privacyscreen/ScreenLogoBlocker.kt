/*
 * Covers the window with a view inflated once from the block_content layout. The view is added to
 * the window's decor view when the blocker is enabled and removed when it is disabled. All decor
 * view access goes through a helper that returns null unless the decor view is a ViewGroup. In
 * that case nothing is inflated, and both calls do nothing.
 */
package org.torvanix.privacyscreen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

internal class ScreenLogoBlocker(private val activity: AppCompatActivity) : Blocker {

    private var blockView: View?

    init {
        val packageName = activity.application.packageName
        val layout = activity.resources.getIdentifier("block_content", "layout", packageName)
        // With attachToRoot set to false, the view takes the decor view's layout params but is not
        // attached yet.
        blockView = whenDecorViewIsViewGroup { decorView -> activity.layoutInflater.inflate(layout, decorView, false) }
    }

    private fun <T>whenDecorViewIsViewGroup(action: (ViewGroup) -> T): T? {
        val decorView = activity.window.decorView
        if(decorView !is ViewGroup) {
            return null
        }
        return action(decorView)
    }

    override fun onEnableBlocker() {
        val toAdd = blockView ?: return
        // Checking the children first means repeated enables add the view only once, and a disable
        // without the view removes nothing.
        whenDecorViewIsViewGroup { decorView ->
            if(decorView.indexOfChild(toAdd) != VIEW_NOT_EXIST) {
                return@whenDecorViewIsViewGroup
            }
            decorView.addView(toAdd)
        }
    }

    override fun onDisableBlocker() {
        val toRemove = blockView ?: return
        whenDecorViewIsViewGroup { decorView ->
            if(decorView.indexOfChild(toRemove) == VIEW_NOT_EXIST) {
                return@whenDecorViewIsViewGroup
            }
            decorView.removeView(toRemove)
        }
    }

    companion object {
        private const val VIEW_NOT_EXIST = -1
    }
}
