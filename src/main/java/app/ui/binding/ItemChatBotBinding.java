/*
 * Wires a script row's four views to fields by their layout ids. The binding has no variables.
 * invalidateAll sets its single dirty bit and requests a rebind, and executeBindings clears the
 * bit without touching a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.messager.fake.chat.free.R;

/**
 * Binds a row of the auto-reply script: kind icon, text, sender and drag handle.
 */
public class ItemChatBotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slots 1 to 4 follow the row's views. The field names differ from the ids: imageView is
        // myImageViewIcon, textView is myTextViewTitle and touchArea is myImageViewDrag.
        viewIdToIndex.put(R.id.myImageViewIcon, 1);
        viewIdToIndex.put(R.id.myTextViewTitle, 2);
        viewIdToIndex.put(R.id.myTextViewFrom, 3);
        viewIdToIndex.put(R.id.myImageViewDrag, 4);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView myTextViewFrom;
    @NonNull
    public final ImageView touchArea;

    public ItemChatBotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for indices 0 to 4. Slot 0 is the root, which keeps no field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdToIndex));
    }

    private ItemChatBotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Removes the root's layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.textView = (TextView) bindings[2];
        this.myTextViewFrom = (TextView) bindings[3];
        this.touchArea = (ImageView) bindings[4];
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs after super(...) and before this body. This
        // call therefore narrows it to bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit makes hasPendingBindings true and lets the next
            // executeBindings run.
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
        // No observable fields are registered, so a change never triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a concurrent invalidateAll is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
