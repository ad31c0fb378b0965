package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout whose only view is a TextView.
 */
public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView textView;

    public TextBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount, final TextView textView
    ) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
