/*
 * Launches MainActivity, lets the main looper settle, and walks the visible view tree into
 * indented lines of class names and text. It prints the tree and asserts that the "Play" and "Pro
 * mode" labels are present.
 */
package com.torvivia.kukukube

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvivia.kukukube.presentation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Starts the app as a launcher would and prints what the home screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work queued during startup before the tree is read.
        ShadowLooper.idleMainLooper()
        val lines = mutableListOf<String>()
        fun walk(view: View, depth: Int) {
            // Hidden views and their whole subtrees are skipped, so an invisible label does not
            // satisfy the assertions.
            if (view.visibility != View.VISIBLE) return
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            lines += "  ".repeat(depth) + view.javaClass.simpleName + text
            // Each nesting level adds two spaces of indent.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.findViewById<View>(android.R.id.content)!!, 0)
        println(lines.joinToString("\n"))
        assertTrue(lines.any { it.contains("\"Play\"") })
        assertTrue(lines.any { it.contains("\"Pro mode\"") })
    }
}
