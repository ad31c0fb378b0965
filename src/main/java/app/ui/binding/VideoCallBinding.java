/*
 * Maps the video call screen's inflated views into the base binding's fields once and binds no
 * values. The constructor sets the one dirty bit and requests a pass, executeBindings clears it,
 * and invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

/**
 * Binding for the video call screen. It has no bound variables, so executeBindings() only clears the flags.
 */
public class VideoCallBinding extends VideoCallBaseBinding {

    /**
     * Ids for slots 1 to 8. Slot 0, the root ConstraintLayout, is found by its binding tag, so
     * mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.myImageViewFriendPhoto, 1);
        sViewsWithIds.put(R.id.myLayoutTop, 2);
        sViewsWithIds.put(R.id.myImageButtonCapture, 3);
        sViewsWithIds.put(R.id.myLayoutBottom, 4);
        sViewsWithIds.put(R.id.myButtonEndCall, 5);
        sViewsWithIds.put(R.id.myLayoutAddFriendPhoto, 6);
        sViewsWithIds.put(R.id.myImageViewPhoto, 7);
        sViewsWithIds.put(R.id.myLayoutAddPhoto, 8);
    }

    public long mDirtyFlags = -1L;

    public VideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Casts each slot in the base constructor's parameter order. Two ImageButtons come from slots
     * 5 and 3, two ImageViews from slots 1 and 7, three LinearLayouts from slots 6, 8 and 4, the
     * root from slot 0 and a RelativeLayout from slot 2.
     */
    private VideoCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ImageButton) bindings[3],
                (ImageView) bindings[1], (ImageView) bindings[7], (LinearLayout) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[4], (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[2]);
        this.myLayoutRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Only bit 0x1 exists here, marking the single initial pass. After executeBindings() clears it, hasPendingBindings()
            // returns false.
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

    /**
     * Re-arms the single bit, so hasPendingBindings returns true until the scheduled pass clears
     * it. No view changes either way.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
