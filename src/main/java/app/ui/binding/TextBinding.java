package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingComponent;
import binding.support.LibraryR;

/**
 * Binds a single TextView with no variables.
 */
public class TextBinding extends TextBaseBinding {

    public long mDirtyFlags;

    public TextBinding(final BindingComponent bindingComponent, final View root) {
        // With one slot and no id map, slot 0 is the root, which must be a TextView or the cast
        // fails.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.h(bindingComponent, root, 1, null)[0]
        );
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        root.setTag(LibraryR.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the full-rebind flag, the only one this class uses.
            this.mDirtyFlags = 1L;
        }
        this.j();
    }

    @Override
    public void c() {
        // There are no expressions to apply, so a rebind only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
