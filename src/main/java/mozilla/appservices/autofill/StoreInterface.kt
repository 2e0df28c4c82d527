/*
 * Declares the autofill store's operations over three kinds of record (addresses, credit cards and
 * passports) plus sync and maintenance. Each add takes editable fields and returns the full stored
 * record. The WithMeta variants also pass a guid and use times, and the addMany variants take
 * lists of records or tombstones and return lists of result entries. Passports have add, get,
 * count, touch, update and single delete, but no WithMeta, bulk or delete-all calls.
 */
package mozilla.appservices.autofill

public interface StoreInterface {
    fun addAddress(`fields`: UpdatableAddressFields): Address
    fun addAddressWithMeta(`meta`: UpdatableAddressFieldsWithMeta): Address
    fun addCreditCard(`fields`: UpdatableCreditCardFields): CreditCard
    fun addCreditCardWithMeta(`meta`: UpdatableCreditCardFieldsWithMeta): CreditCard
    fun addManyAddressTombstones(`items`: List<AddressTombstone>): List<AddressBulkTombstoneResultEntry>
    fun addManyAddressesWithMeta(`items`: List<UpdatableAddressFieldsWithMeta>): List<AddressBulkResultEntry>
    fun addManyCreditCardTombstones(`items`: List<CreditCardTombstone>): List<CreditCardBulkTombstoneResultEntry>
    fun addManyCreditCardsWithMeta(`items`: List<UpdatableCreditCardFieldsWithMeta>): List<CreditCardBulkResultEntry>
    fun addPassport(`fields`: UpdatablePassportFields): Passport
    fun addressesBridgedEngine(): AddressesBridgedEngine
    fun countAllAddresses(): Long
    fun countAllCreditCards(): Long
    fun countAllPassports(): Long
    fun creditCardsBridgedEngine(): CreditCardsBridgedEngine
    fun deleteAddress(`guid`: String): Boolean
    fun deleteAllAddresses()
    fun deleteAllCreditCards()
    fun deleteCreditCard(`guid`: String): Boolean
    fun deletePassport(`guid`: String): Boolean
    /**
     * The getters take an id, while update, touch and delete take a guid; both are plain strings.
     */
    fun getAddress(`id`: String): Address
    fun getAllAddresses(): List<Address>
    fun getAllCreditCards(): List<CreditCard>
    fun getAllPassports(): List<Passport>
    fun getCreditCard(`id`: String): CreditCard
    fun getPassport(`id`: String): Passport
    fun listCreditCardCandidates(): List<CreditCardCandidate>
    fun registerWithSyncManager()
    fun runMaintenance()
    fun scrubEncryptedData()
    fun scrubUndecryptableCreditCardDataForRemoteReplacement(): CreditCardsDeletionMetrics
    fun shutdown()
    fun touchAddress(`guid`: String)
    fun touchCreditCard(`guid`: String)
    fun touchPassport(`guid`: String)
    fun updateAddress(`guid`: String, `fields`: UpdatableAddressFields)
    /**
     * The WithMeta updates take no separate guid argument, because the guid travels inside meta.
     */
    fun updateAddressWithMeta(`meta`: UpdatableAddressFieldsWithMeta)
    fun updateCreditCard(`guid`: String, `fields`: UpdatableCreditCardFields)
    fun updateCreditCardWithMeta(`meta`: UpdatableCreditCardFieldsWithMeta)
    fun updatePassport(`guid`: String, `fields`: UpdatablePassportFields)

    companion object
}
