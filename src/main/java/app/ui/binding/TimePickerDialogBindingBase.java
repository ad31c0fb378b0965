/*
 * Abstract holder for the time picker dialog's controls. These are the add-or-update and cancel
 * buttons, the edit-date and edit-time buttons, the month, time-format and time rows, the root
 * LinearLayout, three radio buttons and a radio group, the time-format switch, and the date and
 * time texts. The fields are final and are assigned once, after ViewDataBinding has received the
 * component, root and observed-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final Button buttonAddOrUpdateDivide;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final ImageButton buttonEditDate;
    @NonNull
    public final ImageButton buttonEditTime;
    @NonNull
    public final ConstraintLayout layoutMonth;
    @NonNull
    public final LinearLayout layoutTimeFormat;
    @NonNull
    public final ConstraintLayout layoutTime;
    /**
     * TimePickerDialogBinding sets this from slot 1 (id myLayoutRoot), not from the inflated root.
     * The inflated root is a ScrollView held by that subclass.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RadioButton radioButtonAddMonth;
    @NonNull
    public final RadioButton radioButtonAddMonthAndYear;
    @NonNull
    public final RadioButton radioButtonTimeOnly;
    @NonNull
    public final RadioGroup radioGroupDateTime;
    @NonNull
    public final SwitchCompat switchTimeFormat;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewTime;

    /**
     * There are fifteen view parameters. The two Buttons, two ImageButtons, three RadioButtons,
     * two ConstraintLayouts, two LinearLayouts and two TextViews share types, so swapping two
     * arguments of the same type passes the casts and binds the wrong view.
     */
    public TimePickerDialogBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonAddOrUpdateDivide, Button buttonCancel,
        ImageButton buttonEditDate, ImageButton buttonEditTime, ConstraintLayout layoutMonth,
        LinearLayout layoutTimeFormat, ConstraintLayout layoutTime, LinearLayout layoutRoot,
        RadioButton radioButtonAddMonth, RadioButton radioButtonAddMonthAndYear,
        RadioButton radioButtonTimeOnly, RadioGroup radioGroupDateTime, SwitchCompat switchTimeFormat,
        TextView textViewDate, TextView textViewTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddOrUpdateDivide = buttonAddOrUpdateDivide;
        this.buttonCancel = buttonCancel;
        this.buttonEditDate = buttonEditDate;
        this.buttonEditTime = buttonEditTime;
        this.layoutMonth = layoutMonth;
        this.layoutTimeFormat = layoutTimeFormat;
        this.layoutTime = layoutTime;
        this.layoutRoot = layoutRoot;
        this.radioButtonAddMonth = radioButtonAddMonth;
        this.radioButtonAddMonthAndYear = radioButtonAddMonthAndYear;
        this.radioButtonTimeOnly = radioButtonTimeOnly;
        this.radioGroupDateTime = radioGroupDateTime;
        this.switchTimeFormat = switchTimeFormat;
        this.textViewDate = textViewDate;
        this.textViewTime = textViewTime;
    }
}
