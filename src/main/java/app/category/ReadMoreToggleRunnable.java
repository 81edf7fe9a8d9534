package app.category;

import android.view.View;

public class ReadMoreToggleRunnable implements Runnable{
    public final StatusAdapter.TextViewHolder holder;
    public ReadMoreToggleRunnable(StatusAdapter adapter,StatusAdapter.TextViewHolder holder){
        this.holder=holder;
    }
    // show the "read more" view only for messages longer than ten lines
    @Override
    public void run() {
        if (holder.messageText.getLineCount() > 10) {
            holder.readMoreText.setVisibility(View.VISIBLE);
        }
        else
            holder.readMoreText.setVisibility(View.GONE);
    }
}
