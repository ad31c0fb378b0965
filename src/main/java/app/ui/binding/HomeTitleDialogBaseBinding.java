/*
 * Abstract holder for the one-field dialog's seven views. A subclass supplies them already looked
 * up and passes the local field count on to ViewDataBinding. The fields are final, so they are
 * fixed once the constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the one-field dialog (title, name input, Cancel and Save). No variables.
 */
public abstract class HomeTitleDialogBaseBinding extends ViewDataBinding {

    public final FrameLayout layout;
    public final Button myButtonAddOrUpdateMember;
    public final Button myButtonCancel;
    public final TextInputEditText myEditTextFriendName;
    public final LinearLayout myLayoutRoot;
    public final TextInputLayout myTextInputLayout;
    public final TextView myTextViewTitle;

    public HomeTitleDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layout, Button myButtonAddOrUpdateMember, Button myButtonCancel,
        TextInputEditText myEditTextFriendName, LinearLayout myLayoutRoot,
        TextInputLayout myTextInputLayout, TextView myTextViewTitle) {
        // The superclass is set up first. Each view parameter is then stored as given, in the same
        // order as the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.myButtonAddOrUpdateMember = myButtonAddOrUpdateMember;
        this.myButtonCancel = myButtonCancel;
        this.myEditTextFriendName = myEditTextFriendName;
        this.myLayoutRoot = myLayoutRoot;
        this.myTextInputLayout = myTextInputLayout;
        this.myTextViewTitle = myTextViewTitle;
    }
}
