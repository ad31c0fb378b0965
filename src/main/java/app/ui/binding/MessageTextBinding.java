/*
 * Turns an inflated text message row into a MessageTextBaseBinding. mapBindings collects twelve
 * views by id, and the private constructor casts each slot into the base constructor. The root's
 * plain tag is then cleared, and this binding is linked to the root. mDirtyFlags, guarded by the
 * object's lock, is the only state the binding methods share.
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
 * Binds a text message row, which holds both an owner side and a friend side. It has no variables.
 */
public class MessageTextBinding extends MessageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 are assigned by id. Slot 0 is the root layout and is not listed.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myLayoutOwner, 1);

        viewIdToIndex.put(R.id.myImageViewMessageStatus, 2);

        viewIdToIndex.put(R.id.myLayoutContentOwner, 3);

        viewIdToIndex.put(R.id.myTextViewMessageOwner, 4);

        viewIdToIndex.put(R.id.myLayoutMemberSeen, 5);

        viewIdToIndex.put(R.id.myLayoutFriend, 6);

        viewIdToIndex.put(R.id.myTextViewFriendName, 7);

        viewIdToIndex.put(R.id.myLayoutAvatar, 8);

        viewIdToIndex.put(R.id.myImageViewFriendIcon, 9);

        viewIdToIndex.put(R.id.myImageViewOnline, 10);

        viewIdToIndex.put(R.id.myTextViewMessageFriend, 11);
    }

    public MessageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked size: the highest mapped index, 11, plus one gives 12, the count passed here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, viewIdToIndex));
    }
    private MessageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base order, not slot order. The slot holding the message-status id
        // becomes myImageViewMessageStatus, and the online id becomes myImageViewOnline.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // The base constructor set myLayoutRoot from slot 0, so its tag can be cleared only after
        // super returns.
        this.myLayoutRoot.setTag(null);

        setRootTag(root);
        // After this call mDirtyFlags is 0x1 and a rebind has been requested.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. No view is touched, because no expression is
            // bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input. Nothing is observed, since super got 0 local fields.
        return false;
    }
}
