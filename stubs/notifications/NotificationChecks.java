// Stand-in for AndroidX NotificationManagerCompat's "are notifications enabled" check.
package notifications;

import android.app.NotificationManager;

public final class NotificationChecks {
    private NotificationChecks() {
    }

    /** Whether the user lets this app post notifications. */
    public static boolean areEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
