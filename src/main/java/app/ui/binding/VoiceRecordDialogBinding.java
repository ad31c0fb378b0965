/*
 * Builds the voice record dialog binding. mapBindings gathers six views by id, and the private
 * constructor casts them into VoiceRecordDialogBindingBase, with the root LinearLayout as
 * layoutContent. The root's tag is then cleared, this binding is linked to the root and a rebind
 * is requested. No variables are bound, so later passes only clear mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

public class VoiceRecordDialogBinding extends VoiceRecordDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myTextViewTitle, 1);

        viewIdToIndex.put(R.id.mySeekBarVoiceTime, 2);

        viewIdToIndex.put(R.id.myTextViewVoiceClipTime, 3);

        viewIdToIndex.put(R.id.myButtonCancel, 4);

        viewIdToIndex.put(R.id.myButtonAddOrUpdateDivide, 5);
    }

    public VoiceRecordDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is root slot 0 plus the five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdToIndex));
    }
    private VoiceRecordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow base order, not slot order. The myButtonAddOrUpdateDivide view in slot
        // 5 becomes buttonAddDivide, and slot 4 becomes buttonCancel.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // layoutContent holds the root from slot 0, so this clears the root's plain tag.
        this.layoutContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This is the whole pass: resetting the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
