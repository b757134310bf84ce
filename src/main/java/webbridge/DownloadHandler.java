/*
 * Turns a download that a page starts into an ACTION_VIEW intent for its URL. The user agent,
 * disposition, MIME type and length are ignored.
 */
package webbridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import net.cydafen.gnetcctvsecond.MainActivity;

/**
 * Hands a download that a page starts to the system, which picks the app that opens the URL.
 */
public final class DownloadHandler implements DownloadListener {
    public final MainActivity activity;

    public DownloadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
