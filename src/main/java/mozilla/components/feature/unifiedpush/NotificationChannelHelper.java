/*
 * Builds an Android notification channel with a fixed ID and default importance, and only the name
 * comes from the caller.
 */
package mozilla.components.feature.unifiedpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {

    public static NotificationChannel createGenericChannel(String channelName) {
        // Every call uses the same channel ID, so the channels built here all share one identity
        // once registered.
        return new NotificationChannel("mozac.feature.unifiedpush.generic", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

}
