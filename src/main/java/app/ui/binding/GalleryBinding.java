package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

/**
 * Gallery binding. It shows either the empty-state text or the delete button, depending on
 * showEmptyState.
 */
public class GalleryBinding extends GalleryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are missing from this map: slot 1 is the delete button and slot 2 is the
     * empty-state text. Their tags are cleared in the constructor.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myLayoutActionBar, 3);

        viewIdToIndex.put(R.id.myButtonBack, 4);

        viewIdToIndex.put(R.id.myLayoutRightActionbar, 5);

        viewIdToIndex.put(R.id.myTextViewName, 6);

        viewIdToIndex.put(R.id.recycleView, 7);
    }
    public final LinearLayout layoutRoot;
    public final TextView textViewEmptyState;

    public GalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7, including the root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdToIndex));
    }
    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order: the back button is slot 4 and the delete button is
        // slot 1. They follow the view id map, not the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Slot 0 is the root layout, kept here because the base class has no field for it.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textViewEmptyState = (android.widget.TextView) bindings[2];
        this.textViewEmptyState.setTag(null);
        // The delete button has a visibility binding, so its tag is cleared together with the
        // empty-state view.
        this.myButtonDelete.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first pass applies both visibilities before
        // showEmptyState is ever set, treating it as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind flag. Bit 0 is reserved for showEmptyState, so a
                // full rebind still passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value 3 is the id of showEmptyState. It must equal the id passed to
        // notifyPropertyChanged in the setter. Any other id returns false.
        if (3 == variableId) {
            // Null is accepted. A value of any other type fails the cast and throws.
            setShowEmptyState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmptyState(@Nullable Boolean ShowEmptyState) {
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // sees the new value.
        this.showEmptyState = ShowEmptyState;
        synchronized(this) {
            // Bit 0 marks only showEmptyState as dirty, and this is OR-ed in so that a pending
            // full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 3 are told before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during this pass
            // sets new bits and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is copied once so both visibilities below come from the same value, even if
        // the setter runs again.
        java.lang.Boolean showEmptyState = this.showEmptyState;
        int emptyStateVisibility = 0;
        int myButtonDeleteVisibility = 0;

        // The mask 0x3 matches either showEmptyState being dirty (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null value unboxes to false. Null therefore shows the delete button and hides
                // the empty-state text.
                boolean showEmptyStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showEmptyStateUnboxed) {
                            // Bits 0x4 to 0x20 record which branch was taken. Nothing reads them
                            // after this point.
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // the empty-state text takes the place of the delete button
                emptyStateVisibility = ((showEmptyStateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The two visibilities are always opposite, so exactly one of the two views is
                // shown after a pass.
                myButtonDeleteVisibility = ((showEmptyStateUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The views are only touched when something changed. Otherwise the zero defaults above
        // would be applied as VISIBLE, because VISIBLE is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textViewEmptyState.setVisibility(emptyStateVisibility);
            this.myButtonDelete.setVisibility(myButtonDeleteVisibility);
        }
    }
    // dirty flag: bit 0 is showEmptyState, bit 1 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
