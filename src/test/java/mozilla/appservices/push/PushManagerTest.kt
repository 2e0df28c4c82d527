/*
 * Exercises PushManager end to end against in-memory stores named by the db string in config. The
 * first test walks one manager through the order the code needs: update with a bridge token, then
 * subscribe per channel, decrypt a message built by encrypt, and finally unsubscribe. The second
 * test opens two managers over the same store name with different hosts, showing that
 * verifyConnection reports and drops subscriptions the new server does not hold. encrypt plays the
 * sending server, deriving its keys from the subscription's p256dh and auth through hmac.
 */
package mozilla.appservices.push

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class PushManagerTest {
    /**
     * Only the db name and, in one test, the host vary; the host is what the returned endpoints
     * are checked against.
     */
    private fun config(db: String, host: String = "push.example.com") =
        PushConfiguration(host, PushHttpProtocol.HTTPS, BridgeType.FCM, "sender", db, null)

    @Test
    fun subscribesDecryptsAndUnsubscribes() {
        PushManager(config("mem://push-a")).use { push ->
            try {
                // No token has come from update yet, so subscribe fails with a Communication
                // error.
                push.subscribe("chan-1", "https://site.example")
                fail("subscribed before a bridge token was given")
            } catch (e: PushApiException.Communication) {
            }
            push.update("fcm-token")
            val sub = push.subscribe("chan-1", "https://site.example")
            assertTrue(sub.subscriptionInfo.endpoint.startsWith("https://push.example.com/"))
            // Subscribing a channel that is already subscribed returns the same subscription, not
            // a new endpoint.
            assertEquals(sub, push.subscribe("chan-1", "https://site.example"))
            assertEquals(sub, push.getSubscription("chan-1"))
            assertNotEquals(sub.subscriptionInfo.endpoint, push.subscribe("chan-2", null).subscriptionInfo.endpoint)

            val body = encrypt("hello push".toByteArray(), sub.subscriptionInfo.keys)
            val message = push.decrypt(mapOf("chid" to "chan-1", "con" to "aes128gcm", "body" to body))
            assertEquals("hello push", String(message.result.toByteArray()))
            assertEquals("https://site.example", message.scope)
            try {
                // chan-2 has its own keys, so a record sealed for chan-1's p256dh and auth fails
                // to decrypt and raises Crypto.
                push.decrypt(mapOf("chid" to "chan-2", "con" to "aes128gcm", "body" to body))
                fail("a message for another channel's keys was decrypted")
            } catch (e: PushApiException.Crypto) {
            }

            assertEquals(emptyList<PushSubscriptionChanged>(), push.verifyConnection(false))
            assertTrue(push.unsubscribe("chan-1"))
            assertNull(push.getSubscription("chan-1"))
            push.unsubscribeAll()
            assertNull(push.getSubscription("chan-2"))
        }
    }

    @Test
    fun reportsSubscriptionsTheServerDoesNotKnow() {
        PushManager(config("mem://push-b")).use { push ->
            push.update("fcm-token")
            push.subscribe("chan-1", "https://site.example")
        }
        // The store name is the same, so chan-1 is still stored, but the new host makes
        // verifyConnection(true) report it as changed and remove it.
        PushManager(config("mem://push-b", host = "other-push.example.com")).use { moved ->
            assertEquals(listOf(PushSubscriptionChanged("chan-1", "https://site.example")), moved.verifyConnection(true))
            assertNull(moved.getSubscription("chan-1"))
        }
    }

    /** The sending server's side of RFC 8291: one aes128gcm record for the subscription's keys. */
    private fun encrypt(plain: ByteArray, keys: KeyInfo): String {
        // auth and p256dh arrive as base64url; p256dh is an uncompressed P-256 point, 0x04 then 32
        // bytes of X and 32 of Y, which is why the ranges 1..33 and 33..65 are sliced below.
        val dec = Base64.getUrlDecoder()
        val auth = dec.decode(keys.auth)
        val uaPublic = dec.decode(keys.p256dh)
        val ephemeral = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val params = (ephemeral.public as ECPublicKey).params
        val ua = KeyFactory.getInstance("EC").generatePublic(
            ECPublicKeySpec(ECPoint(BigInteger(1, uaPublic.copyOfRange(1, 33)), BigInteger(1, uaPublic.copyOfRange(33, 65))), params),
        )
        val secret = KeyAgreement.getInstance("ECDH").run {
            init(ephemeral.private)
            doPhase(ua, true)
            generateSecret()
        }
        val w = (ephemeral.public as ECPublicKey).w
        // BigInteger.toByteArray may add a leading sign byte or drop leading zeros, so the last 32
        // bytes are kept and zeros are added on the left; a 31-byte X becomes one zero byte
        // followed by its 31 bytes.
        fun fixed(n: BigInteger) = n.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        val asPublic = byteArrayOf(4) + fixed(w.affineX) + fixed(w.affineY)
        val salt = ByteArray(16) { it.toByte() }
        // The inner HMAC is HKDF-extract with auth as salt over the ECDH secret; the outer one is
        // a one-block HKDF-expand whose info holds both public keys and ends with counter byte 1,
        // giving 32 bytes of input key material.
        val ikm = hmac(hmac(auth, secret), "WebPush: info\u0000".toByteArray() + uaPublic + asPublic + byteArrayOf(1))
        val prk = hmac(salt, ikm)
        // prk keys two more one-block expands: the first 16 bytes become the AES key and the first
        // 12 the GCM nonce.
        val cek = hmac(prk, "Content-Encoding: aes128gcm\u0000".toByteArray() + byteArrayOf(1)).copyOf(16)
        val nonce = hmac(prk, "Content-Encoding: nonce\u0000".toByteArray() + byteArrayOf(1)).copyOf(12)
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, nonce))
            // The trailing 2 is the delimiter that marks this as the last and only record; GCM
            // appends its 16-byte tag.
            doFinal(plain + byteArrayOf(2))
        }
        // The 21-byte header is the 16-byte salt, the 4-byte record size 4096 and one byte giving
        // the 65-byte key id length; the ephemeral public key follows as the key id.
        val header = ByteBuffer.allocate(21).put(salt).putInt(4096).put(65.toByte()).array()
        return Base64.getUrlEncoder().withoutPadding().encodeToString(header + asPublic + sealed)
    }

    private fun hmac(key: ByteArray, data: ByteArray) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(data)
    }
}
