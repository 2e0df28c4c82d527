/*
 * A Service whose onBind always returns null, so it can be started but not bound.
 */
package mozilla.components.lib.crash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that sends crash telemetry; it can't be bound.
 */
class SendCrashTelemetryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
