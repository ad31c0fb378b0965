/*
 * Binds the home screen, where the only bound expression is the progress bar's visibility, driven
 * by isLoading. The constructor maps 17 slots, passes most views to HomeBaseBinding, clears the
 * binding tags and schedules a first full pass. setIsLoading() stores the value, sets bit value 1
 * of mDirtyFlags and schedules executeBindings(). That pass snapshots and clears the flags under
 * the object lock before showing or hiding the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

public class HomeBinding extends HomeBaseBinding {

    /**
     * Covers slots 2 to 16 by view ID. Slot 0, the root, and slot 1, progressBar, come from
     * binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutActionBar, 2);
        sViewsWithIds.put(R.id.myImageViewAvatar, 3);
        sViewsWithIds.put(R.id.myTextViewTitle, 4);
        sViewsWithIds.put(R.id.myButtonHomeCamera, 5);
        sViewsWithIds.put(R.id.myButtonHomeEdit, 6);
        sViewsWithIds.put(R.id.recycleView, 7);
        sViewsWithIds.put(R.id.myLayoutBottom, 8);
        sViewsWithIds.put(R.id.myLayoutBottomChat, 9);
        sViewsWithIds.put(R.id.myTextViewButtonChat, 10);
        sViewsWithIds.put(R.id.myLayoutChats, 11);
        sViewsWithIds.put(R.id.mytextViewNumerMessage, 12);
        sViewsWithIds.put(R.id.myLayoutBottomPeople, 13);
        sViewsWithIds.put(R.id.myTextViewButtonPeople, 14);
        sViewsWithIds.put(R.id.myLayoutPeople, 15);
        sViewsWithIds.put(R.id.mytextViewNumerPeople, 16);
    }

    public final ProgressBar progressBar;
    public long mDirtyFlags;

    public HomeBinding(final DataBindingComponent bindingComponent, final View root) {
        // 17 slots, numbered 0 through 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private HomeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow the slot numbers in sViewsWithIds and the parameter order of
        // HomeBaseBinding. For example, bindings[12], the view with ID mytextViewNumerMessage,
        // becomes myTextViewTotalChats.
        super(bindingComponent, root, 0, (ImageButton) bindings[5]
                , (ImageButton) bindings[6]
                , (RoundedImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[13]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (RecyclerView) bindings[7]
        );
        // Placeholder that is overwritten under the lock just below.
        this.mDirtyFlags = -1L;
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the binding tags of the two tag-mapped slots; setRootTag then links this binding
        // to the root.
        this.progressBar.setTag(null);
        this.myLayoutRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 means full rebind; bit 0 belongs to isLoading.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a setIsLoading call made during executeBindings() from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean isLoading = this.isLoading;
        // This default never reaches the view by itself, because the write below runs only when
        // the same mask has recomputed it.
        int dynamicProgressBar = View.VISIBLE;
        // bit 0: isLoading changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            if (ViewDataBinding.safeUnbox(isLoading)) {
                dirtyFlags |= 8L;
            } else {
                dirtyFlags |= 4L;
            }
            // Example: true gives VISIBLE; false or null gives GONE, since safeUnbox treats null
            // as false.
            dynamicProgressBar = ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.progressBar.setVisibility(dynamicProgressBar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after setIsLoading() or invalidateAll() until executeBindings() clears
            // the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setIsLoading(final Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            // Bit 0 marks that isLoading changed. It is read through the 3L mask in executeBindings().
            this.mDirtyFlags |= 1L;
        }
        // 7 is the same variable id that setVariable() routes to setIsLoading().
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops any pending isLoading bit, but the full-rebind bit alone passes the 3L mask,
            // so the next pass rebinds from the current isLoading.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false and store nothing. A value that is not a Boolean or null fails
        // the cast with ClassCastException.
        if (7 == variableId) {
            setIsLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is never a field
        // change to handle.
        return false;
    }
}
