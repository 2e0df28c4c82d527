package mozilla.appservices.db_crypto

/**
 * The app's key holder that a store is opened with. The store hands it to the native side by
 * handle.
 */
interface EncryptorDecryptor
