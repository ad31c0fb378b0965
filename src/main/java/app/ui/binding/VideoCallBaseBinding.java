/*
 * Keeps the video call screen's nine views in final public fields, each one handed in ready-made
 * through the constructor. The binding component, root and local field count go straight to
 * `ViewDataBinding`. The class is abstract, so a concrete subclass must find the views itself and
 * also provide the dirty-flag and bind methods that `ViewDataBinding` leaves abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the video call screen views. It has no variables.
 */
public abstract class VideoCallBaseBinding extends ViewDataBinding {

    public final ImageButton buttonEndCall;
    public final ImageButton buttonCapture;
    public final ImageView imageFriendPhoto;
    public final ImageView imagePhoto;
    public final LinearLayout myLayoutAddFriendPhoto;
    public final LinearLayout myLayoutAddPhoto;
    public final LinearLayout myLayoutBottom;
    public final ConstraintLayout myLayoutRoot;
    public final RelativeLayout myLayoutTop;

    /**
     * Each view argument is stored exactly as given, and nothing checks it for null, so a missing
     * view only shows up when a caller uses that field.
     */
    public VideoCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonEndCall, ImageButton buttonCapture, ImageView imageFriendPhoto,
        ImageView imagePhoto, LinearLayout myLayoutAddFriendPhoto, LinearLayout myLayoutAddPhoto,
        LinearLayout myLayoutBottom, ConstraintLayout myLayoutRoot, RelativeLayout myLayoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEndCall = buttonEndCall;
        this.buttonCapture = buttonCapture;
        this.imageFriendPhoto = imageFriendPhoto;
        this.imagePhoto = imagePhoto;
        this.myLayoutAddFriendPhoto = myLayoutAddFriendPhoto;
        this.myLayoutAddPhoto = myLayoutAddPhoto;
        this.myLayoutBottom = myLayoutBottom;
        this.myLayoutRoot = myLayoutRoot;
        this.myLayoutTop = myLayoutTop;
    }
}
