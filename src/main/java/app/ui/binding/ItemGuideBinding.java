/*
 * Wires a guide row: the root LinearLayout from slot 0 and two TextViews by their ids. The binding
 * has no variables. Its rebind cycle only sets and clears one dirty bit and never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.messager.fake.chat.free.R;

/**
 * Binds a row of the help guide list: its number and title.
 */
public class ItemGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slots 1 and 2. Slot 0 is kept for the root, which becomes itemLayout.
        viewIdToIndex.put(R.id.myTextViewNumber, 1);
        viewIdToIndex.put(R.id.myTextViewTitle, 2);
    }

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView titleText;

    public ItemGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for indices 0 to 2. This size must stay above the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdToIndex));
    }

    private ItemGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike bindings that ignore the root, this one keeps it as a field. Its layout tag is
        // then cleared before setRootTag stores the binding on it.
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.numberText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag here. It stays set until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clears the flags under the same lock that invalidateAll uses. No view is bound from
        // them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
