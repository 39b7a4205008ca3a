package databinding

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.ads.AdView
import com.torvivia.widget.ad.CarouselAdView

/** View binding of fragment_game. */
class FragmentGameBinding(
    @JvmField val root: LinearLayout,
    @JvmField val composeView: ComposeView,
    @JvmField val carouselAdView: CarouselAdView,
    @JvmField val adView: AdView,
)
