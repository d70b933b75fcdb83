/*
 * Encrypts and decrypts strings with one keystore key whose alias is the package name plus
 * ".shared"; initialise must run first, or reading the lateinit field throws.
 */
package com.talrira.fssecurity

object FSSecurity {

    private lateinit var packageName: String

    fun initialise(packageName: String) {
        this.packageName = packageName
    }

    fun encrypt(input: String): String {
        return CryptoHelper.encrypt(input, KeyStoreHelper.getSecretKey("$packageName.shared"))
    }

    fun decrypt(input: String): String {
        return CryptoHelper.decrypt(input, KeyStoreHelper.getSecretKey("$packageName.shared"))
    }
}
