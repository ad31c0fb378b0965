/*
 * Wires the typing row. The root ConstraintLayout comes from slot 0, and the friend layout, avatar
 * container, friend icon, online badge and typing layout are found by id. The binding has no
 * variables. Its rebind cycle only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binds the "typing" row shown on the friend side.
 */
public class MessageTypingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the layout order. Slot 0 is the root.
        viewIdToIndex.put(R.id.myLayoutFriend, 1);
        viewIdToIndex.put(R.id.myLayoutAvatar, 2);
        viewIdToIndex.put(R.id.myImageViewFriendIcon, 3);
        viewIdToIndex.put(R.id.myImageViewOnline, 4);
        viewIdToIndex.put(R.id.myLayoutTyping, 5);
    }

    @NonNull
    public final ConstraintLayout myLayoutRoot;
    @NonNull
    public final LinearLayout myLayoutFriend;
    @NonNull
    public final RelativeLayout myLayoutAvatar;
    @NonNull
    public final RoundedImageView myImageViewFriendIcon;
    @NonNull
    public final RoundedImageView myImageViewOnline;
    @NonNull
    public final LinearLayout myLayoutTyping;

    public MessageTypingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for indices 0 to 5. The count must stay above the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdToIndex));
    }

    private MessageTypingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is kept as a typed field. If the layout root were not a ConstraintLayout, this
        // cast would throw.
        this.myLayoutRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.myLayoutRoot.setTag(null);
        this.myLayoutFriend = (LinearLayout) bindings[1];
        this.myLayoutAvatar = (RelativeLayout) bindings[2];
        this.myImageViewFriendIcon = (RoundedImageView) bindings[3];
        this.myImageViewOnline = (RoundedImageView) bindings[4];
        this.myLayoutTyping = (LinearLayout) bindings[5];
        setRootTag(root);
        // Replaces the all-ones field initializer with bit 0 alone and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. hasPendingBindings stays true until executeBindings resets
            // it.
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
        // No observable field is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. The rebind itself changes no
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
