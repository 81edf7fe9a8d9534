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
