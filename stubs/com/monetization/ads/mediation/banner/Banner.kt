// Stand-ins for Yandex Mobile Ads internals (renamed): a static call that runs the given action holder.
package com.monetization.ads.mediation.banner

class d_2(val action: Runnable)

object e_2 {
    fun b(d: d_2) = d.action.run()
}
