/*
 * Turns a string into Base64 text made of the IV plus the ciphertext, and back, using a cipher
 * built from KeyStoreHelper.TRANSFORMATION; decrypt only succeeds with the key encrypt used.
 */
package com.talrira.fssecurity

import android.util.Base64
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class CryptoHelper {

    companion object {

        fun encrypt(input: String, secretKey: SecretKey): String {
            val cipher = Cipher.getInstance(KeyStoreHelper.TRANSFORMATION)
            // No IV is given, so the cipher picks a random one, and equal inputs encrypt to
            // different outputs.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val encryptedBytes = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
            // The IV is stored in front of the ciphertext
            val concatenatedBytes = ByteArrayOutputStream(cipher.iv.size + encryptedBytes.size).apply {
                write(cipher.iv)
                write(encryptedBytes)
            }

            // For example, "hi" pads to one 16-byte block, so 16 IV bytes plus 16 ciphertext bytes
            // give 44 Base64 characters.
            return Base64.encodeToString(concatenatedBytes.toByteArray(), Base64.DEFAULT)
        }

        fun decrypt(input: String, secretKey: SecretKey): String {
            val decodedBytes = Base64.decode(input, Base64.DEFAULT)
            val cipher = Cipher.getInstance(KeyStoreHelper.TRANSFORMATION)
            // The first block holds the IV, the rest is the ciphertext
            val iv = decodedBytes.copyOfRange(0, cipher.blockSize)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            val decryptedBytes = cipher.doFinal(decodedBytes.copyOfRange(cipher.blockSize, decodedBytes.size))
            return String(decryptedBytes, Charsets.UTF_8)
        }
    }
}
