// Stands in for the maker's native mask-service client (the Rust code behind `RelayClient`) and for
// the mask service itself: one in-memory account per service URL and token, with generated masks.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.relay

import com.sun.jna.Pointer
import java.net.URI
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import mozilla.appservices.NativeHandles

/** An account of the mask service. */
internal class RelayAccount(val id: Long, val domain: String) {
    var termsAccepted = false
    val masks = mutableListOf<RelayAddress>()

    companion object {
        /** Masks an account without premium may hold. */
        const val FREE_MASKS = 5
        private val ids = AtomicLong(0)
        private val accounts = ConcurrentHashMap<String, RelayAccount>()

        fun of(baseUrl: String, token: String) =
            accounts.getOrPut("$baseUrl|$token") { RelayAccount(ids.incrementAndGet(), URI(baseUrl).host) }
    }
}

// java.security's generator: Kotlin's would probe for an Android runtime on the test class path.
private val random = SecureRandom()

/** The native side of one `RelayClient`: where it talks to, and as whom. */
internal class RelayClientNative(private val baseUrl: String, private val token: String?) {
    fun account(): RelayAccount =
        RelayAccount.of(baseUrl, token ?: throw RelayApiException.Api(401, "not_authenticated", "No bearer token"))

    // Masks are made and counted in memory with no request to the service, unlike the real
    // library, whose client asks the service over HTTP; the terms check and the five-mask limit
    // are applied here instead.
    fun createAddress(description: String, generatedFor: String, usedOn: String): RelayAddress {
        val account = account()
        if (!account.termsAccepted) throw RelayApiException.Api(403, "terms_not_accepted", "Accept the terms first")
        if (account.masks.size >= RelayAccount.FREE_MASKS) {
            throw RelayApiException.Api(403, "free_tier_limit", "A free account holds ${RelayAccount.FREE_MASKS} masks")
        }
        val local = (1..9).map { "abcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(36)] }.joinToString("")
        return RelayAddress(account.masks.size + 1L, "$local@${account.domain}", true, description, generatedFor, usedOn)
            .also { account.masks += it }
    }
}

internal object IntegrityCheckingUniffiLib {
    init {
        uniffiCheckContractApiVersion(this)
    }

    fun ensureInitialized() {
    }

    fun uniffi_ptr_relay_uniffi_contract_version(mem: Pointer) = UniffiFfiSerializerInt.write(UniffiBufferCursor(mem), 30)
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val clients = NativeHandles<RelayClientNative>()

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
        } catch (e: RelayApiException) {
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypeRelayApiError.lower(e)))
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
        }
    }

    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
    private fun client(c: UniffiBufferCursor) = clients.take(UniffiFfiSerializerLong.read(c))

    fun uniffi_ptr_relay_fn_constructor_relayclient_new(mem: Pointer) = call(mem) {
        val baseUrl = str(it)
        val token = FfiConverterOptionalString.lift(UniffiFfiSerializerRustBuffer.read(it))
        if (runCatching { URI(baseUrl).host }.getOrNull() == null) throw RelayApiException.Network("Bad service URL: $baseUrl")
        clients.insert(RelayClientNative(baseUrl, token))
    }

    fun uniffi_ptr_relay_fn_clone_relayclient(mem: Pointer) = mem.setLong(0, clients.clone(mem.getLong(0)))

    fun uniffi_ptr_relay_fn_free_relayclient(mem: Pointer) {
        clients.free(mem.getLong(0))
    }

    fun uniffi_ptr_relay_fn_method_relayclient_accept_terms(mem: Pointer) = call(mem) {
        client(it).account().termsAccepted = true
    }

    fun uniffi_ptr_relay_fn_method_relayclient_create_address(mem: Pointer) = call(mem) {
        val client = client(it)
        FfiConverterTypeRelayAddress.lower(client.createAddress(str(it), str(it), str(it)))
    }

    fun uniffi_ptr_relay_fn_method_relayclient_fetch_addresses(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeRelayAddress.lower(client(it).account().masks.toList())
    }

    fun uniffi_ptr_relay_fn_method_relayclient_fetch_profile(mem: Pointer) = call(mem) {
        val account = client(it).account()
        // The profile always reports no premium, whereas the real client reads the profile from
        // the service.
        FfiConverterTypeRelayProfile.lower(RelayProfile(account.id, false, account.masks.size.toLong()))
    }
}
