/*
 * Wraps a 256-bit AES key with an RSA key pair and uses it to encrypt and decrypt text in CBC mode
 * as Base64. Either generateKey or loadKeys must run first, since both fill the lateinit key, IV
 * and wrapped-key fields that the other methods read. generateKey wraps the new key with the
 * public key, and loadKeys unwraps a stored one with the private key. Every encrypt and decrypt
 * call uses the single IV held in the field.
 */
package app.keyed

import android.util.Base64
import app.config.Defaults
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesSecureStore(private val keyPair: KeyPairHolder) : KeyedValue {
    private lateinit var aesKey: SecretKeySpec
    private lateinit var iv: ByteArray
    private lateinit var encodedKey: String

    companion object {
        const val aesAlgorithm = "AES"
    }

    override fun getKey(): String {
        return encodedKey
    }

    override fun encrypt(text: String): String {
        // The result is Base64 of the ciphertext, so decrypt needs this same key and the stored IV
        // to reverse it.
        val cipher = createCipher("AES/CBC/PKCS5PADDING", Cipher.ENCRYPT_MODE, aesKey, true)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Defaults.charset)), Base64.DEFAULT)
    }

    override fun decrypt(text: String): String {
        val decodedBytes = Base64.decode(text, Base64.DEFAULT)
        val decrypted = createCipher("AES/CBC/PKCS5PADDING", Cipher.DECRYPT_MODE, aesKey, true).doFinal(decodedBytes)
        return String(decrypted, Defaults.charset)
    }

    override fun getEncodedIv(): String {
        return Base64.encodeToString(iv, Base64.DEFAULT)
    }

    fun loadKeys(aes: String, iv: String) {
        val encryptedKey = Base64.decode(aes, Base64.DEFAULT)
        // RSA is initialised without an IV, so this works before the iv field has been set.
        val decrypted = createCipher("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, keyPair.privateKey, false).doFinal(encryptedKey)

        // The wrapped Base64 form is kept as given, so getKey returns exactly what was loaded.
        encodedKey = aes
        aesKey = SecretKeySpec(decrypted, 0, decrypted.size, aesAlgorithm)
        this.iv = Base64.decode(iv, Base64.DEFAULT)
    }

    override fun generateKey() {
        val keyGenerator = KeyGenerator.getInstance(aesAlgorithm)
        keyGenerator.init(256)
        val secretKey = keyGenerator.generateKey()

        val keyBytes = secretKey.encoded
        val wrappedKey = createCipher("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, keyPair.publicKey, false).doFinal(keyBytes)

        encodedKey = Base64.encodeToString(wrappedKey, Base64.DEFAULT)
        aesKey = SecretKeySpec(keyBytes, 0, keyBytes.size, aesAlgorithm)
        // The IV comes from a cipher initialised without one, so the provider picks it, and
        // reading the unset iv field is avoided.
        iv = createCipher("AES/CBC/PKCS5PADDING", Cipher.ENCRYPT_MODE, aesKey, false).iv
    }

    /**
     * When useIv is true, the cipher reads the iv field, which must already be initialised.
     */
    private fun createCipher(transformation: String, mode: Int, key: Key, useIv: Boolean): Cipher {
        return Cipher.getInstance(transformation).apply {
            if (useIv) {
                init(mode, key, IvParameterSpec(this@AesSecureStore.iv))
            } else {
                init(mode, key)
            }
        }
    }
}
