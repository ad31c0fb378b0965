/*
 * Binds the add/edit member dialog's views, with no variables. The constructor maps the inflated
 * tree into a nine-slot array and copies each slot into a typed field. inflate creates new views,
 * while the public constructor takes a view that is already inflated, as DataBinderMapperImpl
 * does. The dirty-flag methods run the binding cycle but set nothing on the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binds the add/edit group member dialog.
 */
public class DialogAddOrEditMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.myButtonSearch, 1);
        viewIdToIndex.put(R.id.myImageViewAvatar, 2);
        viewIdToIndex.put(R.id.myTextInputLayout, 3);
        viewIdToIndex.put(R.id.myEditTextFriendName, 4);
        viewIdToIndex.put(R.id.myLayoutMemberActive, 5);
        viewIdToIndex.put(R.id.mySwitchMemberActive, 6);
        viewIdToIndex.put(R.id.myButtonCancel, 7);
        viewIdToIndex.put(R.id.myButtonAddOrUpdateMember, 8);
    }

    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final ImageButton myButtonSearch;
    @NonNull
    public final RoundedImageView myImageViewAvatar;
    @NonNull
    public final TextInputLayout myTextInputLayout;
    @NonNull
    public final TextInputEditText myEditTextFriendName;
    @NonNull
    public final LinearLayout myLayoutMemberActive;
    @NonNull
    public final SwitchCompat mySwitchMemberActive;
    @NonNull
    public final Button myButtonCancel;
    @NonNull
    public final Button myButtonAddOrUpdateMember;

    public DialogAddOrEditMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above. A new id needs its own slot and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdToIndex));
    }

    private DialogAddOrEditMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutMain = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which DataBinderMapperImpl checked before construction;
        // setRootTag then links the root to this binding.
        this.layoutMain.setTag(null);
        this.myButtonSearch = (ImageButton) bindings[1];
        this.myImageViewAvatar = (RoundedImageView) bindings[2];
        this.myTextInputLayout = (TextInputLayout) bindings[3];
        this.myEditTextFriendName = (TextInputEditText) bindings[4];
        this.myLayoutMemberActive = (LinearLayout) bindings[5];
        this.mySwitchMemberActive = (SwitchCompat) bindings[6];
        this.myButtonCancel = (Button) bindings[7];
        this.myButtonAddOrUpdateMember = (Button) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @NonNull
    public static DialogAddOrEditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_add_or_edit_member with the default component, so the root's tag must
        // match the mapper's table.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_or_edit_member, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, the one for invalidate-all; no variable has its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any id, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            // The flags are read and cleared under the lock, and nothing is applied. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
