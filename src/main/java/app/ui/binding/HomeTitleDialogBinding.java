/*
 * Connects a dialog layout of a title, a text field inside a text input layout, a container and
 * two buttons to typed fields. mapBindings() fills an 8-slot array, with the root layout in slot 0
 * and the views listed in sViewsWithIds in slots 1–7, and the private constructor passes slots 1–7
 * to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.messager.fake.chat.free.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the home title dialog; like the card binding, it has no variables and only clears
 * its initial flag in executeBindings().
 */
public class HomeTitleDialogBinding extends HomeTitleDialogBaseBinding {

    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    public HomeTitleDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root in slot 0 plus the seven ids mapped below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomeTitleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. Slot 7 is passed
        // before slot 6, and both are Buttons, so swapping them would still compile but give the
        // base class the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (TextInputEditText) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // Overwritten with 0x1 before the constructor ends, so hasPendingBindings() reports 0x1
        // until the first pass.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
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
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutRoot, 1);
        sViewsWithIds.put(R.id.myTextViewTitle, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.myTextInputLayout, 4);
        sViewsWithIds.put(R.id.myEditTextFriendName, 5);
        sViewsWithIds.put(R.id.myButtonCancel, 6);
        sViewsWithIds.put(R.id.myButtonAddOrUpdateMember, 7);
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
        // Accepts every id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
