// Stands in for the maker's native autofill library (the Rust store behind `Store`): in-memory
// addresses, credit cards and passports per database path, with tombstones and the bridged sync
// engines, computed from the calls.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.autofill

import com.sun.jna.Pointer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.BridgedEngineState
import mozilla.appservices.NativeHandles
import mozilla.appservices.SyncRecords
import mozilla.appservices.db_crypto.FfiConverterTypeEncryptorDecryptor
import mozilla.appservices.syncmanager.SyncEngines
import org.json.JSONObject

/** Use times of a record, in the order the records declare them. */
internal data class Times(val created: Long, val lastUsed: Long, val lastModified: Long, val used: Long)

/**
 * One kind of record by guid, with the tombstones of the deleted ones. [build] makes a record
 * from its guid, JSON fields and times; [times] and [json] take them apart again.
 */
internal class Table<R : Any>(
    private val build: (String, JSONObject, Times) -> R,
    private val guidOf: (R) -> String,
    private val times: (R) -> Times,
    private val json: (R) -> JSONObject,
) : SyncRecords {
    val records = LinkedHashMap<String, R>()
    val tombstones = LinkedHashMap<String, Long>()
    val engine = BridgedEngineState(this)

    private fun now() = System.currentTimeMillis()

    private fun put(record: R) = record.also {
        records[guidOf(it)] = it
        tombstones.remove(guidOf(it))
        engine.changed += guidOf(it)
    }

    fun get(guid: String) = records[guid] ?: throw AutofillApiException.NoSuchRecord(guid)

    fun add(fields: JSONObject) = now().let { put(build(newGuid(), fields, Times(it, 0, it, 0))) }

    fun addWithMeta(guid: String, fields: JSONObject, t: Times): R {
        if (guid in records) throw AutofillApiException.InvalidRecord("A record with guid $guid exists")
        return put(build(guid, fields, t))
    }

    fun update(guid: String, fields: JSONObject) {
        val t = times(get(guid))
        put(build(guid, fields, t.copy(lastModified = now())))
    }

    fun updateWithMeta(guid: String, fields: JSONObject, t: Times) {
        get(guid)
        put(build(guid, fields, t))
    }

    fun touch(guid: String) {
        val r = get(guid)
        val t = times(r)
        put(build(guid, json(r), t.copy(lastUsed = now(), used = t.used + 1)))
    }

    fun delete(guid: String): Boolean {
        records.remove(guid) ?: return false
        tombstones[guid] = now()
        engine.changed += guid
        return true
    }

    fun addTombstone(guid: String, timeDeleted: Long): String? {
        if (guid in records) return "A record with guid $guid exists"
        tombstones[guid] = timeDeleted
        return null
    }

    /** Drops the tombstones that no longer wait for an upload. */
    fun purgeTombstones() {
        tombstones.keys.retainAll(engine.changed)
    }

    override fun payload(id: String): JSONObject? = records[id]?.let { json(it).put("id", id) }

    override fun ids(): Collection<String> = records.keys.toList()

    /**
     * An incoming record simply replaces the local one, keeping only its local use times, and is
     * never merged with unsynced local edits. The real store reconciles each incoming record
     * against local changes before it applies it.
     */
    override fun applyIncoming(payload: JSONObject) {
        val guid = payload.getString("id")
        if (payload.optBoolean("deleted")) {
            records.remove(guid)
            tombstones.remove(guid)
        } else {
            val t = records[guid]?.let(times) ?: now().let { Times(it, 0, it, 0) }
            records[guid] = build(guid, payload, t)
        }
    }

    override fun wipe() {
        records.clear()
        tombstones.clear()
    }

    companion object {
        /**
         * Makes a guid from the first 12 hex digits of a random UUID, so guids here hold only 0-9
         * and a-f. The real store's 12-character guids come from random bytes in URL-safe base64
         * and can also hold upper-case letters, the rest of the lower-case letters, '-' and '_'.
         */
        fun newGuid() = UUID.randomUUID().toString().replace("-", "").take(12)
    }
}

internal class AutofillDb {
    val addresses = Table(
        { g, o, t ->
            Address(g, o.optString("name"), o.optString("organization"), o.optString("streetAddress"),
                o.optString("addressLevel2"), o.optString("addressLevel1"), o.optString("postalCode"),
                o.optString("country"), o.optString("tel"), o.optString("email"), t.created, t.lastUsed, t.lastModified, t.used)
        },
        { it.guid },
        { Times(it.timeCreated, it.timeLastUsed, it.timeLastModified, it.timesUsed) },
        { addressJson(UpdatableAddressFields(it.name, it.organization, it.streetAddress, it.addressLevel2,
            it.addressLevel1, it.postalCode, it.country, it.tel, it.email)) },
    )
    val creditCards = Table(
        { g, o, t ->
            CreditCard(g, o.optString("ccName"), o.optString("ccNumberEnc"), o.optString("ccNumberLast4"),
                o.optLong("ccExpMonth"), o.optLong("ccExpYear"), o.optString("ccType"), t.created, t.lastUsed, t.lastModified, t.used)
        },
        { it.guid },
        { Times(it.timeCreated, it.timeLastUsed, it.timeLastModified, it.timesUsed) },
        { cardJson(UpdatableCreditCardFields(it.ccName, it.ccNumberEnc, it.ccNumberLast4, it.ccExpMonth, it.ccExpYear, it.ccType)) },
    )
    val passports = Table(
        { g, o, t ->
            Passport(g, o.optString("name"), o.optString("number"), o.optString("issuingCountry"),
                o.optString("expiryDate"), t.created, t.lastUsed, t.lastModified, t.used)
        },
        { it.guid },
        { Times(it.timeCreated, it.timeLastUsed, it.timeLastModified, it.timesUsed) },
        { passportJson(UpdatablePassportFields(it.name, it.number, it.issuingCountry, it.expiryDate)) },
    )

    companion object {
        val byPath = ConcurrentHashMap<String, AutofillDb>()

        fun addressJson(f: UpdatableAddressFields): JSONObject = JSONObject().put("name", f.name)
            .put("organization", f.organization).put("streetAddress", f.streetAddress).put("addressLevel2", f.addressLevel2)
            .put("addressLevel1", f.addressLevel1).put("postalCode", f.postalCode).put("country", f.country)
            .put("tel", f.tel).put("email", f.email)

        fun cardJson(f: UpdatableCreditCardFields): JSONObject {
            if (f.ccExpMonth !in 1..12) throw AutofillApiException.InvalidRecord("Invalid expiry month ${f.ccExpMonth}")
            return JSONObject().put("ccName", f.ccName).put("ccNumberEnc", f.ccNumberEnc)
                .put("ccNumberLast4", f.ccNumberLast4).put("ccExpMonth", f.ccExpMonth).put("ccExpYear", f.ccExpYear)
                .put("ccType", f.ccType)
        }

        fun passportJson(f: UpdatablePassportFields): JSONObject = JSONObject().put("name", f.name)
            .put("number", f.number).put("issuingCountry", f.issuingCountry).put("expiryDate", f.expiryDate)
    }
}

internal class StoreNative(val db: AutofillDb, val encdecHandle: Long)

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val stores = NativeHandles<StoreNative>()
    private val addressEngines = NativeHandles<BridgedEngineState>()
    private val cardEngines = NativeHandles<BridgedEngineState>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: AutofillApiException) {
            val status = UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypeAutofillApiError.lower(e))
            UniffiFfiSerializerUniffiRustCallStatus.write(out, status)
            return
        } catch (e: RuntimeException) {
            val status = UniffiRustCallStatus(UNIFFI_CALL_UNEXPECTED_ERROR, FfiConverterString.lower(e.toString()) as RustBuffer.ByValue)
            UniffiFfiSerializerUniffiRustCallStatus.write(out, status)
            return
        }
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        when (result) {
            is RustBuffer -> UniffiFfiSerializerRustBuffer.write(out, result)
            is Long -> UniffiFfiSerializerLong.write(out, result)
            is Boolean -> UniffiFfiSerializerByte.write(out, FfiConverterBoolean.lower(result))
        }
    }

    private fun rb(c: UniffiBufferCursor) = UniffiFfiSerializerRustBuffer.read(c)
    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(rb(c))
    private fun db(c: UniffiBufferCursor) = stores.take(UniffiFfiSerializerLong.read(c)).db
    private fun addresses(c: UniffiBufferCursor) = db(c).addresses
    private fun cards(c: UniffiBufferCursor) = db(c).creditCards
    private fun passports(c: UniffiBufferCursor) = db(c).passports
    private fun addressFields(c: UniffiBufferCursor) = AutofillDb.addressJson(FfiConverterTypeUpdatableAddressFields.lift(rb(c)))
    private fun cardFields(c: UniffiBufferCursor) = AutofillDb.cardJson(FfiConverterTypeUpdatableCreditCardFields.lift(rb(c)))
    private fun passportFields(c: UniffiBufferCursor) = AutofillDb.passportJson(FfiConverterTypeUpdatablePassportFields.lift(rb(c)))

    private fun addAddress(t: Table<Address>, m: UpdatableAddressFieldsWithMeta) = t.addWithMeta(
        m.guid, AutofillDb.addressJson(m.fields), Times(m.timeCreated, m.timeLastUsed, m.timeLastModified, m.timesUsed),
    )

    private fun addCard(t: Table<CreditCard>, m: UpdatableCreditCardFieldsWithMeta) = t.addWithMeta(
        m.guid, AutofillDb.cardJson(m.fields), Times(m.timeCreated, m.timeLastUsed, m.timeLastModified, m.timesUsed),
    )

    fun uniffi_ptr_autofill_fn_constructor_store_new(mem: Pointer) = call(mem) {
        val path = str(it)
        stores.insert(StoreNative(AutofillDb.byPath.getOrPut(path) { AutofillDb() }, UniffiFfiSerializerLong.read(it)))
    }

    fun uniffi_ptr_autofill_fn_clone_store(mem: Pointer) = mem.setLong(0, stores.clone(mem.getLong(0)))

    fun uniffi_ptr_autofill_fn_free_store(mem: Pointer) {
        stores.free(mem.getLong(0))?.let { FfiConverterTypeEncryptorDecryptor.handleMap.remove(it.encdecHandle) }
    }

    fun uniffi_ptr_autofill_fn_method_store_add_address(mem: Pointer) = call(mem) {
        val t = addresses(it)
        FfiConverterTypeAddress.lower(t.add(addressFields(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_add_address_with_meta(mem: Pointer) = call(mem) {
        val t = addresses(it)
        FfiConverterTypeAddress.lower(addAddress(t, FfiConverterTypeUpdatableAddressFieldsWithMeta.lift(rb(it))))
    }

    fun uniffi_ptr_autofill_fn_method_store_add_many_addresses_with_meta(mem: Pointer) = call(mem) {
        val t = addresses(it)
        FfiConverterSequenceTypeAddressBulkResultEntry.lower(FfiConverterSequenceTypeUpdatableAddressFieldsWithMeta.lift(rb(it)).map { m ->
            try {
                AddressBulkResultEntry.Success(addAddress(t, m))
            } catch (e: AutofillApiException) {
                AddressBulkResultEntry.Error(m.guid, e.message ?: "")
            }
        })
    }

    fun uniffi_ptr_autofill_fn_method_store_add_many_address_tombstones(mem: Pointer) = call(mem) {
        val t = addresses(it)
        FfiConverterSequenceTypeAddressBulkTombstoneResultEntry.lower(FfiConverterSequenceTypeAddressTombstone.lift(rb(it)).map { s ->
            t.addTombstone(s.guid, s.timeDeleted)?.let { e -> AddressBulkTombstoneResultEntry.Error(s.guid, e) }
                ?: AddressBulkTombstoneResultEntry.Success(s)
        })
    }

    fun uniffi_ptr_autofill_fn_method_store_get_address(mem: Pointer) = call(mem) {
        val t = addresses(it)
        FfiConverterTypeAddress.lower(t.get(str(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_get_all_addresses(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeAddress.lower(addresses(it).records.values.toList())
    }

    fun uniffi_ptr_autofill_fn_method_store_count_all_addresses(mem: Pointer) = call(mem) { addresses(it).records.size.toLong() }

    fun uniffi_ptr_autofill_fn_method_store_update_address(mem: Pointer) = call(mem) {
        val t = addresses(it)
        val guid = str(it)
        t.update(guid, addressFields(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_update_address_with_meta(mem: Pointer) = call(mem) {
        val t = addresses(it)
        val m = FfiConverterTypeUpdatableAddressFieldsWithMeta.lift(rb(it))
        t.updateWithMeta(m.guid, AutofillDb.addressJson(m.fields), Times(m.timeCreated, m.timeLastUsed, m.timeLastModified, m.timesUsed))
    }

    fun uniffi_ptr_autofill_fn_method_store_touch_address(mem: Pointer) = call(mem) {
        val t = addresses(it)
        t.touch(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_delete_address(mem: Pointer) = call(mem) {
        val t = addresses(it)
        t.delete(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_delete_all_addresses(mem: Pointer) = call(mem) {
        val t = addresses(it)
        t.ids().forEach { g -> t.delete(g) }
    }

    fun uniffi_ptr_autofill_fn_method_store_add_credit_card(mem: Pointer) = call(mem) {
        val t = cards(it)
        FfiConverterTypeCreditCard.lower(t.add(cardFields(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_add_credit_card_with_meta(mem: Pointer) = call(mem) {
        val t = cards(it)
        FfiConverterTypeCreditCard.lower(addCard(t, FfiConverterTypeUpdatableCreditCardFieldsWithMeta.lift(rb(it))))
    }

    fun uniffi_ptr_autofill_fn_method_store_add_many_credit_cards_with_meta(mem: Pointer) = call(mem) {
        val t = cards(it)
        FfiConverterSequenceTypeCreditCardBulkResultEntry.lower(FfiConverterSequenceTypeUpdatableCreditCardFieldsWithMeta.lift(rb(it)).map { m ->
            try {
                CreditCardBulkResultEntry.Success(addCard(t, m))
            } catch (e: AutofillApiException) {
                CreditCardBulkResultEntry.Error(m.guid, e.message ?: "")
            }
        })
    }

    fun uniffi_ptr_autofill_fn_method_store_add_many_credit_card_tombstones(mem: Pointer) = call(mem) {
        val t = cards(it)
        FfiConverterSequenceTypeCreditCardBulkTombstoneResultEntry.lower(FfiConverterSequenceTypeCreditCardTombstone.lift(rb(it)).map { s ->
            t.addTombstone(s.guid, s.timeDeleted)?.let { e -> CreditCardBulkTombstoneResultEntry.Error(s.guid, e) }
                ?: CreditCardBulkTombstoneResultEntry.Success(s)
        })
    }

    fun uniffi_ptr_autofill_fn_method_store_get_credit_card(mem: Pointer) = call(mem) {
        val t = cards(it)
        FfiConverterTypeCreditCard.lower(t.get(str(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_get_all_credit_cards(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeCreditCard.lower(cards(it).records.values.toList())
    }

    fun uniffi_ptr_autofill_fn_method_store_count_all_credit_cards(mem: Pointer) = call(mem) { cards(it).records.size.toLong() }

    fun uniffi_ptr_autofill_fn_method_store_list_credit_card_candidates(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeCreditCardCandidate.lower(cards(it).records.values.map { c ->
            CreditCardCandidate(c.guid, c.ccName, c.ccNumberLast4, c.ccExpMonth, c.ccExpYear, c.ccType, c.timesUsed)
        })
    }

    fun uniffi_ptr_autofill_fn_method_store_update_credit_card(mem: Pointer) = call(mem) {
        val t = cards(it)
        val guid = str(it)
        t.update(guid, cardFields(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_update_credit_card_with_meta(mem: Pointer) = call(mem) {
        val t = cards(it)
        val m = FfiConverterTypeUpdatableCreditCardFieldsWithMeta.lift(rb(it))
        t.updateWithMeta(m.guid, AutofillDb.cardJson(m.fields), Times(m.timeCreated, m.timeLastUsed, m.timeLastModified, m.timesUsed))
    }

    fun uniffi_ptr_autofill_fn_method_store_touch_credit_card(mem: Pointer) = call(mem) {
        val t = cards(it)
        t.touch(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_delete_credit_card(mem: Pointer) = call(mem) {
        val t = cards(it)
        t.delete(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_delete_all_credit_cards(mem: Pointer) = call(mem) {
        val t = cards(it)
        t.ids().forEach { g -> t.delete(g) }
    }

    /** Forgets every card's encrypted number, as when the key that encrypted them is lost. */
    fun uniffi_ptr_autofill_fn_method_store_scrub_encrypted_data(mem: Pointer) = call(mem) {
        val t = cards(it)
        t.records.replaceAll { _, c -> c.copy(ccNumberEnc = "") }
    }

    /** Cards without a number are left for the server's copy to replace: no upload of them. */
    fun uniffi_ptr_autofill_fn_method_store_scrub_undecryptable_credit_card_data_for_remote_replacement(mem: Pointer) =
        call(mem) {
            val t = cards(it)
            val scrubbed = t.records.values.filter { c -> c.ccNumberEnc.isEmpty() }.map { c -> c.guid }
            t.engine.changed.removeAll(scrubbed.toSet())
            FfiConverterTypeCreditCardsDeletionMetrics.lower(CreditCardsDeletionMetrics(scrubbed.size.toLong()))
        }

    fun uniffi_ptr_autofill_fn_method_store_add_passport(mem: Pointer) = call(mem) {
        val t = passports(it)
        FfiConverterTypePassport.lower(t.add(passportFields(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_get_passport(mem: Pointer) = call(mem) {
        val t = passports(it)
        FfiConverterTypePassport.lower(t.get(str(it)))
    }

    fun uniffi_ptr_autofill_fn_method_store_get_all_passports(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypePassport.lower(passports(it).records.values.toList())
    }

    fun uniffi_ptr_autofill_fn_method_store_count_all_passports(mem: Pointer) = call(mem) { passports(it).records.size.toLong() }

    fun uniffi_ptr_autofill_fn_method_store_update_passport(mem: Pointer) = call(mem) {
        val t = passports(it)
        val guid = str(it)
        t.update(guid, passportFields(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_touch_passport(mem: Pointer) = call(mem) {
        val t = passports(it)
        t.touch(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_delete_passport(mem: Pointer) = call(mem) {
        val t = passports(it)
        t.delete(str(it))
    }

    fun uniffi_ptr_autofill_fn_method_store_run_maintenance(mem: Pointer) = call(mem) {
        val db = db(it)
        listOf(db.addresses, db.creditCards, db.passports).forEach { t -> t.purgeTombstones() }
    }

    fun uniffi_ptr_autofill_fn_method_store_register_with_sync_manager(mem: Pointer) = call(mem) {
        val db = db(it)
        SyncEngines.register("addresses", SyncEngines.Engine(db.addresses.engine))
        SyncEngines.register("creditcards", SyncEngines.Engine(db.creditCards.engine))
    }

    fun uniffi_ptr_autofill_fn_method_store_shutdown(mem: Pointer) = call(mem) { db(it) }

    fun uniffi_ptr_autofill_fn_method_store_addresses_bridged_engine(mem: Pointer) = call(mem) {
        addressEngines.insert(addresses(it).engine)
    }

    fun uniffi_ptr_autofill_fn_method_store_credit_cards_bridged_engine(mem: Pointer) = call(mem) {
        cardEngines.insert(cards(it).engine)
    }

    // The two bridged engines share their calls; each reads its receiver from its own handles.

    private fun engineApply(h: NativeHandles<BridgedEngineState>, mem: Pointer) = call(mem) {
        val engine = h.take(UniffiFfiSerializerLong.read(it))
        UniffiFfiSerializerLong.read(it)
        FfiConverterSequenceString.lower(engine.apply())
    }

    private fun engineEnsureCurrentSyncId(h: NativeHandles<BridgedEngineState>, mem: Pointer) = call(mem) {
        val engine = h.take(UniffiFfiSerializerLong.read(it))
        FfiConverterString.lower(engine.ensureCurrentSyncId(str(it)))
    }

    private fun engineSetUploaded(h: NativeHandles<BridgedEngineState>, mem: Pointer) = call(mem) {
        val engine = h.take(UniffiFfiSerializerLong.read(it))
        val timestamp = UniffiFfiSerializerLong.read(it)
        engine.setUploaded(timestamp, FfiConverterSequenceString.lift(rb(it)))
    }

    private fun engineStoreIncoming(h: NativeHandles<BridgedEngineState>, mem: Pointer) = call(mem) {
        val engine = h.take(UniffiFfiSerializerLong.read(it))
        engine.storeIncoming(FfiConverterSequenceString.lift(rb(it)))
    }

    private fun engine(h: NativeHandles<BridgedEngineState>, mem: Pointer, body: (BridgedEngineState) -> Any?) =
        call(mem) { body(h.take(UniffiFfiSerializerLong.read(it))) }

    fun uniffi_ptr_autofill_fn_clone_addressesbridgedengine(mem: Pointer) = mem.setLong(0, addressEngines.clone(mem.getLong(0)))

    fun uniffi_ptr_autofill_fn_free_addressesbridgedengine(mem: Pointer) {
        addressEngines.free(mem.getLong(0))
    }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_apply(mem: Pointer) = engineApply(addressEngines, mem)

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_ensure_current_sync_id(mem: Pointer) =
        engineEnsureCurrentSyncId(addressEngines, mem)

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_last_sync(mem: Pointer) = engine(addressEngines, mem) { it.lastSync }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_reset(mem: Pointer) = engine(addressEngines, mem) { it.reset() }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_reset_sync_id(mem: Pointer) =
        engine(addressEngines, mem) { FfiConverterString.lower(it.resetSyncId()) }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_set_uploaded(mem: Pointer) = engineSetUploaded(addressEngines, mem)

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_store_incoming(mem: Pointer) = engineStoreIncoming(addressEngines, mem)

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_finished(mem: Pointer) = engine(addressEngines, mem) { }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_id(mem: Pointer) =
        engine(addressEngines, mem) { FfiConverterOptionalString.lower(it.syncId) }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_started(mem: Pointer) = engine(addressEngines, mem) { }

    fun uniffi_ptr_autofill_fn_method_addressesbridgedengine_wipe(mem: Pointer) = engine(addressEngines, mem) { it.wipe() }

    fun uniffi_ptr_autofill_fn_clone_creditcardsbridgedengine(mem: Pointer) = mem.setLong(0, cardEngines.clone(mem.getLong(0)))

    fun uniffi_ptr_autofill_fn_free_creditcardsbridgedengine(mem: Pointer) {
        cardEngines.free(mem.getLong(0))
    }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_apply(mem: Pointer) = engineApply(cardEngines, mem)

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_ensure_current_sync_id(mem: Pointer) =
        engineEnsureCurrentSyncId(cardEngines, mem)

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_last_sync(mem: Pointer) = engine(cardEngines, mem) { it.lastSync }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_reset(mem: Pointer) = engine(cardEngines, mem) { it.reset() }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_reset_sync_id(mem: Pointer) =
        engine(cardEngines, mem) { FfiConverterString.lower(it.resetSyncId()) }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_set_uploaded(mem: Pointer) = engineSetUploaded(cardEngines, mem)

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_store_incoming(mem: Pointer) = engineStoreIncoming(cardEngines, mem)

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_finished(mem: Pointer) = engine(cardEngines, mem) { }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_id(mem: Pointer) =
        engine(cardEngines, mem) { FfiConverterOptionalString.lower(it.syncId) }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_started(mem: Pointer) = engine(cardEngines, mem) { }

    fun uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_wipe(mem: Pointer) = engine(cardEngines, mem) { it.wipe() }
}
