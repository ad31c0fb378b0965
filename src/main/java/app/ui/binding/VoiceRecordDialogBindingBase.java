/*
 * Abstract holder for the voice record dialog's views: two buttons, the content layout, a seek bar
 * and two text views. Each is final and is set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceRecordDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final Button buttonAddDivide;
    @NonNull
    public final Button buttonCancel;
    /**
     * VoiceRecordDialogBinding passes the inflated root here, so this is the dialog's outermost
     * layout.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final SeekBar seekBarVoiceTime;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final TextView textViewVoiceClipTime;

    /**
     * buttonAddDivide and buttonCancel share a type, as do the two TextViews, so swapped arguments
     * still compile and cast.
     */
    public VoiceRecordDialogBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonAddDivide, Button buttonCancel,
        LinearLayout layoutContent, SeekBar seekBarVoiceTime, TextView textViewTitle,
        TextView textViewVoiceClipTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddDivide = buttonAddDivide;
        this.buttonCancel = buttonCancel;
        this.layoutContent = layoutContent;
        this.seekBarVoiceTime = seekBarVoiceTime;
        this.textViewTitle = textViewTitle;
        this.textViewVoiceClipTime = textViewVoiceClipTime;
    }
}
