/*
 * Holds final references to the voice call screen's views, filled once from a subclass's
 * constructor arguments. The binding component, root and local field count go straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

/**
 * Base class holding the views of the voice call screen. The constructor stores whatever views the
 * subclass passes and does not check them for null.
 */
public abstract class VoiceCallBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and final: assigned only in the constructor and read directly by callers.
     */
    public final android.widget.ImageButton buttonEndCall;
    public final android.widget.ImageButton buttonCapture;
    public final com.makeramen.roundedimageview.RoundedImageView imageAvatar;
    public final android.widget.ImageView myImageViewBigAvatar;
    public final android.widget.LinearLayout myLayoutBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot;
    public final android.widget.RelativeLayout myLayoutTop;
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textSubtitle;

    /**
     * Arguments are stored by position, in the same order as the fields. The two ImageButtons and
     * the two TextViews share types, so swapping either pair still compiles but binds the wrong
     * view.
     */
    public VoiceCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           android.widget.ImageButton buttonEndCall, android.widget.ImageButton buttonCapture, com.makeramen.roundedimageview.RoundedImageView imageAvatar, android.widget.ImageView myImageViewBigAvatar, android.widget.LinearLayout myLayoutBottom, androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot, android.widget.RelativeLayout myLayoutTop, android.widget.TextView textTitle, android.widget.TextView textSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEndCall = buttonEndCall;
        this.buttonCapture = buttonCapture;
        this.imageAvatar = imageAvatar;
        this.myImageViewBigAvatar = myImageViewBigAvatar;
        this.myLayoutBottom = myLayoutBottom;
        this.myLayoutRoot = myLayoutRoot;
        this.myLayoutTop = myLayoutTop;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
