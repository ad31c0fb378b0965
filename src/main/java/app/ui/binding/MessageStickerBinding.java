/*
 * Creates the sticker message binding from an inflated row. mapBindings places the views in an
 * 11-slot array using viewIdToIndex, and the private constructor casts them into
 * MessageStickerBaseBinding. The root's plain tag is then cleared, and setRootTag links this
 * binding to the root. The dirty-flag methods run data binding's rebind cycle with a single bit.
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
 * Binds a message row that carries a sticker, using the view fields of
 * MessageStickerBaseBinding. It has no variables.
 */
public class MessageStickerBinding extends MessageStickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10. Slot 0 is the root, which the map does not list.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myLayoutOwner, 1);

        viewIdToIndex.put(R.id.myImageViewMessageStatus, 2);

        viewIdToIndex.put(R.id.myImageViewOwnerLike, 3);

        viewIdToIndex.put(R.id.myLayoutMemberSeen, 4);

        viewIdToIndex.put(R.id.myLayoutFriend, 5);

        viewIdToIndex.put(R.id.myTextViewFriendName, 6);

        viewIdToIndex.put(R.id.myLayoutAvatar, 7);

        viewIdToIndex.put(R.id.myImageViewFriendIcon, 8);

        viewIdToIndex.put(R.id.myImageViewOnline, 9);

        viewIdToIndex.put(R.id.myImageViewFriendLike, 10);
    }

    public MessageStickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids, indexed 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, viewIdToIndex));
    }
    private MessageStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor. Slot 10 goes to
        // myImageViewFriendSticker and slot 2 to myImageViewMessageStatus.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // This is done after super, because myLayoutRoot is set only once the base constructor has
        // run.
        this.myLayoutRoot.setTag(null);

        setRootTag(root);
        // Leaves exactly 0x1 in mDirtyFlags. The field initializer set all bits after super
        // returned, and invalidateAll overwrites that.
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
            // Returns true from construction until executeBindings runs, because invalidateAll
            // leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work of a pass, since no expressions are bound. It is
            // what ends the pending state.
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
