// Stands in for the maker's native push library (the Rust code behind `PushManager`) and for the
// push server it registers with: subscriptions per database path with generated endpoints and
// P-256 keys, the server's channels per user agent, and aes128gcm (RFC 8291) message decryption.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.push

import com.sun.jna.Pointer
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import mozilla.appservices.NativeHandles

internal class PushSubscription(val channelId: String, val scope: String, val endpoint: String, val keys: KeyPair, val auth: ByteArray) {
    fun response() = SubscriptionResponse(channelId, SubscriptionInfo(endpoint, KeyInfo(b64(auth), b64(uncompressed(keys.public as ECPublicKey)))))
}

/** What one database path holds: the user agent id, the bridge token and the subscriptions. */
internal class PushDb {
    var uaid: String? = null
    var token: String? = null
    var lastVerified = 0L
    val subscriptions = LinkedHashMap<String, PushSubscription>()

    companion object {
        val byPath = ConcurrentHashMap<String, PushDb>()
    }
}

/** The push servers: the channels each routes, by host and user agent id. */
internal object PushServer {
    val channels = ConcurrentHashMap<String, MutableSet<String>>()
}

internal class PushManagerNative(private val config: PushConfiguration) {
    private val db = PushDb.byPath.getOrPut(config.databasePath) { PushDb() }
    private fun serverKey() = "${config.serverHost}|${db.uaid}"

    fun subscribe(channelId: String, scope: String?): SubscriptionResponse = synchronized(db) {
        db.subscriptions[channelId]?.let { return it.response() }
        if (db.token == null) throw PushApiException.Communication("No bridge token: call update first")
        val uaid = db.uaid ?: UUID.randomUUID().toString().replace("-", "").also { db.uaid = it }
        val scheme = if (config.httpProtocol == PushHttpProtocol.HTTPS) "https" else "http"
        val endpoint = "$scheme://${config.serverHost}/wpush/v2/${b64(randomBytes(32))}"
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val sub = PushSubscription(channelId, scope ?: "", endpoint, keys, randomBytes(16))
        db.subscriptions[channelId] = sub
        PushServer.channels.getOrPut("${config.serverHost}|$uaid") { mutableSetOf() } += channelId
        sub.response()
    }

    fun get(channelId: String) = synchronized(db) { db.subscriptions[channelId]?.response() }

    fun unsubscribe(channelId: String): Boolean = synchronized(db) {
        PushServer.channels[serverKey()]?.remove(channelId)
        db.subscriptions.remove(channelId) != null
    }

    fun unsubscribeAll() = synchronized(db) {
        PushServer.channels.remove(serverKey())
        db.subscriptions.clear()
        db.uaid = null
    }

    /**
     * Only the token is stored and no server is contacted, unlike the real push library, which
     * also sends the new token to the push server once a user agent id is registered.
     */
    fun update(token: String) = synchronized(db) {
        db.token = token
    }

    /**
     * Compares the subscriptions with the server's channels. When the server lost the user agent,
     * or (unless [streamResetOnly]) a channel, every subscription is dropped and reported.
     */
    fun verify(streamResetOnly: Boolean): List<PushSubscriptionChanged> = synchronized(db) {
        val now = System.currentTimeMillis()
        val limit = config.verifyConnectionRateLimiter
        if (limit != null && now - db.lastVerified < limit.toLong() * 1000) return emptyList()
        db.lastVerified = now
        if (db.uaid == null) return emptyList()
        val server = PushServer.channels[serverKey()]
        if (server != null && (streamResetOnly || server == db.subscriptions.keys)) return emptyList()
        val changed = db.subscriptions.values.map { PushSubscriptionChanged(it.channelId, it.scope) }
        unsubscribeAll()
        changed
    }

    fun decrypt(body: Map<String, String>): DecryptResponse {
        val chid = body["chid"] ?: throw PushApiException.Crypto("The message names no channel")
        val sub = synchronized(db) { db.subscriptions[chid] } ?: throw PushApiException.RecordNotFound("No subscription for $chid")
        // Only aes128gcm messages are decrypted, and any other encoding fails with a crypto error,
        // unlike the real push library, which also decrypts the older aesgcm encoding.
        if (body["con"] != "aes128gcm") throw PushApiException.Crypto("Unsupported content encoding: ${body["con"]}")
        val data = try {
            Base64.getUrlDecoder().decode(body["body"] ?: "")
        } catch (e: IllegalArgumentException) {
            throw PushApiException.Crypto("The body is not base64url")
        }
        return DecryptResponse(aes128gcmDecrypt(data, sub).toList(), sub.scope)
    }

    /** RFC 8188 / RFC 8291: one record, salt and sender key in the header. */
    private fun aes128gcmDecrypt(data: ByteArray, sub: PushSubscription): ByteArray = try {
        val buf = ByteBuffer.wrap(data)
        val salt = ByteArray(16).also { buf.get(it) }
        val recordSize = buf.int
        val senderKey = ByteArray(buf.get().toInt() and 0xff).also { buf.get(it) }
        val cipherText = ByteArray(buf.remaining()).also { buf.get(it) }
        if (cipherText.size > recordSize) throw PushApiException.Crypto("Messages of several records are not supported")
        val ourKey = sub.keys.public as ECPublicKey
        val point = ECPoint(BigInteger(1, senderKey.copyOfRange(1, 33)), BigInteger(1, senderKey.copyOfRange(33, 65)))
        val sender = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, ourKey.params))
        val secret = KeyAgreement.getInstance("ECDH").run {
            init(sub.keys.private)
            doPhase(sender, true)
            generateSecret()
        }
        val ikm = hmac(hmac(sub.auth, secret), "WebPush: info\u0000".toByteArray() + uncompressed(ourKey) + senderKey + 1)
        val prk = hmac(salt, ikm)
        val cek = hmac(prk, "Content-Encoding: aes128gcm\u0000".toByteArray() + 1).copyOf(16)
        val nonce = hmac(prk, "Content-Encoding: nonce\u0000".toByteArray() + 1).copyOf(12)
        val padded = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, nonce))
            doFinal(cipherText)
        }
        val end = padded.indexOfLast { it != 0.toByte() }
        if (end < 0 || padded[end] != 2.toByte()) throw PushApiException.Crypto("Bad padding delimiter")
        padded.copyOf(end)
    } catch (e: GeneralSecurityException) {
        throw PushApiException.Crypto("Decryption failed: ${e.message}")
    } catch (e: java.nio.BufferUnderflowException) {
        throw PushApiException.Crypto("The message header is truncated")
    } catch (e: IndexOutOfBoundsException) {
        throw PushApiException.Crypto("The sender key is malformed")
    }
}

private val random = SecureRandom()

private fun randomBytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }

private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

private fun hmac(key: ByteArray, data: ByteArray) =
    Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(data)
    }

private operator fun ByteArray.plus(b: Int) = this + byteArrayOf(b.toByte())

private fun uncompressed(key: ECPublicKey): ByteArray {
    fun fixed(n: BigInteger) = n.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
    return byteArrayOf(4) + fixed(key.w.affineX) + fixed(key.w.affineY)
}

internal object IntegrityCheckingUniffiLib {
    init {
        uniffiCheckContractApiVersion(this)
    }

    fun ensureInitialized() {
    }

    fun uniffi_ptr_push_uniffi_contract_version(mem: Pointer) = UniffiFfiSerializerInt.write(UniffiBufferCursor(mem), 30)
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val managers = NativeHandles<PushManagerNative>()

    init {
        IntegrityCheckingUniffiLib.ensureInitialized()
    }

    fun ensureInitialized() {
    }

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: PushApiException) {
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypePushApiError.lower(e)))
            return
        } catch (e: RuntimeException) {
            val message = FfiConverterString.lower(e.toString()) as RustBuffer.ByValue
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_UNEXPECTED_ERROR, message))
            return
        }
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        when (result) {
            is RustBuffer -> UniffiFfiSerializerRustBuffer.write(out, result)
            is Long -> UniffiFfiSerializerLong.write(out, result)
            is Boolean -> UniffiFfiSerializerByte.write(out, FfiConverterBoolean.lower(result))
        }
    }

    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
    private fun manager(c: UniffiBufferCursor) = managers.take(UniffiFfiSerializerLong.read(c))

    fun uniffi_ptr_push_fn_constructor_pushmanager_new(mem: Pointer) = call(mem) {
        managers.insert(PushManagerNative(FfiConverterTypePushConfiguration.lift(UniffiFfiSerializerRustBuffer.read(it))))
    }

    fun uniffi_ptr_push_fn_clone_pushmanager(mem: Pointer) = mem.setLong(0, managers.clone(mem.getLong(0)))

    fun uniffi_ptr_push_fn_free_pushmanager(mem: Pointer) {
        managers.free(mem.getLong(0))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_subscribe(mem: Pointer) = call(mem) {
        val manager = manager(it)
        val channelId = str(it)
        FfiConverterTypeSubscriptionResponse.lower(manager.subscribe(channelId, FfiConverterOptionalString.lift(UniffiFfiSerializerRustBuffer.read(it))))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_get_subscription(mem: Pointer) = call(mem) {
        val manager = manager(it)
        FfiConverterOptionalTypeSubscriptionResponse.lower(manager.get(str(it)))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_unsubscribe(mem: Pointer) = call(mem) {
        val manager = manager(it)
        manager.unsubscribe(str(it))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_unsubscribe_all(mem: Pointer) = call(mem) { manager(it).unsubscribeAll() }

    fun uniffi_ptr_push_fn_method_pushmanager_update(mem: Pointer) = call(mem) {
        val manager = manager(it)
        manager.update(str(it))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_verify_connection(mem: Pointer) = call(mem) {
        val manager = manager(it)
        FfiConverterSequenceTypePushSubscriptionChanged.lower(manager.verify(FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(it))))
    }

    fun uniffi_ptr_push_fn_method_pushmanager_decrypt(mem: Pointer) = call(mem) {
        val manager = manager(it)
        FfiConverterTypeDecryptResponse.lower(manager.decrypt(FfiConverterMapStringString.lift(UniffiFfiSerializerRustBuffer.read(it))))
    }
}
