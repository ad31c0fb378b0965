/*
 * Builds the photo message row binding. The public constructor has mapBindings gather 13 views
 * from the root into an array, and the private one casts each slot and hands them to
 * MessagePhotoBaseBinding. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock: the first sets a bit, the second tests it and the third clears it.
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
 * Binds the photo message row to the views held by MessagePhotoBaseBinding. It has no variables, so a
 * binding pass only clears the dirty flags.
 */
public class MessagePhotoBinding extends MessagePhotoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 are assigned in view-id order. Slot 0 is not in the map and holds the root
     * layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myLayoutOwner, 1);

        viewIdToIndex.put(R.id.myImageViewMessageStatus, 2);

        viewIdToIndex.put(R.id.myImageViewOwnerPhoto, 3);

        viewIdToIndex.put(R.id.myLayoutMemberSeen, 4);

        viewIdToIndex.put(R.id.myLayoutFriend, 5);

        viewIdToIndex.put(R.id.myTextViewFriendName, 6);

        viewIdToIndex.put(R.id.myLayoutAvatar, 7);

        viewIdToIndex.put(R.id.myImageViewFriendIcon, 8);

        viewIdToIndex.put(R.id.myImageViewOnline, 9);

        viewIdToIndex.put(R.id.myImageViewFriendPhoto, 10);

        viewIdToIndex.put(R.id.myLayoutOwnerAction, 11);

        viewIdToIndex.put(R.id.myImageViewEdit, 12);
    }

    public MessagePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped ids. The array must be at least one larger
        // than the highest index, 12, or the casts below would read past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdToIndex));
    }
    private MessagePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed in the parameter order of MessagePhotoBaseBinding, not in slot order.
        // Swapping two of them fails with a ClassCastException, or assigns the wrong view to a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.joooonho.SelectableRoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.joooonho.SelectableRoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root view's plain tag, reached through the inherited myLayoutRoot field.
        this.myLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so whatever flags were set, including the all-ones
                // initial value, are replaced.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. Once executeBindings has zeroed the flags, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This runs under the same lock invalidateAll uses. A concurrent invalidate is
            // therefore either cleared here or left pending for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input. With 0 local fields passed to super, no observed object can
        // dirty this binding.
        return false;
    }
}
