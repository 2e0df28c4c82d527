// Stand-in for the device's "AndroidKeyStore" provider, which a plain JVM (Robolectric) lacks.
// The push connector keeps its web-push keys encrypted with an AES key it generates there.
// This provider holds such keys in memory: a KeyStore of secret keys and an AES KeyGenerator
// that stores each key under the alias of its KeyGenParameterSpec. Install it with install().
package org.unifiedpush.standin

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1", "In-memory stand-in for AndroidKeyStore") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null))
        putService(Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null))
    }

    /** Makes the provider available to KeyStore.getInstance and KeyGenerator.getInstance. */
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    /** Removes the provider and forgets every key. */
    fun uninstall() {
        Security.removeProvider(name)
        secretKeys.clear()
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            secretKeys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            secretKeys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            secretKeys[alias] = SecretKeySpec(key, "AES")
        }
        /**
         * Certificate entries are refused here, whereas the real AndroidKeyStore stores trusted
         * certificates under an alias.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * No creation date is kept, while the real provider returns the date each entry was
         * created.
         */
        override fun engineGetCreationDate(alias: String): Date? = null
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom) {
            this.random = random
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            random?.let { this.random = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom) = engineInit(random)

        override fun engineGenerateKey(): SecretKey {
            // Always 256-bit, since any key size in the KeyGenParameterSpec is ignored, while the
            // real provider honours it; the raw bytes also stay readable through getEncoded,
            // unlike real keystore keys.
            val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES")
            alias?.let { secretKeys[it] = key }
            return key
        }
    }
}
