// Stand-in for AndroidX's AccessibilityManagerCompat.getRecommendedTimeoutMillis.
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class TimeoutCompat {

    private TimeoutCompat() {
    }

    /**
     * The timeout the user's accessibility settings recommend for text content (API 29+); before
     * API 29 the given timeout is kept.
     */
    public static int recommendedTimeout(AccessibilityManager manager, int originalTimeout) {
        if (Build.VERSION.SDK_INT >= 29) {
            return manager.getRecommendedTimeoutMillis(
                    originalTimeout, AccessibilityManager.FLAG_CONTENT_TEXT);
        }
        return originalTimeout;
    }
}
