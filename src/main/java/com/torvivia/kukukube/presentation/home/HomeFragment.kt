/*
 * Hosts the home screen: it inflates a layout whose compose_view receives Compose content,
 * registers a back-press callback when attached, and once the view exists stamps the reminder
 * state's first-shown time and observes its countdown. The nullable binding exists only between
 * onCreateView and onDestroyView. Two lazily built state holders back the screen, one reached
 * through getHomeViewModel and one through a public field. The companion navigates from the home
 * destination toward suggestionInput with an isProMode flag. It also reads the other_app_link
 * remote-config string, trying activated values, then defaults, then an empty string.
 */
package com.torvivia.kukukube.presentation.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import common.AppRegistry
import com.torvivia.kukukube.R
import compose.ComposableLambda
import config.ConfigValueHandler
import databinding.FragmentHomeBinding
import extensions.FragmentExtensions
import fragment.BaseFragment
import tracking.AnalyticsTracker as HomeViewModel
import homestate.ReminderCallback
import livedata.ObserverAdapter
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBindings
import org.json.JSONException
import app.game.FragmentAccessor
import app.game.GameComposeBlock
import app.game.ViewModelFactory
import app.home.prompt.BackPressPromptCallback as BackPressCallback
import reminder.BackPressCallbackFactory
import app.home.prompt.PromptState as ReminderViewModel
import java.util.Calendar

class HomeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy alive between view instances.
     */
    private var binding: FragmentHomeBinding? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these delegates must be read from one
     * thread only, normally the main thread.
     */
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(2, this, FragmentAccessor(3, this))
    )

    @JvmField
    val reminderViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(3, this, FragmentAccessor(4, this))
    )

    private val backPressCallback = lazy(BackPressCallbackFactory(this, 0))

    /**
     * The first call creates the lazily built value before casting it.
     */
    fun getHomeViewModel(): HomeViewModel {
        return viewModel.value as HomeViewModel
    }

    override fun onViewCreated(view: View) {
        val reminderState = reminderViewModel.value as ReminderViewModel
        // -1 marks a time never recorded, and only that case is overwritten, so a later
        // onViewCreated on the same state object keeps the original timestamp.
        if (reminderState.lastShownTimeMillis == -1L) {
            reminderState.lastShownTimeMillis = Calendar.getInstance().timeInMillis
        }
        val countdownTimer = reminderState.countdownTimer
        // Scoped to viewLifecycleOwner rather than the fragment, so the observer belongs to this
        // view instance and a recreated view registers its own.
        countdownTimer.observe(this.viewLifecycleOwner, ObserverAdapter(3, ReminderCallback(1, this)))
    }

    /**
     * Opens prefix plus suffix as an ACTION_VIEW URI. Only ActivityNotFoundException, raised when
     * no app handles the URI, reaches onFailure; the IllegalStateException for a detached fragment
     * goes to the caller.
     */
    fun openUrl(uriPrefix: String, uriSuffix: String, onFailure: () -> Unit) {
        try {
            val intent: Intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    uriPrefix + uriSuffix
                )
            )
            val fragmentHost = context
            if (fragmentHost != null) {
                fragmentHost.startActivity(intent, null)
            } else {
                throw IllegalStateException("Fragment " + this + " not attached to Activity")
            }
        } catch (ex: ActivityNotFoundException) {
            onFailure.invoke()
        }
    }

    /**
     * The fragment is the callback's lifecycle owner, so the dispatcher enables it only while the
     * fragment is started and removes it on destroy; with no activity the callback is never added.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentActivity = activity
        if (componentActivity != null) {
            val onBackPressedDispatcher = componentActivity.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.addCallback(this, backPressCallback.value as BackPressCallback)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Binds by hand: the root must be a ConstraintLayout that contains compose_view, otherwise
        // creation fails with that resource name in the message.
        val composeView = ViewBindings.findChildViewById(view, R.id.compose_view) as ComposeView?
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        } else {
            binding = FragmentHomeBinding(
                view as ConstraintLayout,
                composeView,
            )
            composeView.setContent(ComposableLambda(-1505204634, GameComposeBlock(1, this), true))
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun navigateWithProMode(fragment: HomeFragment, isProMode: Boolean) {
            val navController = FragmentExtensions.findNavigationController(fragment)
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                if (currentDestination.id == R.id.home) {
                    val bundle = Bundle()
                    bundle.putBoolean("isProMode", isProMode)
                    val arrayDeque = navController.backQueue
                    // The action is resolved from the top back-stack entry, or from the graph
                    // itself when the stack is empty; neither present throws.
                    var destination =
                        if (arrayDeque.isEmpty()) navController.graph else arrayDeque.last().destination
                    if (destination == null) {
                        throw IllegalStateException(
                            "No current destination found. Ensure a navigation graph has been set for " + "NavController ${navController}."
                        )
                    }

                    // Used when the current destination has no matching action
                    var navOptions: NavOptions? = null
                    var action = destination.getAction(R.id.suggestionInput)
                    var id: Int = R.id.suggestionInput
                    var bundleCopy: Bundle? = null
                    // When the action exists, its target id, options and default arguments replace
                    // the bare id; otherwise suggestionInput is used directly as a destination id
                    // with no options.
                    if (action != null) {
                        val navigationExtra = action.defaultArguments
                        id = action.destinationId
                        navOptions = action.navOptions
                        bundleCopy = if (navigationExtra != null) {
                            Bundle().apply {
                                putAll(navigationExtra)
                            }
                        } else {
                            null
                        }
                    }

                    if (bundleCopy == null) bundleCopy = Bundle()
                    // Caller arguments are added after the action defaults, so isProMode wins:
                    // defaults {isProMode=false} plus a true argument yield true.
                    bundleCopy.putAll(bundle)

                    if (id == 0 && navOptions != null && (navOptions.popUpToId != -1 || navOptions.popUpToRoute != null)) {
                        // An action without a destination only pops the back stack
                        val inclusive = navOptions.isPopUpToInclusive()
                        val popRoute = navOptions.popUpToRoute
                        val popResult =
                            if (popRoute != null) navController.popBackStackToRoute(popRoute, inclusive, false)
                            else navController.popBackStackToId(navOptions.popUpToId, inclusive, false)

                        // Listeners are notified only when the pop actually removed entries; a
                        // popUpTo that matched nothing leaves the stack and listeners untouched.
                        if (popResult) {
                            navController.dispatchDestinationChanged()
                        }
                    } else {
                    if (id == 0) {
                        throw IllegalArgumentException(
                            "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
                        )
                    }
                        // A missing target throws, and the message names the action when one was
                        // found and only the destination otherwise.
                        val node = navController.findDestination(id, null)
                        if (node == null) {
                            val context = navController.context
                            val dest = NavDestination.getDisplayName(context, id)
                            if (action == null) {
                                throw IllegalArgumentException(
                                    "Navigation action/destination $dest cannot be found from " + "the current destination $destination"
                                )
                            } else {
                                throw IllegalArgumentException(
                                    "Navigation destination $dest referenced from " + "action ${
                                        NavDestination.getDisplayName(
                                            context,
                                            R.id.suggestionInput
                                        )
                                    } cannot be found from the current destination " + destination
                                )
                            }
                        }

                        // The merged bundle is never null here, so the target always receives
                        // isProMode.
                        navController.navigate(node, bundleCopy, navOptions)
                    }
                }
            }
        }

        @JvmStatic
        fun getOtherAppLink(): String {
            val configHandler = AppRegistry.getRemoteConfig().valueHandler
            val activeCache = configHandler.activeCache

            val key = "other_app_link"
            var otherAppLink: String?

            // Activated values take precedence over the defaults
            val activeData = activeCache.getCached()
            // getString throws JSONException for a missing key, which becomes null here so the
            // lookup falls through to the defaults.
            otherAppLink = activeData?.run {
                try {
                    configs.getString(key)
                } catch (e: JSONException) {
                    null
                }
            }
            if (otherAppLink != null) {
                // Listeners hear about the lookup only when the activated value is used; default
                // and missing results notify nobody.
                configHandler.notifyListeners(key, activeCache.getCached())
            } else {
                val defaultValue = configHandler.defaultCache.getCached()?.run {
                    try {
                        configs.getString(key)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (defaultValue != null) {
                    otherAppLink = defaultValue
                } else {
                    ConfigValueHandler.logMissingValue(key, "String")
                    otherAppLink = ""
                }
            }

            return otherAppLink
        }
    }
}
