// Stands in for the maker's native logins library (the Rust store behind `LoginStore`): an
// in-memory login map per database path, with the bridged sync engine, computed from the calls.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.logins

import com.sun.jna.Pointer
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.BridgedEngineState
import mozilla.appservices.NativeHandles
import mozilla.appservices.SyncRecords
import mozilla.appservices.db_crypto.FfiConverterTypeEncryptorDecryptor
import mozilla.appservices.syncmanager.SyncEngines
import org.json.JSONObject

/** The logins of one database path. */
internal class LoginsDb : SyncRecords {
    val logins = LinkedHashMap<String, Login>()
    val vulnerablePasswords = HashSet<String>()
    val engine = BridgedEngineState(this)

    private fun now() = System.currentTimeMillis()

    private fun validate(entry: LoginEntry) {
        if (entry.origin.isEmpty()) throw LoginsApiException.InvalidRecord("Origin is empty")
        if (runCatching { URI(entry.origin).scheme }.getOrNull() == null) {
            throw LoginsApiException.InvalidRecord("Origin is not a URL: ${entry.origin}")
        }
        if (entry.password.isEmpty()) throw LoginsApiException.InvalidRecord("Password is empty")
        if ((entry.httpRealm == null) == (entry.formActionOrigin == null)) {
            throw LoginsApiException.InvalidRecord("Exactly one of httpRealm and formActionOrigin must be set")
        }
    }

    private fun changed(login: Login) = login.also {
        logins[it.id] = it
        engine.changed += it.id
    }

    private fun withEntry(meta: LoginMeta, e: LoginEntry) = Login(
        meta.id, meta.timesUsed, meta.timeCreated, meta.timeLastUsed, meta.timePasswordChanged,
        meta.timeLastBreachAlertDismissed, e.origin, e.httpRealm, e.formActionOrigin, e.usernameField,
        e.passwordField, e.password, e.username,
    )

    private fun meta(l: Login) =
        LoginMeta(l.id, l.timesUsed, l.timeCreated, l.timeLastUsed, l.timePasswordChanged, l.timeLastBreachAlertDismissed)

    private fun entry(l: Login) =
        LoginEntry(l.origin, l.httpRealm, l.formActionOrigin, l.usernameField, l.passwordField, l.password, l.username)

    fun addWithMeta(m: LoginEntryWithMeta): Login {
        validate(m.entry)
        if (findLoginToUpdate(m.entry)?.username == m.entry.username) {
            throw LoginsApiException.InvalidRecord("A login with this origin and username exists")
        }
        return changed(withEntry(m.meta, m.entry))
    }

    fun add(entry: LoginEntry): Login = now().let {
        addWithMeta(LoginEntryWithMeta(entry, LoginMeta(UUID.randomUUID().toString(), 1, it, it, it, null)))
    }

    fun bulk(entries: List<LoginEntryWithMeta>) = entries.map {
        try {
            BulkResultEntry.Success(addWithMeta(it))
        } catch (e: LoginsApiException) {
            BulkResultEntry.Error(e.message ?: "")
        }
    }

    fun update(id: String, entry: LoginEntry): Login {
        val old = logins[id] ?: throw LoginsApiException.NoSuchRecord("No login with id $id")
        validate(entry)
        val changedAt = if (old.password != entry.password) now() else old.timePasswordChanged
        return changed(withEntry(meta(old).copy(timesUsed = old.timesUsed + 1, timeLastUsed = now(), timePasswordChanged = changedAt), entry))
    }

    /** The stored login for the same site and username, else one for the site with no username. */
    fun findLoginToUpdate(look: LoginEntry): Login? {
        val site = logins.values.filter {
            it.origin == look.origin && it.httpRealm == look.httpRealm &&
                (look.formActionOrigin == null || it.formActionOrigin == look.formActionOrigin)
        }
        return site.firstOrNull { it.username == look.username } ?: site.firstOrNull { it.username.isEmpty() }
    }

    fun addOrUpdate(entry: LoginEntry): Login = findLoginToUpdate(entry)?.let { update(it.id, entry) } ?: add(entry)

    fun touch(id: String) {
        val l = logins[id] ?: throw LoginsApiException.NoSuchRecord("No login with id $id")
        changed(l.copy(timesUsed = l.timesUsed + 1, timeLastUsed = now()))
    }

    fun byBaseDomain(domain: String) = logins.values.filter {
        val host = runCatching { URI(it.origin).host }.getOrNull() ?: return@filter false
        host == domain || host.endsWith(".$domain")
    }

    fun candidates(list: Collection<Login>) = list.map {
        LoginCandidate(it.id, it.timesUsed, it.timeCreated, it.timeLastUsed, it.timePasswordChanged,
            it.timeLastBreachAlertDismissed, it.origin, it.httpRealm, it.formActionOrigin, it.usernameField, it.passwordField)
    }

    fun delete(id: String) = (logins.remove(id) != null).also { if (it) engine.changed += id }

    /** Deletes every login, or only the web ones: the account keeps its own under an internal origin. */
    fun deleteAll(keepInternal: Boolean): List<String> =
        logins.keys.filter { !keepInternal || URI(logins.getValue(it).origin).scheme in setOf("http", "https") }.onEach { delete(it) }

    fun dismissBreach(id: String, at: Long) {
        val l = logins[id] ?: throw LoginsApiException.NoSuchRecord("No login with id $id")
        changed(l.copy(timeLastBreachAlertDismissed = at))
    }

    fun resetAllBreaches() {
        logins.replaceAll { _, l -> l.copy(timeLastBreachAlertDismissed = null) }
        vulnerablePasswords.clear()
    }

    override fun payload(id: String): JSONObject? = logins[id]?.let {
        JSONObject().put("id", it.id).put("origin", it.origin).put("httpRealm", it.httpRealm)
            .put("formActionOrigin", it.formActionOrigin).put("usernameField", it.usernameField)
            .put("passwordField", it.passwordField).put("username", it.username).put("password", it.password)
            .put("timesUsed", it.timesUsed).put("timeCreated", it.timeCreated).put("timeLastUsed", it.timeLastUsed)
            .put("timePasswordChanged", it.timePasswordChanged)
    }

    override fun ids(): Collection<String> = logins.keys.toList()

    override fun applyIncoming(payload: JSONObject) {
        val id = payload.getString("id")
        if (payload.optBoolean("deleted")) {
            logins.remove(id)
            return
        }
        val old = logins[id]
        logins[id] = Login(
            id, payload.optLong("timesUsed", old?.timesUsed ?: 1), payload.optLong("timeCreated", now()),
            payload.optLong("timeLastUsed", now()), payload.optLong("timePasswordChanged", now()),
            old?.timeLastBreachAlertDismissed, payload.getString("origin"),
            payload.optString("httpRealm").takeIf { payload.has("httpRealm") },
            payload.optString("formActionOrigin").takeIf { payload.has("formActionOrigin") },
            payload.optString("usernameField"), payload.optString("passwordField"),
            payload.getString("password"), payload.optString("username"),
        )
    }

    override fun wipe() {
        logins.clear()
    }

    companion object {
        /**
         * Logins live only in this process's memory, shared by every store opened on the same path
         * string, while the real LoginStore keeps them in an SQLite database file at that path, so
         * nothing here survives a restart and two path strings for the same file give separate
         * maps.
         */
        val byPath = ConcurrentHashMap<String, LoginsDb>()
    }
}

/** The native side of one `LoginStore`. */
internal class LoginStoreNative(val db: LoginsDb, val encdecHandle: Long)

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val stores = NativeHandles<LoginStoreNative>()
    private val engines = NativeHandles<LoginsDb>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: LoginsApiException) {
            val status = UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypeLoginsApiError.lower(e))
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
    private fun strings(c: UniffiBufferCursor) = FfiConverterSequenceString.lift(rb(c))
    private fun entry(c: UniffiBufferCursor) = FfiConverterTypeLoginEntry.lift(rb(c))
    private fun db(c: UniffiBufferCursor) = stores.take(UniffiFfiSerializerLong.read(c)).db
    private fun engine(c: UniffiBufferCursor) = engines.take(UniffiFfiSerializerLong.read(c)).engine
    private fun logins(list: List<Login>) = FfiConverterSequenceTypeLogin.lower(list)

    fun uniffi_ptr_logins_fn_constructor_loginstore_new(mem: Pointer) = call(mem) {
        val path = str(it)
        stores.insert(LoginStoreNative(LoginsDb.byPath.getOrPut(path) { LoginsDb() }, UniffiFfiSerializerLong.read(it)))
    }

    fun uniffi_ptr_logins_fn_clone_loginstore(mem: Pointer) =
        mem.setLong(0, stores.clone(mem.getLong(0)))

    fun uniffi_ptr_logins_fn_free_loginstore(mem: Pointer) {
        stores.free(mem.getLong(0))?.let { FfiConverterTypeEncryptorDecryptor.handleMap.remove(it.encdecHandle) }
    }

    fun uniffi_ptr_logins_fn_method_loginstore_add(mem: Pointer) = call(mem) {
        FfiConverterTypeLogin.lower(db(it).let { db -> db.add(entry(it)) })
    }

    fun uniffi_ptr_logins_fn_method_loginstore_add_with_meta(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterTypeLogin.lower(db.addWithMeta(FfiConverterTypeLoginEntryWithMeta.lift(rb(it))))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_add_many(mem: Pointer) = call(mem) {
        val db = db(it)
        val now = System.currentTimeMillis()
        FfiConverterSequenceTypeBulkResultEntry.lower(db.bulk(FfiConverterSequenceTypeLoginEntry.lift(rb(it)).map { e ->
            LoginEntryWithMeta(e, LoginMeta(UUID.randomUUID().toString(), 1, now, now, now, null))
        }))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_add_many_with_meta(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterSequenceTypeBulkResultEntry.lower(db.bulk(FfiConverterSequenceTypeLoginEntryWithMeta.lift(rb(it))))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_add_or_update(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterTypeLogin.lower(db.addOrUpdate(entry(it)))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_update(mem: Pointer) = call(mem) {
        val db = db(it)
        val id = str(it)
        FfiConverterTypeLogin.lower(db.update(id, entry(it)))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_find_login_to_update(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterOptionalTypeLogin.lower(db.findLoginToUpdate(entry(it)))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_touch(mem: Pointer) = call(mem) {
        val db = db(it)
        db.touch(str(it))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_get(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterOptionalTypeLogin.lower(db.logins[str(it)])
    }

    fun uniffi_ptr_logins_fn_method_loginstore_get_many(mem: Pointer) = call(mem) {
        val db = db(it)
        logins(strings(it).mapNotNull { id -> db.logins[id] })
    }

    fun uniffi_ptr_logins_fn_method_loginstore_get_by_base_domain(mem: Pointer) = call(mem) {
        val db = db(it)
        logins(db.byBaseDomain(str(it)))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_has_logins_by_base_domain(mem: Pointer) = call(mem) {
        val db = db(it)
        db.byBaseDomain(str(it)).isNotEmpty()
    }

    fun uniffi_ptr_logins_fn_method_loginstore_list(mem: Pointer) = call(mem) { logins(db(it).logins.values.toList()) }

    fun uniffi_ptr_logins_fn_method_loginstore_list_candidates(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterSequenceTypeLoginCandidate.lower(db.candidates(db.logins.values))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_list_candidates_by_origin(mem: Pointer) = call(mem) {
        val db = db(it)
        val origins = strings(it)
        val actions = strings(it)
        FfiConverterSequenceTypeLoginCandidate.lower(db.candidates(db.logins.values.filter { l ->
            l.origin in origins && (l.formActionOrigin == null || actions.isEmpty() || l.formActionOrigin in actions)
        }))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_count(mem: Pointer) = call(mem) { db(it).logins.size.toLong() }

    fun uniffi_ptr_logins_fn_method_loginstore_count_by_origin(mem: Pointer) = call(mem) {
        val db = db(it)
        val origin = str(it)
        db.logins.values.count { l -> l.origin == origin }.toLong()
    }

    fun uniffi_ptr_logins_fn_method_loginstore_count_by_form_action_origin(mem: Pointer) = call(mem) {
        val db = db(it)
        val origin = str(it)
        db.logins.values.count { l -> l.formActionOrigin == origin }.toLong()
    }

    fun uniffi_ptr_logins_fn_method_loginstore_is_empty(mem: Pointer) = call(mem) { db(it).logins.isEmpty() }

    fun uniffi_ptr_logins_fn_method_loginstore_delete(mem: Pointer) = call(mem) {
        val db = db(it)
        db.delete(str(it))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_delete_many(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterSequenceBoolean.lower(strings(it).map { id -> db.delete(id) })
    }

    fun uniffi_ptr_logins_fn_method_loginstore_delete_all(mem: Pointer) = call(mem) {
        FfiConverterSequenceString.lower(db(it).deleteAll(keepInternal = false))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_delete_all_except_fxa(mem: Pointer) = call(mem) {
        FfiConverterSequenceString.lower(db(it).deleteAll(keepInternal = true))
    }

    /**
     * The real wipe_local clears the local logins without telling sync about them, but this stub
     * goes through delete, so each removed id is also added to the engine's changed set as if the
     * user had deleted it.
     */
    fun uniffi_ptr_logins_fn_method_loginstore_wipe_local(mem: Pointer) = call(mem) { db(it).deleteAll(keepInternal = false) }

    fun uniffi_ptr_logins_fn_method_loginstore_wipe_local_except_fxa(mem: Pointer) = call(mem) {
        db(it).deleteAll(keepInternal = true)
    }

    /** Logins are kept as plain values here, so none is undecryptable. */
    fun uniffi_ptr_logins_fn_method_loginstore_delete_undecryptable_records_for_remote_replacement(mem: Pointer) =
        call(mem) {
            db(it)
            FfiConverterTypeLoginsDeletionMetrics.lower(LoginsDeletionMetrics(0))
        }

    fun uniffi_ptr_logins_fn_method_loginstore_record_breach_alert_dismissal(mem: Pointer) = call(mem) {
        val db = db(it)
        db.dismissBreach(str(it), System.currentTimeMillis())
    }

    fun uniffi_ptr_logins_fn_method_loginstore_record_breach_alert_dismissal_time(mem: Pointer) = call(mem) {
        val db = db(it)
        val id = str(it)
        db.dismissBreach(id, UniffiFfiSerializerLong.read(it))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_reset_all_breaches(mem: Pointer) = call(mem) { db(it).resetAllBreaches() }

    fun uniffi_ptr_logins_fn_method_loginstore_record_potentially_vulnerable_passwords(mem: Pointer) = call(mem) {
        val db = db(it)
        strings(it).forEach { id -> db.logins[id]?.let { l -> db.vulnerablePasswords += l.password } }
    }

    fun uniffi_ptr_logins_fn_method_loginstore_is_potentially_vulnerable_password(mem: Pointer) = call(mem) {
        val db = db(it)
        str(it) in db.vulnerablePasswords
    }

    fun uniffi_ptr_logins_fn_method_loginstore_are_potentially_vulnerable_passwords(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterSequenceString.lower(strings(it).filter { id -> db.logins[id]?.password in db.vulnerablePasswords })
    }

    fun uniffi_ptr_logins_fn_method_loginstore_bridged_engine(mem: Pointer) = call(mem) { engines.insert(db(it)) }

    fun uniffi_ptr_logins_fn_method_loginstore_reset(mem: Pointer) = call(mem) { db(it).engine.reset() }

    fun uniffi_ptr_logins_fn_method_loginstore_register_with_sync_manager(mem: Pointer) = call(mem) {
        SyncEngines.register("passwords", SyncEngines.Engine(db(it).engine))
    }

    fun uniffi_ptr_logins_fn_method_loginstore_run_maintenance(mem: Pointer) = call(mem) {
        db(it)
        // The options are read and dropped, and nothing else happens, whereas the real store runs
        // database maintenance here.
        FfiConverterOptionalTypeRunMaintenanceOptions.lift(rb(it))
    }

    /**
     * Only reads the handle, whereas the real store closes its database connection on shutdown.
     */
    fun uniffi_ptr_logins_fn_method_loginstore_shutdown(mem: Pointer) = call(mem) { db(it) }

    fun uniffi_ptr_logins_fn_clone_loginsbridgedengine(mem: Pointer) =
        mem.setLong(0, engines.clone(mem.getLong(0)))

    fun uniffi_ptr_logins_fn_free_loginsbridgedengine(mem: Pointer) {
        engines.free(mem.getLong(0))
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_apply(mem: Pointer) = call(mem) {
        val engine = engine(it)
        UniffiFfiSerializerLong.read(it)
        FfiConverterSequenceString.lower(engine.apply())
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_ensure_current_sync_id(mem: Pointer) = call(mem) {
        val engine = engine(it)
        FfiConverterString.lower(engine.ensureCurrentSyncId(str(it)))
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_last_sync(mem: Pointer) = call(mem) { engine(it).lastSync }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_reset(mem: Pointer) = call(mem) { engine(it).reset() }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_reset_last_sync(mem: Pointer) = call(mem) {
        engine(it).lastSync = 0L
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_reset_sync_id(mem: Pointer) = call(mem) {
        FfiConverterString.lower(engine(it).resetSyncId())
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_set_uploaded(mem: Pointer) = call(mem) {
        val engine = engine(it)
        val timestamp = UniffiFfiSerializerLong.read(it)
        engine.setUploaded(timestamp, strings(it))
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_store_incoming(mem: Pointer) = call(mem) {
        val engine = engine(it)
        engine.storeIncoming(strings(it))
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_finished(mem: Pointer) = call(mem) { engine(it) }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_id(mem: Pointer) = call(mem) {
        FfiConverterOptionalString.lower(engine(it).syncId)
    }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_started(mem: Pointer) = call(mem) { engine(it) }

    fun uniffi_ptr_logins_fn_method_loginsbridgedengine_wipe(mem: Pointer) = call(mem) { engine(it).wipe() }
}
