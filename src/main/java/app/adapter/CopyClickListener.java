/*
 * Forwards a tap to the owning MessageAdapter's copyMessage with the text of the message fixed
 * when this listener was built.
 */
package app.adapter;

import android.view.View;

import app.model.Message;

public class CopyClickListener implements View.OnClickListener {
    public final MessageAdapter owner;
    public final Message item;

    public CopyClickListener(MessageAdapter owner, Message item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.copyMessage(item.text);
    }
}
