// Stand-in for Google Mobile Ads' AdView: a plain view the layout inflates. It fetches no ad; it
// keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /**
     * The real AdView has no such getter.
     */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
