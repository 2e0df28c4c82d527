/*
 * Drives RelayClient through its account rules: making masks needs accepted terms, each token
 * keeps its masks across client instances, a missing token is refused with 401, and a free account
 * stops at five masks. Failures surface as RelayApiException.Api, carrying either a status or a
 * code.
 */
package mozilla.appservices.relay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RelayClientTest {
    @Test
    fun acceptsTermsCreatesAndListsMasks() {
        RelayClient("https://relay.example.com", "token-a").use { client ->
            try {
                client.createAddress("shop", "shop.example", "shop.example")
                fail("a mask was made before the terms were accepted")
            } catch (e: RelayApiException.Api) {
                // Creating a mask before acceptTerms is refused with 403.
                assertEquals(403, e.status)
            }
            client.acceptTerms()
            val mask = client.createAddress("shop", "shop.example", "shop.example")
            assertTrue(mask.fullAddress.endsWith("@relay.example.com"))
            assertEquals("shop.example", mask.generatedFor)
            assertEquals(listOf(mask), client.fetchAddresses())
            assertEquals(1L, client.fetchProfile().totalMasks)
        }
        // A new client with the same token sees the mask made above, so masks belong to the token
        // and not to the client object.
        RelayClient("https://relay.example.com", "token-a").use { again ->
            assertEquals(1, again.fetchAddresses().size)
        }
    }

    @Test
    fun refusesWithoutTokenAndPastTheFreeLimit() {
        RelayClient("https://relay.example.com", null).use { client ->
            try {
                client.fetchProfile()
                fail("a profile was fetched without a token")
            } catch (e: RelayApiException.Api) {
                assertEquals(401, e.status)
            }
        }
        RelayClient("https://relay.example.com", "token-full").use { client ->
            client.acceptTerms()
            repeat(5) { client.createAddress("m$it", "site$it.example", "site$it.example") }
            try {
                // Five masks already exist, so the sixth is refused, and the test checks the error
                // code free_tier_limit rather than a status.
                client.createAddress("one more", "x.example", "x.example")
                fail("a free account went past its mask limit")
            } catch (e: RelayApiException.Api) {
                assertEquals("free_tier_limit", e.code)
            }
        }
    }
}
