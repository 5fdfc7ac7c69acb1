/*
 * Stand-in for StartApp's banner view (see StartAppAd): a plain placeholder with the word "Ad",
 * shown and hidden by the app.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        setTextColor(Color.BLACK);
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void showBanner() {
        setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }
}
