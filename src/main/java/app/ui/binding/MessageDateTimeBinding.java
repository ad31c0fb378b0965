/*
 * Binds the date-time divider row, whose root is itself the TextView, with no variables to apply.
 * The constructor maps one slot, clears its tag and schedules a pass that only clears the dirty
 * flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the date-time divider row, a single TextView, with no variables.
 */
public class MessageDateTimeBinding extends MessageDateTimeBaseBinding {

    public long mDirtyFlags;

    public MessageDateTimeBinding(final DataBindingComponent bindingComponent, final View root) {
        // With a null ID map and one slot, slot 0 is the root, so textView and root are the same
        // view.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit value 1 is the full-rebind bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
