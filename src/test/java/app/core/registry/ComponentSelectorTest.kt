package app.core.registry

import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import container.ComponentContainer
import registrations.Dependency
import registrations.SetRegistry
import org.junit.Assert.*
import org.junit.Test

class ComponentSelectorTest {
    @Test
    fun srgbTransferFunctions() {
        val encode = ComponentSelector(6)
        val decode = ComponentSelector(7)
        assertEquals(0.21404114048223255, decode.b(0.5), 1e-12)
        assertEquals(-0.21404114048223255, decode.b(-0.5), 1e-12)
        assertEquals(0.0030959752321981426, decode.b(0.04), 1e-15)
        assertEquals(0.48452920448170694, encode.b(0.2), 1e-12)
        assertEquals(0.02584, encode.b(0.002), 1e-15)
        assertEquals(1.0, encode.b(1.0), 1e-12)
        for (x in listOf(0.001, 0.1, 0.7)) assertEquals(x, decode.b(encode.b(x)), 1e-12)
        assertEquals(0.3, ComponentSelector(0).b(0.3), 0.0)
    }

    @Test
    fun factoriesByType() {
        val keys = ArrayList<Class<*>>()
        val container = ComponentContainer { keys += it.type; mutableSetOf<Any>("v1") }
        val transport = listOf(1, 2, 3).map { (ComponentSelector(it).create(container) as TransportRegistrar).factory }
        assertEquals(listOf("c", "b", "a"), transport)
        val sessions = listOf(25, 26, 27, 28, 5).map { (ComponentSelector(it).create(container) as FirebaseSessionsRegistrar).factory }
        assertEquals(listOf("f", "e", "d", "c", "a"), sessions)
        assertSame(container, (ComponentSelector(9).create(container) as FirebaseInstallationsRegistrar).container)
        val first = ComponentSelector(20).create(container) as SetRegistry
        val second = ComponentSelector(20).create(container) as SetRegistry
        assertEquals(listOf(Dependency::class.java, Dependency::class.java), keys)
        assertEquals(setOf("v1"), first.versions)
        assertSame(first.registrar, second.registrar)
        assertTrue(first.registrar.registrations.isEmpty())
    }

    @Test
    fun filtersAndFlags() {
        assertFalse(ComponentSelector(10).accept(""))
        assertTrue(ComponentSelector(10).accept("a"))
        assertTrue(ComponentSelector(11).accept(""))
        assertFalse(ComponentSelector(0).accept(""))
        assertTrue(ComponentSelector(4).isFlagEnabled)
        assertFalse(ComponentSelector(5).isFlagEnabled)
    }
}
