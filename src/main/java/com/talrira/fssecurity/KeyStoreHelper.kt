/*
 * Finds or creates an AES key under an alias in the Android keystore and shares the transformation
 * string with CryptoHelper, so the cipher and the key's allowed modes agree.
 */
package com.talrira.fssecurity

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreHelper {

    companion object {

        private const val KEYSTORE = "AndroidKeyStore"
        private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
        private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
        const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"

        fun getSecretKey(keyAlias: String): SecretKey {
            val keyStore = KeyStore.getInstance(KEYSTORE)
            // AndroidKeyStore has to be loaded, with no stream, before its entries can be read.
            keyStore.load(null)

            // A missing alias gives null, and an entry that is not a secret key fails the safe
            // cast; both lead to generating a new key.
            return (keyStore.getEntry(keyAlias, null) as? KeyStore.SecretKeyEntry)?.secretKey
                ?: generateSecretKey(keyAlias)
        }

        private fun generateSecretKey(keyAlias: String): SecretKey {
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setRandomizedEncryptionRequired(true)
                .build()

            val keyGenerator = KeyGenerator.getInstance(ALGORITHM, KEYSTORE)
            keyGenerator.init(keyGenParameterSpec)
            return keyGenerator.generateKey()
        }
    }
}
