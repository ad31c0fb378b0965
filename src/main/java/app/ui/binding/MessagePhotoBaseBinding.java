/*
 * Holds final references to the views of a photo message row, set once from the constructor's
 * arguments and never reassigned. A concrete subclass finds the views, passes them here in this
 * parameter order, and forwards the binding component, root and local field count to
 * ViewDataBinding. Nothing here reads, checks or changes the views.
 */
package app.ui.binding;

import android.view.View;

/**
 * Base class holding the views of a photo message row, for both the owner side and the friend side.
 */
public abstract class MessagePhotoBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and final, so callers read the views directly. Each holds whatever the subclass
     * passed, with no null check.
     */
    public final android.widget.ImageView myImageViewEdit;
    public final com.makeramen.roundedimageview.RoundedImageView imageFriendIcon;
    public final com.joooonho.SelectableRoundedImageView myImageViewFriendPhoto;
    public final com.makeramen.roundedimageview.RoundedImageView myImageViewMessageStatus;
    public final com.makeramen.roundedimageview.RoundedImageView imageOnlineStatus;
    public final com.joooonho.SelectableRoundedImageView myImageViewOwnerPhoto;
    public final android.widget.RelativeLayout myLayoutAvatar;
    public final android.widget.LinearLayout myLayoutFriend;
    public final android.widget.LinearLayout myLayoutMemberSeen;
    public final androidx.constraintlayout.widget.ConstraintLayout myLayoutOwner;
    public final android.widget.LinearLayout myLayoutOwnerAction;
    public final androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot;
    public final android.widget.TextView myTextViewFriendName;

    /**
     * Arguments are matched by position, not by name, and stored in the same order as the fields.
     * Swapping two arguments of the same type, such as the two SelectableRoundedImageView photos
     * or the RoundedImageView icons, would still compile but bind the wrong view.
     */
    public MessagePhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              android.widget.ImageView myImageViewEdit, com.makeramen.roundedimageview.RoundedImageView imageFriendIcon, com.joooonho.SelectableRoundedImageView myImageViewFriendPhoto, com.makeramen.roundedimageview.RoundedImageView myImageViewMessageStatus, com.makeramen.roundedimageview.RoundedImageView imageOnlineStatus, com.joooonho.SelectableRoundedImageView myImageViewOwnerPhoto, android.widget.RelativeLayout myLayoutAvatar, android.widget.LinearLayout myLayoutFriend, android.widget.LinearLayout myLayoutMemberSeen, androidx.constraintlayout.widget.ConstraintLayout myLayoutOwner, android.widget.LinearLayout myLayoutOwnerAction, androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot, android.widget.TextView myTextViewFriendName
    ) {
        // _localFieldCount goes straight to ViewDataBinding, and this class makes no other use of
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.myImageViewEdit = myImageViewEdit;
        this.imageFriendIcon = imageFriendIcon;
        this.myImageViewFriendPhoto = myImageViewFriendPhoto;
        this.myImageViewMessageStatus = myImageViewMessageStatus;
        this.imageOnlineStatus = imageOnlineStatus;
        this.myImageViewOwnerPhoto = myImageViewOwnerPhoto;
        this.myLayoutAvatar = myLayoutAvatar;
        this.myLayoutFriend = myLayoutFriend;
        this.myLayoutMemberSeen = myLayoutMemberSeen;
        this.myLayoutOwner = myLayoutOwner;
        this.myLayoutOwnerAction = myLayoutOwnerAction;
        this.myLayoutRoot = myLayoutRoot;
        this.myTextViewFriendName = myTextViewFriendName;
    }
}
