// Stand-in for an R8 holder of static helpers (androidx.tracing's label truncation, Compose's SemanticsConfiguration.getOrNull).
package measure

import semantics.SemanticsConfiguration
import semantics.SemanticsPropertyKey

object MeasurementHolder {
    fun traceLabel(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey): Any? = config.props[key]
}
