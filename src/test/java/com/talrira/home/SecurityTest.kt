/*
 * Checks that secrets do not sit in storage as plain text and can still be recovered. FSSecurity's
 * ciphertext must decrypt only while it is initialised for the same package. An AesSecureStore
 * rebuilt from a reloaded key pair, plus the first store's key and IV, must read what the first
 * store wrote. After sign-in, the two shared-preference files must hold neither the access token
 * nor the e-mail.
 */
package com.talrira.home

import android.content.Context
import app.keyed.AesSecureStore
import app.keyed.KeyStoreManager
import com.talrira.fssecurity.FSSecurity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityTest : HomeTest() {

    @Test
    fun fsSecurityDecryptsWhatItEncryptedForItsPackageOnly() {
        FSSecurity.initialise("com.talrira.game")
        val encrypted = FSSecurity.encrypt("level 7")
        assertNotEquals("level 7", encrypted)
        assertEquals("level 7", FSSecurity.decrypt(encrypted))
        FSSecurity.initialise("com.talrira.other")
        // The same ciphertext must fail to decrypt once the package changes; any exception type
        // satisfies the assertion.
        assertThrows(Exception::class.java) { FSSecurity.decrypt(encrypted) }
    }

    @Test
    fun aesSecureStoreDecryptsWithTheKeysLoadedBack() {
        val keyPair = KeyStoreManager(activity).loadOrCreateKeyPair()
        val store = AesSecureStore(keyPair).apply { generateKey() }
        val encrypted = store.encrypt("token")
        val reloaded = AesSecureStore(KeyStoreManager(activity).loadOrCreateKeyPair())
        // The second store makes no key of its own; it can decrypt only after it has the first
        // store's key and IV.
        reloaded.loadKeys(store.key, store.encodedIv)
        assertEquals("token", reloaded.decrypt(encrypted))
    }

    @Test
    fun storedCredentialsAndAccountAreNotPlainText() {
        initialise()
        signIn()
        val token = FSHome.componentHolder.authRepository.credentials!!.accessToken
        val stored = listOf("fshome_credentials", "fshome_accounts").flatMap {
            activity.getSharedPreferences(it, Context.MODE_PRIVATE).all.values
        }.joinToString()
        assertFalse(stored.contains(token))
        assertFalse(stored.contains(EMAIL))
        // Initialising again must give back the same access token, so the stored, non-plain form
        // can still be read by the app.
        initialise()
        assertEquals(token, FSHome.componentHolder.authRepository.credentials!!.accessToken)
    }
}
