/*
 * Binds a member portrait row with no variables, so it only maps four slots and runs the
 * dirty-flag lifecycle. The constructor passes the views to ItemMemberPortraitBaseBinding, clears
 * the root's binding tag and schedules one pass that only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binds a member portrait with no variables. Only the full-rebind bit is ever set.
 */
public class ItemMemberPortraitBinding extends ItemMemberPortraitBaseBinding {

    /**
     * Covers slots 1 to 3 by view ID. Slot 0 is the root, found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutIcon, 1);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 2);
        sViewsWithIds.put(R.id.myTextViewName, 3);
    }

    public long mDirtyFlags;

    public ItemMemberPortraitBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMemberPortraitBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // bindings[0] is passed as layoutRoot, so layoutRoot and root are the same view.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Clears the root's binding tag through layoutRoot.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag ends the pending pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
