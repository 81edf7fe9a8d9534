/*
 * Forwards a row tap to TextAdapter.copyMessage with the string captured when the row was bound,
 * not the row's current position.
 */
package app.adapter;

import android.view.View;

public class CopyMessageListener implements View.OnClickListener {
    public final String message;
    public final TextAdapter adapter;


    public CopyMessageListener(final TextAdapter adapter, final String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.copyMessage(message);
    }

}
