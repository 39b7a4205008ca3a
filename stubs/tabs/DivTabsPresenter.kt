// Stand-in for DivKit's DivTabsBinder default tab title style.
package tabs

import model.DivEdgeInsets
import model.DivTabsSettings
import model.DivUnit

object DivTabsPresenter {
    @JvmField
    val defaultSettings = DivTabsSettings(DivEdgeInsets({ 6L }, { 6L }), null, { 12L }, { DivUnit.SP }, { 0.0 })
}
