// Stand-in for the Mobile Ads banner view: no ad service, loading shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdLoadRequest;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** "Loads" the banner: a grey 320 x 50 dp box with the text "Ad". */
    public void loadAd(AdLoadRequest request) {
        // The real AdView fetches an ad over the network; this stub ignores request and shows a
        // placeholder.
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new FrameLayout.LayoutParams(
                (int) (320 * density), (int) (50 * density)));
    }
}
