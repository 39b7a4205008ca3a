/*
 * Handles a tap on a child image by reporting the click with its row position, then opening the
 * CTA URL as an ACTION_VIEW intent.
 */
package app.carousel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.torvivia.widget.ad.CarouselAdChildItem

/**
 * Bir çocuk ImageView tıklandığında tıklamayı bildirip ilgili CTA URL'ini
 * tarayıcı/uygulama intent'i ile açan listener.
 */
internal class CarouselItemClickListener(
    private val childItem: CarouselAdChildItem?,
    private val onAdClick: (position: Int, url: String) -> Unit,
    private val position: Int,
    private val holder: CarouselChildViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null child or a blank CTA URL makes the tap do nothing, not even report.
        val ctaUrl = childItem?.getCtaUrl()?.takeIf { it.isNotBlank() } ?: return
        onAdClick(position, ctaUrl)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl))
        val context = holder.itemView.context
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.ad_not_launch), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
