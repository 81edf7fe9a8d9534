/* Stand-in for the ad SDK: the banner view; shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import c.c.b.c.a.d_2;
import c.c.b.c.a.e_2;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Takes no room, since it shows nothing. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    /** Loads an ad. */
    public void a(d_2 request) {
    }

    /** Destroys. */
    public void a() {
    }

    /** Pauses. */
    public void b() {
    }

    /** Resumes. */
    public void c() {
    }
}
