/*
 * Wires the policy screen's web container, check box and Next button by id, and a progress bar
 * found in slot 1. It holds one Boolean variable, isLoading, under variable id 7. setIsLoading and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then shows or hides the
 * progress bar from the stored value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.messager.fake.chat.free.R;

/**
 * Binds the policy screen: the page, the agree box and Next; a progress bar shows while loading.
 */
public class PolicyActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Mapping starts at slot 2. Slot 1 goes to the progress bar, which is not in this map, and
        // slot 0 to the root.
        viewIdToIndex.put(R.id.myLayoutWebContainer, 2);
        viewIdToIndex.put(R.id.myCheckBox, 3);
        viewIdToIndex.put(R.id.myButtonNext, 4);
    }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final CheckBox myCheckBox;
    @NonNull
    public final Button myButtonNext;
    @Nullable
    protected Boolean mIsLoading;

    public PolicyActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for indices 0 to 4. The count must stay above the highest index in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdToIndex));
    }

    private PolicyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // The progress bar's tag is cleared once it has been placed in slot 1.
        this.progressBar.setTag(null);
        this.webContainer = (FrameLayout) bindings[2];
        this.myCheckBox = (CheckBox) bindings[3];
        this.myButtonNext = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind flag and bit 0 belongs to isLoading. Either one makes
            // executeBindings update the progress bar.
            mDirtyFlags = 0x2L;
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
        // Id 7 is isLoading. A non-Boolean value fails the cast. Other ids return false, so the
        // caller knows the variable was not set.
        if (7 == variableId) {
            setIsLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsLoading(@Nullable Boolean isLoading) {
        // The value is stored before bit 0 is set, so the rebind that follows reads it.
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsLoading() {
        // Null until setIsLoading runs. A null value is shown as not loading.
        return mIsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0: isLoading changed, bit 1: full rebind; the progress bar shows while loading
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, setIsLoading(true) sets flags to 0x1,
            // 0x1 & 0x3 is non-zero, and the bar becomes VISIBLE. setIsLoading(null) gives GONE,
            // so the bar also takes no space.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(mIsLoading) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
