package app.status;

import android.view.View;

public class MessageClickHandler {

    /**
     * Set on each message row when it is created; the row's holder then replaces it with its own
     * listener.
     */
    public static View.OnClickListener clickListener;
}
