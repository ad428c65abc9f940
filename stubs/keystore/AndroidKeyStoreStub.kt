// A stand-in for the device's Android Keystore, which Robolectric lacks: a JCA provider named
// "AndroidKeyStore" whose KeyStore keeps the AES keys that its KeyGenerator makes, in memory, under
// the alias given in the KeyGenParameterSpec. Tests and the start install it; main code is unchanged.
package stubs.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStub : Provider(NAME, "1.0", "in-memory stand-in for the Android Keystore") {
    private val secretKeys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    init {
        putService(Stub("KeyStore", NAME) { KeyStoreStub(secretKeys) })
        putService(Stub("KeyGenerator", "AES") { AesKeyGenerator(secretKeys) })
    }

    private inner class Stub(type: String, algorithm: String, val make: () -> Any) :
        Service(this, type, algorithm, "stubs.keystore.$type", null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /** Installs a fresh, empty keystore (as on a new device). */
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreStub())
        }
    }
}

private class AesKeyGenerator(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
    private var alias: String? = null
    /**
     * Keys come from the default AES provider and are always 256-bit, whatever key size the spec
     * asks for, and their bytes can be read through getEncoded, unlike keys held by the Android
     * Keystore.
     */
    private val aes = javax.crypto.KeyGenerator.getInstance("AES").apply { init(256) }

    // The spec is android.security.keystore.KeyGenParameterSpec; only its alias is kept.
    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        // Only the alias is read, so the spec's purposes, block modes and paddings are not
        // enforced, while the Android Keystore refuses any use a key was not created for.
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
    }

    override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
    override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
    override fun engineGenerateKey(): SecretKey = aes.generateKey().also { keys[checkNotNull(alias)] = it }
}

private class KeyStoreStub(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineContainsAlias(alias: String) = alias in keys
    override fun engineIsKeyEntry(alias: String) = alias in keys
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases() = Collections.enumeration(keys.keys.toList())
    override fun engineSize() = keys.size
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
        keys[alias] = key as SecretKey
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCreationDate(alias: String): Date? = null
}
