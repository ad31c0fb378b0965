/*
 * Routes a view click to one of two handlers on a message-list header holder's adapter, picked by
 * the mode fixed at construction.
 */
package app.chat.bot;

import android.view.View;

import app.listener.ViewClickListener;


public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click target of the holder is notified: 0 = item click listener, 1 = header click listener.
    public final int mode;
    /**
     * Cast to the header holder in both modes, so any other type fails with a ClassCastException
     * on click.
     */
    public final Object owner;

    public ClickDispatcher(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MessageListAdapter.HeaderMessageHolder holder = (MessageListAdapter.HeaderMessageHolder) owner;
                View.OnClickListener listener = holder.getAdapter().getItemClickListener();
                if (listener != null) {
                    // Passes the holder's edit text view, not the clicked view, and does nothing
                    // when no listener is set.
                    listener.onClick(holder.getBinding().myTextViewEdit);
                }
                break;
            }
            case 1: {
                MessageListAdapter.HeaderMessageHolder holder = (MessageListAdapter.HeaderMessageHolder) owner;
                ViewClickListener callback = holder.getAdapter().getCallback();
                if (callback != null) {
                    // Always reports position 0 with the holder's root view.
                    callback.onItemClick(holder.getBinding().getRoot(), 0);
                } else {
                    // An unset callback raises Kotlin's uninitialized-property error instead of
                    // being skipped.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                break;
            }
            default:
                throw null;
        }
    }
}
