/*
 * Forwards a tap to the owning MessageAdapter's shareToWhatsApp, passing the message fixed when
 * this listener was built.
 */
package app.adapter;

import android.view.View;

import app.model.Message;

public class WhatsAppClickListener implements View.OnClickListener {
    public final MessageAdapter owner;
    public final Message item;

    public WhatsAppClickListener(MessageAdapter owner, Message item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.shareToWhatsApp(item);
    }
}
