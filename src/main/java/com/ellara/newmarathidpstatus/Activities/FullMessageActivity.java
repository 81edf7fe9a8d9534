/*
 * Shows a single message full screen, with copy, WhatsApp and share buttons. Each button's click
 * listener is given this activity, and the static getMessageView exposes the message view to code
 * outside the class.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CopyClickListener;
import app.listeners.WhatsAppClickListener;
import app.listeners.ShareClickListener;

import com.ellara.newmarathidpstatus.R;

public class FullMessageActivity extends AppCompatActivity {

    public static TextView getMessageView(FullMessageActivity activity) {
        return activity.messageView;
    }

    public TextView messageView;
    public RelativeLayout middleContainer;
    public Button copyButton, whatsAppButton, shareButton;

    @Override
    public void onBackPressed() {
        // showInterstitialAd runs only when adShown is false; both branches then close the screen.
        if (ApplicationLoader.adShown || ApplicationLoader.instance.showInterstitialAd()) {
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_message);
        // Setup errors are printed and swallowed, so a failure leaves the screen open with
        // whatever was set before it.
        try {
            messageView = findViewById(R.id.messageTextView);
            middleContainer = findViewById(R.id.middleContainer);
            copyButton = findViewById(R.id.msgCopyButton);
            whatsAppButton = findViewById(R.id.msgWhatsAppButton);
            shareButton = findViewById(R.id.msgShareButton);

            // With no msg extra, the text view keeps the text from its layout.
            String msg = getIntent().getStringExtra("msg");
            if (msg != null) {
                messageView.setText(msg);
            }
            int pos = getIntent().getIntExtra("pos",0);
            // The background is only changed on Lollipop and later. An even pos, including the
            // default 0, gets back_1. An odd pos such as 3 gets back_2, and so does a negative odd
            // one, since -3 % 2 is -1, not 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                /* alternate the background colour by position */
                if (pos % 2 == 0) {
                    middleContainer.setBackgroundResource(R.color.back_1);
                }else{
                    middleContainer.setBackgroundResource(R.color.back_2);
                }
            }
            // All three listeners receive this activity rather than the view, so they can reach
            // its fields and getters.
            copyButton.setOnClickListener(new CopyClickListener(this));
            whatsAppButton.setOnClickListener(new WhatsAppClickListener(this));
            shareButton.setOnClickListener(new ShareClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
