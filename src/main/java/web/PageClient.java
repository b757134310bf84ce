/*
 * For kind 1, hides MainActivity's loading image once the WebView reports that a page has
 * finished. Other kinds only pass the event on to the base class.
 */
package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.cydafen.gnetcctvsecond.MainActivity;

/**
 * WebViewClient of MainActivity. Kind 1 stops and hides the loading image once a page has
 * finished loading.
 */
public final class PageClient extends WebViewClient {
    public final MainActivity activity;
    public final int kind;

    public PageClient(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.kind == 1) {
            // Clearing the animation stops it as well as hiding the image.
            this.activity.loadingImage.clearAnimation();
            this.activity.loadingImage.setVisibility(View.GONE);
        }
    }
}
