/*
 * Forwards a tap to TextAdapter.shareToWhatsApp with the string captured at bind time, so the
 * shared text never depends on position.
 */
package app.adapter;

import android.view.View;

public class WhatsAppMessageListener implements View.OnClickListener {
    public final String message;
    public final TextAdapter adapter;


    public WhatsAppMessageListener(final TextAdapter adapter, final String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.shareToWhatsApp(message);
    }

}
