package mozilla.appservices.autofill

import mozilla.appservices.db_crypto.EncryptorDecryptor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class StoreTest {
    private val keys = object : EncryptorDecryptor {}

    private fun address(name: String) =
        UpdatableAddressFields(name, "", "1 Main St", "Springfield", "", "12345", "US", "", "")

    /**
     * Cards differ only by name and expiry month; month 13 is used to get a rejected card.
     */
    private fun card(name: String, month: Long = 4) = UpdatableCreditCardFields(name, "enc:1111", "1111", month, 2030, "visa")

    @Test
    fun storesAddressesCardsAndPassports() {
        Store("mem://autofill-edit", keys).use { store ->
            val home = store.addAddress(address("Ann"))
            store.updateAddress(home.guid, address("Ann Lee"))
            store.touchAddress(home.guid)
            val stored = store.getAddress(home.guid)
            assertEquals("Ann Lee", stored.name)
            // The update keeps the guid, and one touch leaves timesUsed at 1.
            assertEquals(1L, stored.timesUsed)

            // Results follow input order. A new guid succeeds, while reusing home's guid is an
            // error for that entry, not a failure of the whole call.
            val imported = store.addManyAddressesWithMeta(listOf(
                UpdatableAddressFieldsWithMeta("imported0001", address("Bob"), 10, 20, 30, 5),
                UpdatableAddressFieldsWithMeta(home.guid, address("Dup"), 10, 20, 30, 5),
            ))
            assertTrue(imported[0] is AddressBulkResultEntry.Success)
            assertTrue(imported[1] is AddressBulkResultEntry.Error)
            val tombstones = store.addManyAddressTombstones(listOf(AddressTombstone("gone00000001", 5), AddressTombstone(home.guid, 5)))
            assertEquals(AddressBulkTombstoneResultEntry.Success(AddressTombstone("gone00000001", 5)), tombstones[0])
            assertTrue(tombstones[1] is AddressBulkTombstoneResultEntry.Error)
            // Two addresses: home and the imported Bob. The tombstone and the refused duplicate
            // add nothing.
            assertEquals(2L, store.countAllAddresses())

            val visa = store.addCreditCard(card("Ann"))
            assertEquals(listOf("1111"), store.listCreditCardCandidates().map { it.ccNumberLast4 })
            try {
                store.addCreditCard(card("Bad", month = 13))
                fail("a card with month 13 was stored")
            } catch (e: AutofillApiException.InvalidRecord) {
            }
            // After scrubbing, the stored number is empty. The next scrub reports 1 record, the
            // one card stored, since the month 13 card was refused.
            store.scrubEncryptedData()
            assertEquals("", store.getCreditCard(visa.guid).ccNumberEnc)
            assertEquals(1L, store.scrubUndecryptableCreditCardDataForRemoteReplacement().totalScrubbedRecords)

            val passport = store.addPassport(UpdatablePassportFields("Ann Lee", "X123", "US", "2031-01-01"))
            assertEquals(listOf(passport), store.getAllPassports())
            assertTrue(store.deletePassport(passport.guid))
            // Deleting returns whether something was removed: true once, then false.
            assertFalse(store.deletePassport(passport.guid))
            try {
                store.getPassport(passport.guid)
                fail("a deleted passport was found")
            } catch (e: AutofillApiException.NoSuchRecord) {
                assertEquals(passport.guid, e.guid)
            }
            store.deleteAllCreditCards()
            assertEquals(0L, store.countAllCreditCards())
        }
    }

    @Test
    fun bridgedEngineSyncsCreditCards() {
        Store("mem://autofill-sync", keys).use { store ->
            val local = store.addCreditCard(card("Ann"))
            val engine = store.creditCardsBridgedEngine()
            engine.ensureCurrentSyncId("cards-1")
            val remote = JSONObject().put("id", "remote000001").put("ccName", "Bob").put("ccNumberEnc", "enc:2222")
                .put("ccNumberLast4", "2222").put("ccExpMonth", 1).put("ccExpYear", 2031).put("ccType", "mastercard")
            // Incoming records are JSON strings whose payload is itself a JSON string holding the
            // card.
            engine.storeIncoming(listOf(JSONObject().put("id", "remote000001").put("payload", remote.toString()).toString()))
            // Only the local card goes out; the remote one is stored locally under its own id.
            val outgoing = engine.apply(1000L)
            assertEquals(listOf(local.guid), outgoing.map { JSONObject(it).getString("id") })
            assertEquals("Bob", store.getCreditCard("remote000001").ccName)

            engine.setUploaded(2000L, listOf(local.guid))
            assertEquals(2000L, engine.lastSync())
            store.deleteCreditCard(local.guid)
            // After the delete, apply yields one record whose payload is a tombstone with deleted
            // set to true.
            val tombstone = JSONObject(JSONObject(engine.apply(3000L).single()).getString("payload"))
            assertTrue(tombstone.getBoolean("deleted"))

            assertEquals("cards-1", engine.syncId())
            engine.wipe()
            assertEquals(0L, store.countAllCreditCards())
        }
    }
}
