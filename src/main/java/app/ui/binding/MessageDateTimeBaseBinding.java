package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the date-time divider row of a conversation, whose only view is a TextView.
 */
public abstract class MessageDateTimeBaseBinding extends ViewDataBinding {

    public final TextView textView;

    public MessageDateTimeBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount, final TextView textView
    ) {
        // The local field count is passed on as given; the subclass passes 0.
        super(_internalDataBindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
