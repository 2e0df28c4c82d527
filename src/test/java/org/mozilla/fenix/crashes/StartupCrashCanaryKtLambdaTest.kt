/*
 * Checks that invoking the canary lambda on a real temporary file deletes that file and returns
 * Unit.
 */
package org.mozilla.fenix.crashes

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StartupCrashCanaryKtLambdaTest {

    @Test
    fun `the canary lambda deletes its file`() {
        val canary = File.createTempFile("startup_crash_canary", null)

        assertEquals(Unit, StartupCrashCanaryKtLambda(canary, 0).invoke())
        assertFalse(canary.exists())
    }
}
