package app.ui.binding;

import android.view.View;

/**
 * Base class holding the views of a message row, for both the owner side and the friend side.
 */
public abstract class MessageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageFriendLike;
    public final com.makeramen.roundedimageview.RoundedImageView imageFriendIcon;
    public final com.joooonho.SelectableRoundedImageView imageMemberSeen;
    public final com.makeramen.roundedimageview.RoundedImageView imageMessageStatus;
    public final com.makeramen.roundedimageview.RoundedImageView imageOnlineStatus;
    public final com.joooonho.SelectableRoundedImageView imageOwnerLike;
    public final android.widget.RelativeLayout layoutAvatar;
    public final android.widget.LinearLayout layoutContentOwner;
    public final android.widget.LinearLayout layoutFriend;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMemberSeen;
    public final android.widget.LinearLayout layoutOnline;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOwner;
    public final android.widget.TextView textFriendName;

    /**
     * Several parameters share the RoundedImageView and SelectableRoundedImageView types, so the
     * order of arguments alone decides which view lands in which field.
     */
    public MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              android.widget.ImageView imageFriendLike, com.makeramen.roundedimageview.RoundedImageView imageFriendIcon, com.joooonho.SelectableRoundedImageView imageMemberSeen, com.makeramen.roundedimageview.RoundedImageView imageMessageStatus, com.makeramen.roundedimageview.RoundedImageView imageOnlineStatus, com.joooonho.SelectableRoundedImageView imageOwnerLike, android.widget.RelativeLayout layoutAvatar, android.widget.LinearLayout layoutContentOwner, android.widget.LinearLayout layoutFriend, androidx.constraintlayout.widget.ConstraintLayout layoutMemberSeen, android.widget.LinearLayout layoutOnline, androidx.constraintlayout.widget.ConstraintLayout layoutOwner, android.widget.TextView textFriendName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFriendLike = imageFriendLike;
        this.imageFriendIcon = imageFriendIcon;
        this.imageMemberSeen = imageMemberSeen;
        this.imageMessageStatus = imageMessageStatus;
        this.imageOnlineStatus = imageOnlineStatus;
        this.imageOwnerLike = imageOwnerLike;
        this.layoutAvatar = layoutAvatar;
        this.layoutContentOwner = layoutContentOwner;
        this.layoutFriend = layoutFriend;
        this.layoutMemberSeen = layoutMemberSeen;
        this.layoutOnline = layoutOnline;
        this.layoutOwner = layoutOwner;
        this.textFriendName = textFriendName;
    }
}
