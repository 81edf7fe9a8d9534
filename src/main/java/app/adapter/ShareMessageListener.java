/*
 * Forwards a row tap to TextAdapter.shareMessage with the string captured when the row was bound,
 * independent of later position changes.
 */
package app.adapter;

import android.view.View;

public class ShareMessageListener implements View.OnClickListener {
    public final String message;
    public final TextAdapter adapter;


    public ShareMessageListener(final TextAdapter adapter, final String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.shareMessage(message);
    }

}
