/*
 * Holds the share dialog's three views, looked up once from the inflated layout. `mapBindings`
 * walks the view tree and puts each view whose id is in `viewIdToIndex` into the array slot that
 * map gives. The private constructor then casts slots 1 to 3 into the public fields. There are no
 * variables or observed fields, so the dirty-flag cycle only marks the binding pending and clears
 * it again without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.messager.fake.chat.free.R;

/**
 * Binds the share dialog: the screenshot, Cancel and Share.
 */
public class ShareDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indices the private constructor reads, and the array
     * size passed to `mapBindings` must be larger than the biggest of them.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.myImageViewPhoto, 1);
        viewIdToIndex.put(R.id.myButtonCancel, 2);
        viewIdToIndex.put(R.id.myButtonShare, 3);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonShare;

    public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, indices 0 to 3, and slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdToIndex));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root tag is cleared before `setRootTag` stores this binding on the root, so
        // `DataBindingUtil.getBinding(root)` can find the binding afterward.
        root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.buttonCancel = (Button) bindings[2];
        this.buttonShare = (Button) bindings[3];
        setRootTag(root);
        // This runs after the field initializer has set `mDirtyFlags` to all ones, and leaves it
        // at 1, so the first pass runs `executeBindings` once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock that `invalidateAll` takes, so a
            // rebind request that arrives during the swap is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
