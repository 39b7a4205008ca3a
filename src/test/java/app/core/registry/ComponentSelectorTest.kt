/*
 * Tests ComponentSelector, whose int argument picks its behaviour. Some values make b() an sRGB
 * transfer function, and others make create(container) build a registrar object. The container
 * stub records every type it is asked for, so the test can show which selectors look up
 * dependencies.
 */
package app.core.registry

import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import container.ComponentContainer
import registrations.*
import org.junit.Assert.*
import org.junit.Test

class ComponentSelectorTest {
    @Test
    fun srgbTransferFunctions() {
        val encode = ComponentSelector(6)
        val decode = ComponentSelector(7)
        // Decoding 0.5 follows the sRGB curve ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.21404.
        assertEquals(0.21404114048223255, decode.b(0.5), 1e-12)
        // A negative input mirrors the sign of the positive result.
        assertEquals(-0.21404114048223255, decode.b(-0.5), 1e-12)
        // 0.04 is below the sRGB linear threshold, so the result is 0.04 / 12.92 ≈ 0.0030960.
        assertEquals(0.0030959752321981426, decode.b(0.04), 1e-15)
        // Encoding 0.2 gives 1.055 · 0.2^(1/2.4) − 0.055 ≈ 0.48453.
        assertEquals(0.48452920448170694, encode.b(0.2), 1e-12)
        // Encoding and then decoding returns each input within 1e-12, across both the linear and
        // the curved ranges.
        for (x in listOf(0.001, 0.1, 0.7, 1.0)) assertEquals(x, decode.b(encode.b(x)), 1e-12)
        // Selector 0 returns its input unchanged.
        assertEquals(0.3, ComponentSelector(0).b(0.3), 0.0)
    }

    @Test
    fun factoriesByType() {
        val keys = ArrayList<Class<*>>()
        // The container records each requested type and always answers with a set holding "v1".
        val c = ComponentContainer { keys += it.type; mutableSetOf<Any>("v1") }
        fun make(t: Int) = ComponentSelector(t).create(c)
        // Selectors 1, 2 and 3 give TransportRegistrar objects whose factory is "c", "b" and "a"
        // in that order.
        assertEquals(listOf("c", "b", "a"), (1..3).map { (make(it) as TransportRegistrar).factory })
        assertEquals(listOf("f", "e", "d", "c", "a"), listOf(25, 26, 27, 28, 5).map { (make(it) as FirebaseSessionsRegistrar).factory })
        assertSame(c, (make(9) as FirebaseInstallationsRegistrar).container)
        val first = make(20) as SetRegistry
        val second = make(20) as SetRegistry
        // Only the two selector-20 calls reach the container, and both ask for Dependency. The
        // earlier selectors make no lookup.
        assertEquals(listOf(Dependency::class.java, Dependency::class.java), keys)
        assertEquals(setOf("v1"), first.versions)
        // Both SetRegistry objects share a single registrar, and that registrar starts with no
        // registrations.
        assertSame(first.registrar, second.registrar)
        assertTrue(first.registrar.registrations.isEmpty())
    }
}
