/*
 * Binds the home list header. It has no variables, so the class only maps views and runs the
 * dirty-flag lifecycle. The constructor maps six slots, passes five views to
 * ItemHomeHeaderBaseBinding, keeps the root as layoutRoot and schedules one pass that only clears
 * the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.messager.fake.chat.free.R;

/**
 * Binds the home list header. It has no variables: its only flag is the full-rebind bit, and
 * executeBindings() has nothing to apply.
 */
public class ItemHomeHeaderBinding extends ItemHomeHeaderBaseBinding {

    /**
     * Covers slots 1 to 5 by view ID. Slot 0, the root, is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myImageViewSearch, 1);
        sViewsWithIds.put(R.id.myTextViewSms, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.myLayoutEmptyStory, 4);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 5);
    }

    public final LinearLayout layoutRoot;
    public long mDirtyFlags;

    public ItemHomeHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots, numbered 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHomeHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts must follow the slot numbers in the map and the parameter order of
        // ItemHomeHeaderBaseBinding.
        super(bindingComponent, root, 0,
                (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit value 1 is the full-rebind bit here, since there is no variable to claim it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: no view takes a bound value.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between the constructor or invalidateAll() and the next pass.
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
