/*
 * Wires the privacy dialog's WebView by id and a progress bar found in slot 1. It holds one
 * Boolean variable, isLoading, under variable id 7. setIsLoading marks bit 0, invalidateAll marks
 * bit 1, and either one leads executeBindings to set the progress bar's visibility from the stored
 * value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.messager.fake.chat.free.R;

/**
 * Binds the privacy policy dialog: the page and a progress bar shown while loading.
 */
public class PrivacyDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // The WebView takes slot 2. Slot 1 is the progress bar, which is not in this map, and slot
        // 0 is the root.
        viewIdToIndex.put(R.id.myWebView, 2);
    }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webview;
    @Nullable
    protected Boolean mIsLoading;

    public PrivacyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for indices 0 to 2. This count must stay above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdToIndex));
    }

    private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // The progress bar's tag is cleared after it has been taken from slot 1.
        this.progressBar.setTag(null);
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only bit 1. executeBindings still redraws the progress bar,
            // because its check covers both bits.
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
        // Id 7 is the isLoading variable. Any other id is refused with false, and a value that is
        // not a Boolean fails the cast.
        if (7 == variableId) {
            setIsLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsLoading(@Nullable Boolean isLoading) {
        // Stored before the flag is set, so the next rebind reads the new value.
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
        // Null until set. executeBindings treats null as false and hides the bar.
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
            // For example, after setIsLoading(false) the flags are 0x1, the check passes, and
            // safeUnbox(false) gives GONE. After setIsLoading(true) the bar is VISIBLE.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(mIsLoading) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
