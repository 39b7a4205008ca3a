package app.game

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale

/** The player's country, and the navigation of a screen. */
object GlobalHub {
    /** The country code of the SIM, or else of the locale. */
    @JvmStatic
    fun obtainConfigValue(context: Context): String? {
        // The cast is nullable because the service can be absent. An empty SIM country also falls
        // back to the locale, whose country may itself be empty.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
    }

    /** Throws IllegalStateException when [fragment] is not in a navigation host. */
    @JvmStatic
    fun get(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
