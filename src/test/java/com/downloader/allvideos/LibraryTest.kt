/*
 * Plain JUnit tests, without Robolectric, that cover two things. The first is id binding and key
 * equality from app.serial.ids. The second is NetworkLoader's adapter lookup when no adapter is
 * registered. Gen is a minimal TypeIdGenerator used for the canUseFor checks.
 */
package com.downloader.allvideos

import ads.mediation.callback.LoadCallback
import ads.mediation.error.AdapterError
import ads.mediation.network.*
import ads.sdk.core.*
import ads.sdk.core.config.NetworkConfig
import android.app.Activity
import app.serial.ids.*
import app.serial.ids.IdGenerator.IdKey
import org.junit.Assert.*
import org.junit.Test

/** Object ids (app.serial.ids) and the ad network loader's adapter lookup. */
class LibraryTest {

    /**
     * Returns itself from newForSerialization and forScope instead of a new generator. resolve
     * hands the id straight back, and keys pair _type with the given key and a null scope.
     */
    open class Gen(type: Class<*>) : TypeIdGenerator(type) {
        override fun newForSerialization(context: Any?): IdGenerator<Any> = this
        override fun forScope(scope: Class<*>?): IdGenerator<Any> = this
        override fun resolve(id: Any?): Any? = id
        override fun createKey(key: Any): IdKey = IdKey(_type, null, key)
    }

    /**
     * Same behavior as Gen, but a different class. canUseFor rejects it even for the same type, so
     * the generator's class counts as well as its type.
     */
    class OtherGen(type: Class<*>) : Gen(type)

    @Test fun secondBindOfAnIdThrows() {
        val resolver = MapIdResolver()
        val key = IdKey(String::class.java, null, "k")
        assertNull(resolver.resolve(key))
        resolver.bind(key, "first")
        /**
         * A second key that is equal but a new instance (same type, key and null scope) is
         * rejected. The message shows a null scope as NONE, and the first value stays bound.
         */
        val e = assertThrows(IllegalStateException::class.java) { resolver.bind(IdKey(String::class.java, null, "k"), "2nd") }
        assertEquals("Already had POJO for id (java.lang.String) [[ObjectId: key=k, type=java.lang.String, scope=NONE]]", e.message)
        assertEquals("first", resolver.resolve(key))
    }

    @Test fun idKeysEqualByKeyTypeAndScope() {
        // Builds keys that differ only in the argument given. The asserts below then show that
        // scope, type and key each take part in equality.
        fun key(scope: Class<*>?, type: Class<*> = String::class.java, k: String = "k") = IdKey(type, scope, k)
        assertEquals(key(null), key(null))
        assertEquals(key(null).hashCode(), key(null).hashCode())
        assertEquals(key(Int::class.java), key(Int::class.java))
        assertNotEquals(key(null), key(Int::class.java))
        assertNotEquals(key(Int::class.java), key(null))
        assertNotEquals(key(Int::class.java), key(Long::class.java))
        assertNotEquals(key(null), key(null, Any::class.java))
        assertNotEquals(key(null), key(null, k = "j"))
        // Comparing with null or with a plain string is false, even when the string equals the
        // key.
        assertFalse(key(null).equals(null) || key(null).equals("k"))
    }

    @Test fun generatorUsableForSameClassAndType() {
        assertTrue(Gen(String::class.java).canUseFor(Gen(String::class.java)))
        assertFalse(Gen(String::class.java).canUseFor(Gen(Int::class.java)))
        assertFalse(Gen(String::class.java).canUseFor(OtherGen(String::class.java)))
        // The map preserves values() order, so TriState's members map to true, false and null in
        // that order.
        assertEquals(listOf(true, false, null), TriState.values().map { it.toBoolean() })
    }

    @Test fun loaderWithoutRegisteredAdapterGetsNull() {
        // Uses a fresh AdUnit and NetworkConfig with no adapter registered, so the lookup yields
        // null.
        val loader = object : NetworkLoader<AdNetworkAdapter>(AdUnit(), NetworkConfig()) {
            override fun isReady(error: AdapterError?) = false
            override fun load(error: AdapterError?, activity: Activity?, loadCallback: LoadCallback?) {}
        }
        assertNull(loader.adapter)
    }
}
