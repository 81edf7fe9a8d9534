package com.ellara.newmarathidpstatus.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellara.newmarathidpstatus.R;

/**
 * A plain screen with the app's name and a few words about it.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
