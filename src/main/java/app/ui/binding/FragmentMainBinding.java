/*
 * Wires the main menu layout to one RecyclerView field, looked up by id when the binding is built.
 * The binding has no variables. Its dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single bit and never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.messager.fake.chat.free.R;

/**
 * Binds the main menu screen: the grid of tools.
 */
public class FragmentMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slot 1 in the array that mapBindings fills. Slot 0 is the root view, which gets no field
        // in this binding.
        viewIdToIndex.put(R.id.recycleView, 1);
    }

    @NonNull
    public final RecyclerView recycleView;

    public FragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers slots 0 and 1. It must be larger than the highest index in
        // viewIdToIndex for every mapped view to get a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, viewIdToIndex));
    }

    private FragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the tag that data binding uses to find the root during mapping, before setRootTag
        // attaches this binding to the root.
        root.setTag(null);
        this.recycleView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use here. Once set, hasPendingBindings reports true until
            // executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a flag set during the rebind is kept for
        // the next pass. No view is updated from them.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
