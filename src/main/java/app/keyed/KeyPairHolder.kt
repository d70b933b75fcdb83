/*
 * Holds an RSA public and private key together, with a toString printing both.
 */
package app.keyed

import java.security.PrivateKey
import java.security.PublicKey

data class KeyPairHolder(
    val publicKey: PublicKey,
    val privateKey: PrivateKey
) {
    override fun toString(): String {
        return "KeyPair(publicKey=$publicKey, privateKey=$privateKey)"
    }
}
