/*
 * Click listener bound to one position at construction. Each click forwards that position and the
 * clicked view to the callback.
 */
package app.ui.click;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickPositionListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }
}
