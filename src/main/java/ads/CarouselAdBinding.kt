package ads

import app.carousel.CarouselAdCallback
import com.google.android.gms.ads.AdView
import databinding.FragmentGameBinding
import java.lang.ref.WeakReference
import tracking.AnalyticsTracker

/**
 * The game screen's carousel listener: logs through the screen's analytics and, when the carousel
 * has nothing to show, swaps in the fallback banner. Views are held weakly so the listener does not
 * outlive the fragment's view.
 */
class CarouselAdBinding(
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val viewHolderRef: WeakReference<FragmentGameBinding>,
    @JvmField val adRef: WeakReference<AdView?>,
) : CarouselAdCallback
