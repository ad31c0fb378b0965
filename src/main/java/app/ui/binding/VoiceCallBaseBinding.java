package app.ui.binding;

import android.view.View;

/**
 * Base class holding the views of the voice call screen. The constructor stores whatever views the
 * subclass passes and does not check them for null.
 */
public abstract class VoiceCallBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageButton buttonPrimary;
    public final android.widget.ImageButton buttonSecondary;
    public final com.makeramen.roundedimageview.RoundedImageView imageAvatar;
    public final android.widget.ImageView imageStatus;
    public final android.widget.LinearLayout layoutContent;
    public final androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot;
    public final android.widget.RelativeLayout layoutFooter;
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textSubtitle;

    /**
     * View arguments must come in the same order as the fields. Swapping two views of the same
     * type compiles but binds them to the wrong fields.
     */
    public VoiceCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           android.widget.ImageButton buttonPrimary, android.widget.ImageButton buttonSecondary, com.makeramen.roundedimageview.RoundedImageView imageAvatar, android.widget.ImageView imageStatus, android.widget.LinearLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, android.widget.RelativeLayout layoutFooter, android.widget.TextView textTitle, android.widget.TextView textSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageAvatar = imageAvatar;
        this.imageStatus = imageStatus;
        this.layoutContent = layoutContent;
        this.myLayoutRoot = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
