/*
 * Maps the settings screen's inflated views into the base fields and the root LinearLayout into
 * rootLayout, and binds no values. A single dirty bit records that the pass requested by
 * construction or invalidateAll is still due. executeBindings clears that bit without touching any
 * view, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

import smarttools.bananaone.ui.widget.medium.NativeAdsLayout;

public class SettingsBinding extends SettingsBaseBinding {

    /**
     * Slots 1 to 11 come from these ids. Slot 0 is the root, reached through its binding tag,
     * which is why 12 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.myLayoutActionBar, 1);
        sViewsWithIds.put(R.id.myButtonBack, 2);
        sViewsWithIds.put(R.id.myNativeAdsLayout, 3);
        sViewsWithIds.put(R.id.myImageViewAvatar, 4);
        sViewsWithIds.put(R.id.myImageViewOnline, 5);
        sViewsWithIds.put(R.id.myLayoutDelete, 6);
        sViewsWithIds.put(R.id.myImageViewDelete, 7);
        sViewsWithIds.put(R.id.myLayoutDarkMode, 8);
        sViewsWithIds.put(R.id.mySwitchDarkMode, 9);
        sViewsWithIds.put(R.id.myLayoutSms, 10);
        sViewsWithIds.put(R.id.mySwitchShowSms, 11);
    }

    /**
     * The root view from slot 0, declared here rather than in the base class. Its binding tag is
     * cleared once it is read.
     */
    public final LinearLayout rootLayout;
    /**
     * Holds -1 only until the constructor assigns 0x1.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Passes the slots in the base constructor's parameter order, so slot 2 becomes myButtonBack
     * and slot 3 becomes adsLayout. A view of another class at a slot throws ClassCastException.
     */
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (RoundedImageView) bindings[4],
                (ImageView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[1],
                (LinearLayout) bindings[8], (RelativeLayout) bindings[6], (LinearLayout) bindings[10],
                (NativeAdsLayout) bindings[3], (SwitchCompat) bindings[9], (SwitchCompat) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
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
        // Nothing is bound, so executeBindings() only clears the pending flag, and hasPendingBindings() then returns false.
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
     * Accepts every id and ignores the value, since there are no variables to set.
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
