/*
 * Turns an inflated voice call layout into a VoiceCallBaseBinding. The public constructor has
 * mapBindings gather nine views, and the private one casts them into the base constructor. It then
 * clears the root's tag and links this binding to the root, and invalidateAll marks the binding
 * dirty. With no variables, the binding methods only set, test and clear mDirtyFlags under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

/**
 * Binds the voice call screen to the views held by VoiceCallBaseBinding. It has no variables.
 */
public class VoiceCallBinding extends VoiceCallBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are assigned by id. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myImageViewBigAvatar, 1);

        viewIdToIndex.put(R.id.myLayoutTop, 2);

        viewIdToIndex.put(R.id.myImageButtonCapture, 3);

        viewIdToIndex.put(R.id.myLayoutBottom, 4);

        viewIdToIndex.put(R.id.myButtonEndCall, 5);

        viewIdToIndex.put(R.id.myImageViewAvatar, 6);

        viewIdToIndex.put(R.id.myTextViewName, 7);

        viewIdToIndex.put(R.id.myTextViewTime, 8);
    }

    public VoiceCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdToIndex));
    }
    private VoiceCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the VoiceCallBaseBinding parameter order, not slot order. The root
        // ConstraintLayout in slot 0 is the sixth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's plain tag through the inherited myLayoutRoot field, before setRootTag
        // links this binding to the root.
        this.myLayoutRoot.setTag(null);

        setRootTag(root);
        // Sets mDirtyFlags to 0x1, overwriting the all-ones initial value, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a binding pass is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and discards the value.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock ends the pending state, and no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
