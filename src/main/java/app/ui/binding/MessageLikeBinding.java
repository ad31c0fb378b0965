/*
 * Maps the like-message row's inflated views into the base binding's fields once, at construction.
 * After that it keeps no state beyond one pending bit. The constructor sets that bit and requests
 * a pass, executeBindings clears it, hasPendingBindings reports whether it is still set, and
 * invalidateAll sets it again and requests another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binding for a like message row. It has no bound variables, so a pass only clears the dirty
 * flags.
 */
public class MessageLikeBinding extends MessageLikeBaseBinding {

    /**
     * Ids for slots 1 to 11. Slot 0, the root ConstraintLayout, has no entry and is found through
     * its binding tag, so mapBindings is asked for 12 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.myLayoutOwner, 1);
        sViewsWithIds.put(R.id.myImageViewMessageStatus, 2);
        sViewsWithIds.put(R.id.myLayoutContentOwner, 3);
        sViewsWithIds.put(R.id.myImageViewOwnerLike, 4);
        sViewsWithIds.put(R.id.myLayoutMemberSeen, 5);
        sViewsWithIds.put(R.id.myLayoutFriend, 6);
        sViewsWithIds.put(R.id.myTextViewFriendName, 7);
        sViewsWithIds.put(R.id.myLayoutAvatar, 8);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 9);
        sViewsWithIds.put(R.id.myImageViewOnline, 10);
        sViewsWithIds.put(R.id.myImageViewFriendLike, 11);
    }

    public long mDirtyFlags = -1L;

    public MessageLikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the base constructor expects at that position, so a layout view
     * of another class throws ClassCastException. Only the root's tag is cleared here.
     */
    private MessageLikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[9], (ImageView) bindings[11],
                (RoundedImageView) bindings[2], (RoundedImageView) bindings[10], (ImageView) bindings[4],
                (RelativeLayout) bindings[8], (LinearLayout) bindings[3], (LinearLayout) bindings[6],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[7]);
        this.myLayoutRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // A single bit marks the initial pass. Because no setters exist, nothing can set it
            // again after executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and ignores the value, so callers see every variable as accepted
     * while nothing in the row changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false, matching the local field count of 0 passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
