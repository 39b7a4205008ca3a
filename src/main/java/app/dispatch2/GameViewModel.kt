/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor's mode picks a branch
 * of run(), and target is cast to the type that branch expects. Branches load emoji font metadata
 * and report it to a callback, release a host view's children, apply pending state, restore
 * fragment view state, toggle an empty-state view, write a snapshot of keys, send text-change
 * events for semantics nodes, auto-scroll a RecyclerView back and forth, dispatch process
 * lifecycle events, recreate an activity, replay a hover-exit event, refresh accessibility
 * semantics and cancel a job. The instance keeps no state of its own, so any shared state lives in
 * the target and its locks.
 */
package app.dispatch2

import divview.DivHostView
import divview.VisibleViewsReporter

import app.div.view.KeysMapHolder

import fragment.HostFragment

import measure.MeasurementHolder

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.ads.S_2
import com.google.android.gms.internal.ads.Sg
import com.google.android.gms.internal.ads.Wg

import kotlinx.coroutines.Job

import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.impl.p0_2

import java.util.Collections
import java.util.HashMap

import composehost.AccessibilityBridge
import composehost.ComposeHostView
import composehost.NodeSnapshot
import composehost.NodeWithBounds

import widget.RelayoutView

import tasks.DeferredAction
import listview.EmptyStateBinder
import metadata.KeysMap
import fontdata.MetadataReader
import emoji.EmojiMetadata
import v4.ViewTrees
import pager.PendingStateApplier
import capture.ContentCaptureBridge
import semantics.SemanticsKeys
import styledtext.StyledText
import autoscroll.AutoScrollManager as AutoScroller
import runner.ActivityTask
import runner.PendingRunner
import recreate.ActivityRestarter
import recreate.RecreateCallbacks
import work.JobRunner
import actions.ActionTask

/**
 * mode and target must agree: each branch casts target with as, so a mismatched pair fails with
 * ClassCastException only when run() is called, not at construction.
 */
class GameViewModel(val mode: Int, val target: Any?) : Runnable {
    /**
     * Each call runs exactly one branch chosen by mode.
     */
    override fun run() {
        when (mode) {
            0 -> {
                run {
                    val loader = target as FontMetadataLoader
                    // Returns before fetching anything when no callback is registered; the
                    // callback is read again under the same lock at delivery time rather than
                    // reused from this check.
                    synchronized(loader.lock) {
                        if (loader.callback == null) return@run
                    }
                    var throwable: Throwable? = null
                    try {
                        val fontFamilyResult = loader.retrieveFontInfo()
                        val resultCode = fontFamilyResult.resultCode
                        // Any result code other than 0 ends at the throw below and is reported
                        // through onFailed with the code in the message; code 2 only takes and
                        // releases the lock first.
                        if (resultCode == 2) {
                            synchronized(loader.lock) {}
                        }
                        if (resultCode == 0) {
                            // The outer and inner Trace sections are each closed in finally
                            // blocks, so they stay balanced even when typeface creation, mmap or
                            // metadata parsing throws.
                            val metadataRepo = try {
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                                val context = loader.context
                                Trace.beginSection(MeasurementHolder.traceLabel("TypefaceCompat.createFromFontInfo"))
                                val typeface = try {
                                    TypefaceCompat.createFromFontInfo(context, null, arrayOf(fontFamilyResult), 0)
                                } finally {
                                    Trace.endSection()
                                }
                                val byteBuffer = TypefaceCompatUtil.mmap(loader.context, null, fontFamilyResult.uri)
                                // Both the mapped font file and the typeface are required; if
                                // either is missing, the RuntimeException goes to the catch below
                                // and becomes an onFailed call.
                                if (byteBuffer == null || typeface == null) {
                                    throw RuntimeException("Unable to open file.")
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                    EmojiMetadata(typeface, MetadataReader.read(byteBuffer))
                                } finally {
                                    Trace.endSection()
                                }
                            } finally {
                                Trace.endSection()
                            }
                            // The callback is read and called under the lock so both see the same
                            // value; a null callback means nobody is notified, yet cleanUp still
                            // runs.
                            synchronized(loader.lock) {
                                val callback = loader.callback
                                if (callback != null) callback.onLoaded(metadataRepo)
                            }
                            loader.cleanUp()
                            // Returning here skips the failure block, so on success onLoaded and
                            // cleanUp each run once.
                            return@run
                        }
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    catch (e: Throwable) {
                        throwable = e
                    }
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) callback.onFailed(throwable)
                    }
                    loader.cleanUp()
                }
                Unit
            }
            1 -> {
                val host = target as DivHostView
                var i = 0
                // childCount is read on every pass; each child is handed to the release visitor
                // before any view is removed, and removeAllViews runs only after the loop.
                while (i < host.childCount) {
                    val view: View? = host.getChildAt(i)
                    if (view != null) {
                        ViewTrees.release(host.`getReleaseViewVisitor$div_release`(), view)

                    } else {
                        // A null child at an index below childCount is treated as an out-of-range
                        // access.
                        throw IndexOutOfBoundsException()
                    }
                    i++
                }
                host.removeAllViews()
                Unit
            }
            2 -> {
                val reporter = target as VisibleViewsReporter
                val iterator = reporter.dispatcher.listeners.iterator()
                // Any registered listener fails here: its type is not available
                if (iterator.hasNext()) {
                    S_2.r(iterator.next())
                    throw NullPointerException()
                }
                // Reached only when the listener set is empty, since a listener ends the branch
                // with an exception first.
                reporter.pending = false
                Unit
            }
            3 -> {
                val applier = target as PendingStateApplier
                // State is applied with the flag true only while pending is set; pending is
                // cleared afterwards either way, so each setting of the flag leads to at most one
                // apply.
                if (applier.pending) {
                    applier.applyState(applier.state, true)
                }
                applier.pending = false
                Unit
            }
            4 -> {
                val fragment = target as HostFragment
                val owner = fragment.viewOwner
                owner.savedStateController.performRestore(fragment.savedViewState)
                // Clearing the saved state after restoring it keeps a later run from restoring the
                // same state again.
                fragment.savedViewState = null
                Unit
            }
            5 -> DeferredAction.execute(target as DeferredAction)
            6 -> {
                val binder = target as EmptyStateBinder
                // VISIBLE when the adapter has no items, GONE otherwise.
                binder.emptyView.visibility = if (binder.adapter.itemCount == 0) View.VISIBLE else View.GONE
                Unit
            }
            7 -> {
                val holder = target as KeysMapHolder
                holder.queuedWrite.set(null)
                var keys: Map<String, String>? = null
                synchronized(holder) {
                    // Only a marked reference is copied; the mark is reset to false while the
                    // holder lock is still held, so a second run that finds it unmarked writes
                    // nothing.
                    if (holder.keysRef.isMarked) {
                        val keysMap: KeysMap = holder.keysRef.reference
                        synchronized(keysMap) {
                            // The map is copied into a new HashMap under the map's own lock and
                            // wrapped read-only, so the write below works on a snapshot that later
                            // edits to keysMap cannot change.
                            keys = Collections.unmodifiableMap(
                                HashMap(
                                    keysMap.keys
                                )
                            )
                        }

                        val keysRef = holder.keysRef
                        keysRef.set(keysRef.reference, false)
                    }
                }
                val snapshot = keys
                // The store write happens after both locks are released; snapshot stays null when
                // nothing was marked, which skips the write.
                if (snapshot != null) {
                    val userMetadata = holder.owner
                    userMetadata.store.writeKeyData(userMetadata.sessionId, snapshot, holder.internal)
                }
            }
            8 -> {
                val capture = target as ContentCaptureBridge
                // When capture is disabled nothing runs, so previousNodes, previousRoot and
                // nodesInvalidated keep their old values.
                if (capture.isEnabled()) {
                    val hostView = capture.view
                    // Layout is forced first so the semantics tree read below reflects the latest
                    // measure pass; disappeared nodes are scanned before appeared ones, both
                    // against previousRoot.
                    hostView.measureAndLayout(true)
                    capture.scanDisappeared(hostView.semanticsOwner.rootNode(), capture.previousRoot)
                    capture.scanAppeared(hostView.semanticsOwner.rootNode(), capture.previousRoot)
                    val currentNodes = capture.currentNodes()
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // lastIndex is the index of the final metadata word to visit; a metadata array
                    // of size 0 or 1 gives a negative value and skips the loop.
                    val lastIndex = metadata.size - 2
                    val previousNodes = capture.previousNodes
                    // Each metadata word holds eight slot control bytes; a byte below 0x80 marks an occupied slot
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for the group
                                // equal to lastIndex: with group 3 and lastIndex 3, (0).inv() is
                                // -1, and its sign bit shifted down gives 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // The low byte of slots belongs to slot j; slots shifts right
                                    // by 8 after each slot to bring the next byte down.
                                    if ((slots and 0xffL) < 128L) {
                                        // Keys sit eight per metadata word, so slot j of group g
                                        // is at index g*8+j; for example, group 2 slot 5 is index
                                        // 21.
                                        val id = keys[(group shl 3) + j]
                                        val previousCopy = previousNodes.get(id)
                                        val currentEntry = currentNodes.get(id)
                                        val semanticsNode = currentEntry?.node
                                        // Every occupied key must have a node in currentNodes;
                                        // otherwise the branch ends with NullPointerException
                                        // after the helper call.
                                        if (semanticsNode == null) {
                                            com.bumptech.glide.e_2.I("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = semanticsNode.id
                                        val config = semanticsNode.config
                                        // A node with no earlier snapshot reports its current text
                                        // unconditionally, once for each text entry in its config.
                                        if (previousCopy == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = SemanticsKeys.textKey
                                                if (key == textKey) {
                                                    val list = config.props[textKey] as List<*>?
                                                    capture.sendTextChange(
                                                        nodeId,
                                                        (if (list != null) list.firstOrNull() as StyledText? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = SemanticsKeys.textKey
                                                if (key == textKey) {
                                                    // For a known node, the first text of the old and
                                                    // new configs is compared with equals, and only a
                                                    // difference is sent, so unchanged text produces no
                                                    // event.
                                                    val oldList = MeasurementHolder.getOrNull(previousCopy.config, textKey) as List<*>?
                                                    val oldText = if (oldList != null) {
                                                        oldList.firstOrNull() as StyledText?
                                                    } else {
                                                        null
                                                    }
                                                    val newList = config.props[textKey] as List<*>?
                                                    val newText = if (newList != null) {
                                                        newList.firstOrNull() as StyledText?
                                                    } else {
                                                        null
                                                    }
                                                    if (oldText != newText) {
                                                        capture.sendTextChange(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A count below 8 only occurs on the final group, so this ends the
                                // scan after that group's slots.
                                if (count != 8) {
                                    break
                                }
                            }
                            // Groups that fail the mask test are skipped, but the walk still stops
                            // once the group index reaches lastIndex.
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The second pass rebuilds previousNodes from scratch so the next run compares
                    // against this run's nodes; it walks the metadata with the same slot
                    // arithmetic as the first pass.
                    previousNodes.clear()
                    val nodes = capture.currentNodes()
                    val nodeKeys = nodes.keys
                    val nodeValues = nodes.values
                    val nodeMetadata = nodes.metadata
                    val lastNodeIndex = nodeMetadata.size - 2
                    if (lastNodeIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = nodeMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastNodeIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + j
                                        val id = nodeKeys[index]
                                        val entry = nodeValues[index] as NodeWithBounds
                                        // Keys and values share a slot index, and each snapshot
                                        // pairs the node with the node map current at this moment.
                                        previousNodes.set(id, NodeSnapshot(entry.node, capture.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastNodeIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // previousRoot and the invalidation flag are updated only after both passes,
                    // so the next run's disappear and appear scans start from this tree.
                    capture.previousRoot = NodeSnapshot(hostView.semanticsOwner.rootNode(), capture.currentNodes())
                    capture.nodesInvalidated = false
                }
                Unit
            }
            9 -> {
                val model = target as AutoScroller
                // The RecyclerView comes from a reference that can return null; with no view or no
                // adapter, the run does nothing and direction is unchanged.
                val recyclerView: RecyclerView? = model.recyclerViewRef.get()
                if (recyclerView != null && recyclerView.adapter != null) {
                    try {
                        // Scroll distance is the measured width minus inset, floored at 0: width
                        // 1080 and inset 120 give 960, while inset 1200 gives 0.
                        var distance = recyclerView.measuredWidth - model.inset
                        if (distance < 0) {
                            distance = 0
                        }
                        // Direction 1 scrolls forward until the list cannot move further right,
                        // then flips to -1 and scrolls back the same distance; -1 mirrors this, so
                        // the list moves back and forth between its ends.
                        if (model.direction == 1) {
                            if (recyclerView.canScrollHorizontally(1)) {
                                recyclerView.smoothScrollBy(distance, 0)
                            } else {
                                model.direction = -1
                                recyclerView.smoothScrollBy(-distance, 0)
                            }
                        } else if (recyclerView.canScrollHorizontally(-1)) {
                            recyclerView.smoothScrollBy(-distance, 0)
                        } else {
                            model.direction = 1
                            recyclerView.smoothScrollBy(distance, 0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        model.stopped = true
                        model.handler.value.removeCallbacks(model.scrollTask.value)
                    }
                }
                Unit
            }
            10 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop, in lifecycle order; each call may dispatch
                // nothing when the owner's own condition for it is not met.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") owner.dispatchPauseIfNeeded()
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") owner.dispatchStopIfNeeded()
                Unit
            }
            11 -> {
                val runner = target as PendingRunner
                // The task is cleared only after run returns, so a task that throws stays set.
                runner.task?.run()
                runner.task = null
            }
            12 -> ActivityTask.execute(target as ActivityTask)
            13 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            14 -> {
                val activity = target as Activity
                // A finishing activity is left alone; API 28 and above recreates directly.
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflective path needs the relaunch method; if it
                        // was not found, plain recreate is used instead.
                        val needsRelaunchCall = 26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= 27
                        val relaunchMethod = ActivityRestarter.relaunchMethod
                        if (needsRelaunchCall && relaunchMethod == null) {
                            activity.recreate()
                        } else {
                            // The reflective path runs only when at least one of the two stop
                            // methods was found; otherwise plain recreate is used.
                            if (ActivityRestarter.legacyStopMethod != null || ActivityRestarter.performStopMethod != null) {
                                try {
                                    // A null token or activity thread read from the activity falls
                                    // back to recreate and leaves the branch.
                                    val token =
                                        ActivityRestarter.tokenField[activity] ?: return activity.recreate()
                                    val activityThread =
                                        ActivityRestarter.mainThreadField[activity] ?: return activity.recreate()
                                    val application = activity.application
                                    val callbacks = RecreateCallbacks(activity)
                                    // The callbacks are registered before anything is posted or
                                    // relaunched, and a task built from the callbacks and token is
                                    // posted to the main handler ahead of the relaunch.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    ActivityRestarter.mainHandler.post(Sg(callbacks, 22, token))
                                    if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= 27) {
                                        try {
                                            // relaunchMethod is non-null here, because on API 26
                                            // and 27 the null case already took the plain recreate
                                            // branch above; the activity thread's method is
                                            // invoked with the token.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null, null,
                                                0, false,
                                                null, null,
                                                false, false
                                            )
                                        } finally {
                                            // Posting in finally queues the task built from the
                                            // application and callbacks whether or not the
                                            // relaunch call throws.
                                            ActivityRestarter.mainHandler.post(Wg(application, 24, callbacks))
                                        }
                                    } else {
                                        try {
                                            activity.recreate()
                                        } finally {
                                            ActivityRestarter.mainHandler.post(Wg(application, 24, callbacks))
                                        }
                                    }
                                }
                                catch (e: Throwable) {
                                    activity.recreate()
                                }
                            }
                            else activity.recreate()
                        }
                    }
                }
                Unit
            }
            15 -> (target as io.appmetrica.analytics.impl.e_2).a()
            16 -> h2_2.a(target as h2_2)
            17 -> m1_2.a(target as Array<Any?>)
            18 -> (target as m1_2).e()
            19 -> (target as p0_2).q()
            20 -> {
                val hostView = target as ComposeHostView
                // hoverExitReceived is reset before the checks, so it is false even when they
                // throw; a null previous event throws NullPointerException through the !!
                // operator.
                hostView.hoverExitReceived = false
                val previousEvent = hostView.previousMotionEvent!!
                // The stored event must still be a hover exit, and only then is it sent again
                // through the host view.
                if (previousEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.sendMotionEvent(previousEvent)
                Unit
            }
            21 -> {
                val bridge = target as AccessibilityBridge
                // Layout runs before the semantics check so the check sees up-to-date nodes; each
                // step has its own Trace section closed in finally.
                Trace.beginSection("measureAndLayout")
                try {
                    bridge.hostView.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    bridge.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // semanticsCheckPending is cleared only after both steps finish, so an exception
                // leaves it set.
                bridge.semanticsCheckPending = false
            }
            // A null target is allowed here; cancel is only called on a non-null Job.
            22 -> (target as Job?)?.cancel(null)
            23 -> (target as RelayoutView).requestLayout()
            else -> {
                // Every mode not matched above, including negative values and values over 23,
                // lands here: the runner is wrapped in a new ActionTask and handed to its own
                // executor.
                val runner = target as JobRunner
                val task = ActionTask(26, runner)
                runner.executor.execute(task)
            }
        }
    }
}
