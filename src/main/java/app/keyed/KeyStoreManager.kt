/*
 * Supplies an RSA key pair kept in the Android Keystore under a fixed alias. The pair is created
 * on the first call and reused on later ones. The keyPair property is computed once, when the
 * class is constructed, by calling loadOrCreateKeyPair.
 */
package app.keyed

import android.content.Context
import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.security.auth.x500.X500Principal

class KeyStoreManager(private val context: Context) {
    companion object {
        private const val rsaAlgorithm = "RSA"
    }


    private val keyAlias = "fsid_r_k"
    /**
     * This must come after keyAlias, because initialisers run in declaration order, and keyAlias
     * would be unset during the call otherwise.
     */
    private val keyPair = loadOrCreateKeyPair()

    fun loadOrCreateKeyPair(): KeyPairHolder {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        // On the first run, this builds a 2048-bit key valid from now until 50 years on. The
        // provider stores the pair under the alias, so later calls take the else branch.
        if (!keyStore.containsAlias(keyAlias)) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 50)

            val keyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyAlias)
                .setSubject(X500Principal("CN=myKey"))
                .setSerialNumber(BigInteger.valueOf(1337))
                .setStartDate(startDate.time)
                .setEndDate(endDate.time)
                .setKeySize(2048)
                .build()

            val keyPairGenerator = KeyPairGenerator.getInstance(rsaAlgorithm, "AndroidKeyStore").apply {
                initialize(keyPairGeneratorSpec)
            }

            val keyPair = keyPairGenerator.generateKeyPair()
            return KeyPairHolder(keyPair.public, keyPair.private)
        } else {
            // The public key is read from the certificate stored with the alias, and the private
            // key from its PrivateKeyEntry.
            val publicKey = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }.getCertificate(keyAlias).publicKey

            val privateKey = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry

            return KeyPairHolder(publicKey, privateKey.privateKey)
        }
    }
}
