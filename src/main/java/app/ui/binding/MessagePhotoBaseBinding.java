package app.ui.binding;

import android.view.View;

/**
 * Base class holding the views of a photo message row, for both the owner side and the friend side.
 */
public abstract class MessagePhotoBaseBinding extends androidx.databinding.ViewDataBinding {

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
    public final android.widget.LinearLayout layoutOnline;
    public final androidx.constraintlayout.widget.ConstraintLayout myLayoutRoot;
    public final android.widget.TextView myTextViewFriendName;

    /**
     * Several parameters share the RoundedImageView and SelectableRoundedImageView types, so the
     * order of arguments alone decides which view lands in which field.
     */
    public MessagePhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              android.widget.ImageView imageFriendLike, com.makeramen.roundedimageview.RoundedImageView imageFriendIcon, com.joooonho.SelectableRoundedImageView imageMemberSeen, com.makeramen.roundedimageview.RoundedImageView imageMessageStatus, com.makeramen.roundedimageview.RoundedImageView imageOnlineStatus, com.joooonho.SelectableRoundedImageView imageOwnerLike, android.widget.RelativeLayout layoutAvatar, android.widget.LinearLayout layoutContentOwner, android.widget.LinearLayout layoutFriend, androidx.constraintlayout.widget.ConstraintLayout layoutMemberSeen, android.widget.LinearLayout layoutOnline, androidx.constraintlayout.widget.ConstraintLayout layoutOwner, android.widget.TextView textFriendName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myImageViewEdit = imageFriendLike;
        this.imageFriendIcon = imageFriendIcon;
        this.myImageViewFriendPhoto = imageMemberSeen;
        this.myImageViewMessageStatus = imageMessageStatus;
        this.imageOnlineStatus = imageOnlineStatus;
        this.myImageViewOwnerPhoto = imageOwnerLike;
        this.myLayoutAvatar = layoutAvatar;
        this.myLayoutFriend = layoutContentOwner;
        this.myLayoutMemberSeen = layoutFriend;
        this.myLayoutOwner = layoutMemberSeen;
        this.layoutOnline = layoutOnline;
        this.myLayoutRoot = layoutOwner;
        this.myTextViewFriendName = textFriendName;
    }
}
