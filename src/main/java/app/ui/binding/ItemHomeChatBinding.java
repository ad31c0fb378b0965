/*
 * Builds the home chat row binding from a 15-slot array. mapBindings() puts the root LinearLayout
 * in slot 0 and the fourteen views listed in sViewsWithIds in slots 1–14, and the private
 * constructor hands those fourteen to the base class in its parameter order. A single dirty bit,
 * set at construction and by invalidateAll(), keeps hasPendingBindings() true until the next pass;
 * nothing else is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a home chat row; it has no variables, so executeBindings() only clears the initial flag.
 */
public class ItemHomeChatBinding extends ItemHomeChatBaseBinding {

    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    public ItemHomeChatBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the root plus fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemHomeChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: for example, slot 13 becomes muteIcon as the
        // fourth argument, and slot 1 is the tenth, feeding layoutRoot.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[4]
            , (RoundedImageView) bindings[5]
            , (ImageView) bindings[13]
            , (RoundedImageView) bindings[6]
            , (RoundedImageView) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        // Replaced by 0x1 below before any pass can run.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit without touching any view.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between construction or invalidateAll() and the next pass.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Slot numbers must stay unique and match the casts above; adding a view means raising the
     * count passed to mapBindings() as well.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutRoot, 1);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 2);
        sViewsWithIds.put(R.id.myLayoutGroup, 3);
        sViewsWithIds.put(R.id.myImageViewMember1, 4);
        sViewsWithIds.put(R.id.myImageViewMember2, 5);
        sViewsWithIds.put(R.id.myImageViewOnline, 6);
        sViewsWithIds.put(R.id.myTextViewFriend, 7);
        sViewsWithIds.put(R.id.myLayoutLatestMessage, 8);
        sViewsWithIds.put(R.id.myTextViewShortMessage, 9);
        sViewsWithIds.put(R.id.myLayoutLike, 10);
        sViewsWithIds.put(R.id.myTextViewFrom, 11);
        sViewsWithIds.put(R.id.myTextViewLastUpdate, 12);
        sViewsWithIds.put(R.id.myImageViewMute, 13);
        sViewsWithIds.put(R.id.myImageViewSeenStatus, 14);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0.
        return false;
    }
}
