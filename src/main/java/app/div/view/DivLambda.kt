/*
 * Packs many unrelated one-argument callbacks into one Function1 class. An integer branch set at
 * construction picks which body invoke runs, and up to three captured objects supply that body's
 * inputs. Each body casts the captures and the argument to the types it expects, so a DivLambda
 * must be built with the capture order its branch reads. Most branches re-evaluate expressions
 * through a Resolver and push the results into a view. Others walk layout nodes, drain a message
 * queue, scan a cursor or place a layout child. Branches 11 and 12 return values and the rest
 * return Unit.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.div.view

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.ads.vd

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import androidx.navigation.NavBackStackEntry
import callbacks.UndeliveredElementCallback
import common.AppRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import database.QueryHandle
import delivery.UndeliveredElements
import app.dispatch.TaskDispatcher
import draganddrop.DragAndDropNode
import droptarget.DropTargets
import events.DragEventHolder
import expression.ExpressionList
import expression.Resolver
import focusnode.FocusTarget
import fragment.Fragment
import gallery.DivGalleryAdapter
import items.DivItemUtils
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import listener.ListenerHolder
import model.DivAlignment
import model.DivBorder
import model.DivItemList
import model.DivPagerData
import model.DivStyleState
import model.DivTabsBlock
import model.DivTabsData
import model.DivTabsSettings
import model.DivUnit
import model.DivVerticalAlignment
import modifier.OffsetNode
import modifier.PaddingNode
import navigation.FragmentNavigator
import node.NodeUtils
import node.TraversableNode
import node.TraversalAction
import pager.DivPagerAdapter
import platform.ComposeOwnerView
import platform.DragAndDropManager
import queue.MessageQueue
import queue.PollFailure
import records.CursorRecord
import records.RecordStore
import relayout.RelayoutListener
import render.RenderContext
import scroll.PagerScrollListener
import store.CompletionCallback
import tabs.DivTabsPresenter
import views.DivFrameView
import views.DivLayoutView
import widget.DivBorderHolder
import widget.DivPagerContainer
import widget.DivPagerView
import widget.DivSeparatorView
import widget.DivTabsHost
import widget.DivTabsLayout
import widget.DivTabsRecycler

class DivLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Picks the invoke body. Values 0 to 17 have their own case, and any other value runs the
     * final padding-placement case.
     */
    @JvmField
    val branch: Int
    /**
     * The captured inputs, whose types depend on branch. invoke casts them at call time, so a
     * wrong capture fails only when the lambda runs.
     */
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?
    @JvmField
    val thirdCapture: Any?

    constructor(tabsData: DivTabsData?, unusedResolver: Resolver?, layout: DivTabsLayout?, resolver: Resolver?) : super(1) {
        // The resolver passed second is never stored. Branch 2 reads the layout from secondCapture
        // and the last resolver from thirdCapture.
        this.branch = 2
        this.firstCapture = tabsData
        this.secondCapture = layout
        this.thirdCapture = resolver
    }

    constructor(onComplete: CompletionCallback?, actor: vd?) : super(1) {
        // Builds the branch 15 close handler. The undelivered-element callback is fixed here as
        // secondCapture, and branch 15 calls it for each message left in the queue.
        this.branch = 15
        val onUndelivered = UndeliveredElementCallback.INSTANCE
        this.firstCapture = onComplete
        this.thirdCapture = actor
        this.secondCapture = onUndelivered
    }

    /**
     * The second parameter becomes thirdCapture and the third becomes secondCapture. A call whose
     * third argument is statically a Resolver picks the more specific constructor below instead,
     * which keeps the order.
     */
    constructor(first: Any?, third: Any?, second: Any?, branch: Int) : super(1) {
        this.branch = branch
        this.firstCapture = first
        this.thirdCapture = third
        this.secondCapture = second
    }

    constructor(first: Any?, second: Any?, resolver: Resolver?, branch: Int) : super(1) {
        this.branch = branch
        this.firstCapture = first
        this.secondCapture = second
        this.thirdCapture = resolver
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // value is read only by branches 6, 10, 11, 12, 15, 16, 17 and the default case.
        when (this.branch) {
            // Combines the evaluated horizontal and vertical alignment into one gravity for the
            // tabs layout. Branch 1 does the same for a separator view.
            0 -> {
                val styleState = firstCapture as DivStyleState
                val resolver = thirdCapture as Resolver
                val horizontal = styleState.alignmentHorizontal.evaluate(resolver)
                val vertical = styleState.alignmentVertical.evaluate(resolver) as DivVerticalAlignment
                val alignment = horizontal as DivAlignment
                (secondCapture as DivTabsLayout).setGravity(AppRegistry.toGravity(alignment, vertical))
                return Unit
            }

            1 -> {
                val styleState = firstCapture as DivStyleState
                val resolver = thirdCapture as Resolver
                val horizontal = styleState.alignmentHorizontal.evaluate(resolver)
                val vertical = styleState.alignmentVertical.evaluate(resolver) as DivVerticalAlignment
                val alignment = horizontal as DivAlignment
                (secondCapture as DivSeparatorView).setGravity(AppRegistry.toGravity(alignment, vertical))
                return Unit
            }

            2 -> {
                var drawable: Drawable? = null
                val tabsData = firstCapture as DivTabsData?
                val dividerStyle = tabsData?.dividerStyle
                val layout = secondCapture as DivTabsLayout
                // A null tabsData or divider style leaves drawable null, so setDividerDrawable
                // clears any divider set earlier.
                if (dividerStyle != null) {
                    val displayMetrics: DisplayMetrics = layout.resources.displayMetrics
                    drawable = AppRegistry.createDividerDrawable(dividerStyle, displayMetrics, thirdCapture as Resolver)
                }
                layout.setDividerDrawable(drawable)
                return Unit
            }

            3 -> {
                val pagerData = firstCapture as DivPagerData
                val resolver = thirdCapture as Resolver
                val longValue = (pagerData.spacing.evaluate(resolver) as Number).toLong()
                // clamp the long value into the int range
                val high = longValue shr 31
                // The shift is 0 or -1 exactly when the value fits in an Int. For 3000000000 it is
                // 1, so spacing becomes Int.MAX_VALUE. For -5 it is -1, so spacing stays -5.
                val spacing = if (high != 0L && high != -1L) {
                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    longValue.toInt()
                }
                val unit = pagerData.spacingUnit.evaluate(resolver) as DivUnit
                val pagerView = secondCapture as DivPagerView
                // The same clamped spacing feeds both the spacing call and the alpha call.
                AppRegistry.applySpacing(pagerView, spacing, unit)
                AppRegistry.applyAlpha(pagerView, (pagerData.alpha.evaluate(resolver) as Number).toDouble(), spacing)
                return Unit
            }

            4 -> {
                // Without an adapter nothing is recomputed. Otherwise DiffUtil compares the
                // adapter's current items with the freshly resolved list, dispatches the updates
                // to a TaskDispatcher built with kind 3 and the new list, and then refreshes the
                // adapter.
                val adapter = (firstCapture as DivTabsRecycler).adapter as DivGalleryAdapter?
                if (adapter != null) {
                    val resolver = (secondCapture as RenderContext).resolver
                    val list = DivItemUtils.collectItems(thirdCapture as DivItemList, resolver)
                    val callback = DiffCallback(adapter.items, list)
                    val dispatcher = TaskDispatcher(adapter, 3, list)
                    androidx.recyclerview.widget.DiffUtil.calculateDiff(callback).dispatchUpdatesTo(dispatcher)
                    adapter.refresh()
                }
                return Unit
            }

            5 -> {
                val container = firstCapture as DivPagerContainer
                val adapter = container.viewPager.adapter as DivPagerAdapter?
                if (adapter != null) {
                    val resolver = (secondCapture as RenderContext).resolver
                    adapter.setItems(DivItemUtils.collectItems(thirdCapture as DivItemList, resolver))
                }
                // After the items change, a pending item held by the scroll listener is restored.
                // Then the inner recycler scrolls to the container's current item, and a
                // RelayoutListener of kind 1 is attached to the view pager on every run.
                val itemsCountChange = container.pagerOnItemsCountChange
                if (itemsCountChange != null) {
                    val scrollListener = (itemsCountChange as ListenerHolder).listener as PagerScrollListener
                    val pendingItem = scrollListener.pendingItem
                    if (pendingItem != null) {
                        scrollListener.restore(pendingItem)
                    }
                }
                val recyclerView: RecyclerView? = container.recyclerView
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(container.currentItem)
                }
                container.viewPager.addOnLayoutChangeListener(RelayoutListener(1, container))
                return Unit
            }

            6 -> {
                val swipeEnabled = value as Boolean
                val divTabsAdapter = (firstCapture as DivTabsHost).divTabsAdapter
                if (divTabsAdapter != null) {
                    val lastIndex = (secondCapture as DivTabsBlock).items.size - 1
                    // With swipe enabled, the disabled set is empty. With swipe disabled, it holds
                    // every page index: three items give {0, 1, 2}, and no items give 0..-1, which
                    // is empty.
                    val set: Set<Int> = if (swipeEnabled) LinkedHashSet() else (0..lastIndex).toSet()
                    divTabsAdapter.pagerView.setDisabledScrollPages(set)
                }
                return Unit
            }

            7 -> {
                val tabsBlock = firstCapture as DivTabsBlock
                // Missing settings fall back to the presenter's defaults.
                val settings = tabsBlock.settings ?: DivTabsPresenter.defaultSettings
                val margins = settings.margins
                val resolver = thirdCapture as Resolver
                val offsetOverride = settings.offsetOverride
                // without an override the offset is scaled by 1.3
                val base = if (offsetOverride != null) {
                    (offsetOverride.evaluate(resolver) as Number).toLong()
                } else {
                    ((settings.offset.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The height sums the base offset, the top and bottom margins and the top and
                // bottom paddings, then converts to pixels. For example, an override of 12 with
                // margins 4 and 4 and paddings 2 and 2 gives 24. The scaled float path is
                // truncated toward zero by toLong.
                val withTopMargin = (margins.top.evaluate(resolver) as Number).toLong() + base
                val withMargins = (margins.bottom.evaluate(resolver) as Number).toLong() + withTopMargin
                val paddings = tabsBlock.paddings
                val withTopPadding = (paddings.top.evaluate(resolver) as Number).toLong() + withMargins
                val total = (paddings.bottom.evaluate(resolver) as Number).toLong() + withTopPadding
                val view: View = secondCapture as DivFrameView
                val displayMetrics: DisplayMetrics = view.resources.displayMetrics
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = AppRegistry.toPixels(total, displayMetrics)
                return Unit
            }

            8 -> {
                val settings = firstCapture as DivTabsSettings
                val offset = settings.offset
                val resolver = thirdCapture as Resolver
                val longValue = (offset.evaluate(resolver) as Number).toLong()
                // clamp the long value into the int range
                val high = longValue shr 31
                // Same clamp as branch 3. The clamped offset drives both spacing and alpha. The
                // override, if present, goes to applyOffset as a nullable Long together with the
                // offset unit.
                val clamped = if (high != 0L && high != -1L) {
                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    longValue.toInt()
                }
                val offsetUnit = settings.offsetUnit
                val unit = offsetUnit.evaluate(resolver) as DivUnit
                val layoutView = secondCapture as DivLayoutView
                AppRegistry.applySpacing(layoutView, clamped, unit)
                AppRegistry.applyAlpha(layoutView, (settings.ratio.evaluate(resolver) as Number).toDouble(), clamped)
                val offsetOverride = settings.offsetOverride
                AppRegistry.applyOffset(
                    layoutView,
                    if (offsetOverride != null) offsetOverride.evaluate(resolver) as Long? else null,
                    offsetUnit.evaluate(resolver) as DivUnit
                )
                return Unit
            }

            9 -> {
                // Re-applies the border and invalidates the holder's view so it is redrawn.
                val border = secondCapture as DivBorder
                val resolver = thirdCapture as Resolver
                val holder = firstCapture as DivBorderHolder
                holder.applyBorder(border, resolver)
                holder.view.invalidate()
                return Unit
            }

            10 -> {
                val navigator = firstCapture as FragmentNavigator
                val fragment = thirdCapture as Fragment
                // A fragment whose id is the first element of a pending entry gets no observer
                // here.
                val isPending = navigator.pendingEntries.any { it.first == fragment.mId }
                // An observer is added only when the argument is non-null, the fragment is not
                // pending, and its lifecycle is at least CREATED after markStarted. The observer
                // comes from the navigator's factory for the captured back-stack entry.
                if (value != null && !isPending) {
                    val holder = fragment.getLifecycle()
                    holder.markStarted()
                    val registry = holder.registry
                    if (registry.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val entry = secondCapture as NavBackStackEntry
                        registry.addObserver(navigator.observerFactory.invoke(entry))
                    }
                }
                return Unit
            }

            11 -> {
                // Acts as a traversal visitor. The first node that the owner's drag-and-drop
                // manager holds, and for which containsPosition is true at the drag event's x and
                // y, is written into the ObjectRef and cancels the walk. Every other node lets the
                // walk continue.
                val node = value as TraversableNode
                val dropTarget = node as DragAndDropNode
                val owner = NodeUtils.requireOwner(thirdCapture as DragAndDropNode) as ComposeOwnerView
                if ((owner.dragAndDropManager as DragAndDropManager).nodes.contains(dropTarget)) {
                    val event = (secondCapture as DragEventHolder).event as DragEvent
                    if (DropTargets.containsPosition(dropTarget, AppRegistry.toOffset(event.x, event.y))) {
                        (firstCapture as Ref.ObjectRef<Any?>).element = node
                        return TraversalAction.CancelTraversal
                    }
                }
                return TraversalAction.ContinueTraversal
            }

            12 -> {
                // Returns false when the target equals the captured first target. Throws when it
                // equals the value read from the third capture. Otherwise returns the captured
                // predicate's answer.
                val target = value as FocusTarget?
                if (target == firstCapture as FocusTarget?) {
                    return false
                }
                if (target == (thirdCapture as androidx.compose.ui.focus.a_2).f) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                return (secondCapture as Function1<Any?, Any?>).invoke(target) as Boolean
            }

            13 -> {
                // Calls the captured function with the third capture. A returned failure goes to
                // the coroutine context's exception handling instead of being thrown here.
                val failure = UndeliveredElements.callCatching(firstCapture as Function1<Any?, Any?>, thirdCapture, null)
                if (failure != null) {
                    handleCoroutineException(secondCapture as CoroutineContext, failure)
                }
                return Unit
            }

            14 -> {
                // Re-evaluates the expression list and passes the result to the captured callback.
                val list = (secondCapture as ExpressionList).evaluate(thirdCapture as Resolver)
                (firstCapture as Function1<Any?, Any?>).invoke(list)
                return Unit
            }

            15 -> {
                // The completion callback runs before the queue is closed with the same cause.
                val cause = value as Throwable?
                (firstCapture as Function1<Any?, Any?>).invoke(cause)
                val actor = thirdCapture as vd
                (actor.e as MessageQueue).close(false, cause)
                // hands every message still queued to the undelivered-element callback
                do {
                    // A PollFailure is treated as an empty poll. The loop stops at the first null
                    // or failure, handing each message polled before that, with the cause, to the
                    // undelivered callback.
                    var message: Any? = (actor.e as MessageQueue).poll()
                    var delivered: Unit? = null
                    if (message is PollFailure) {
                        message = null
                    }
                    if (message != null) {
                        (secondCapture as Function2<Any?, Any?, Any?>).invoke(message, cause)
                        delivered = Unit
                    }
                } while (delivered != null)
                return Unit
            }

            16 -> {
                val handle = value as QueryHandle
                val cursor: Cursor = handle.query()
                cursor.use {
                    // An empty cursor skips the loop. Each row becomes a CursorRecord, and ids of
                    // rows the predicate accepts go into the captured set. loaded is set after the
                    // predicate runs, and use closes the cursor even if the predicate throws.
                    if (cursor.count != 0 && cursor.moveToFirst()) {
                        do {
                            val record = CursorRecord(firstCapture as RecordStore, cursor)
                            if ((thirdCapture as Function1<Any?, Any?>).invoke(record) as Boolean) {
                                (secondCapture as MutableSet<Any?>).add(record.id)
                            }
                            record.loaded = true
                        } while (cursor.moveToNext())
                    }
                }
                return Unit
            }

            17 -> {
                val scope = value as PlacementScope
                val offsetNode = firstCapture as OffsetNode
                val placeable = thirdCapture as Placeable
                val measureScope = secondCapture as MeasureScope
                // Offsets are rounded to whole pixels by the measure scope. rtlAware chooses
                // placeRelative, otherwise place.
                if (offsetNode.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, measureScope.roundToPx(offsetNode.x), measureScope.roundToPx(offsetNode.y))
                } else {
                    PlacementScope.place(scope, placeable, measureScope.roundToPx(offsetNode.x), measureScope.roundToPx(offsetNode.y))
                }
                return Unit
            }

            else -> {
                // Runs for any branch not matched above. Places the captured placeable at the
                // start inset for the current layout direction and at the top inset, both rounded
                // to pixels.
                val scope = value as PlacementScope
                val paddingNode = secondCapture as PaddingNode
                val insets = paddingNode.insets
                val measureScope = thirdCapture as MeasureScope
                val start = measureScope.roundToPx(insets.startOffset(measureScope.layoutDirection))
                val top = measureScope.roundToPx(paddingNode.insets.topOffset())
                PlacementScope.place(scope, firstCapture as Placeable, start, top)
                return Unit
            }
        }
    }
}
