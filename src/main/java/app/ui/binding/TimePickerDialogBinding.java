/*
 * Builds the time picker dialog binding from an inflated layout. mapBindings gathers sixteen views
 * by id, and the private constructor casts them into TimePickerDialogBindingBase while keeping the
 * root ScrollView itself. It then clears the root's tag, links this binding to the root and marks
 * it dirty. No variables are bound, so the other methods only set, test and clear mDirtyFlags
 * under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

public class TimePickerDialogBinding extends TimePickerDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 15. Slot 0, the ScrollView root, is not in the map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {

        viewIdToIndex.put(R.id.myLayoutRoot, 1);

        viewIdToIndex.put(R.id.myRadioGroupDateTime, 2);

        viewIdToIndex.put(R.id.myRadioButtonTimeOnly, 3);

        viewIdToIndex.put(R.id.myRadioButtonAddMonth, 4);

        viewIdToIndex.put(R.id.myRadioButtonAddMonthAndYear, 5);

        viewIdToIndex.put(R.id.myLayoutTimeFormat, 6);

        viewIdToIndex.put(R.id.mySwitchTimeFormat, 7);

        viewIdToIndex.put(R.id.myLayoutTime, 8);

        viewIdToIndex.put(R.id.myButtonEditTime, 9);

        viewIdToIndex.put(R.id.myTextViewTime, 10);

        viewIdToIndex.put(R.id.myLayoutMonth, 11);

        viewIdToIndex.put(R.id.myButtonEditDate, 12);

        viewIdToIndex.put(R.id.myTextViewDate, 13);

        viewIdToIndex.put(R.id.myButtonCancel, 14);

        viewIdToIndex.put(R.id.myButtonAddOrUpdateDivide, 15);
    }
    /**
     * The base class has no field for the outer ScrollView, so this class holds it. The base's
     * layoutRoot is the LinearLayout with id myLayoutRoot.
     */
    public final ScrollView scrollView;

    public TimePickerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus fifteen ids. Keep this count one above the highest index in
        // viewIdToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, viewIdToIndex));
    }
    private TimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: the time-format row (slot 6) goes to
        // layoutTimeFormat and the root layout (slot 1) to layoutRoot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the ScrollView's plain tag before setRootTag records this binding on it.
        this.scrollView.setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 after the all-ones field initializer, so hasPendingBindings
        // returns true until the first pass.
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
        // Returns true for any id and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, since 0 local fields were registered.
        return false;
    }
}
