/*
 * Abstract holder for a like row's twelve views, split into an owner-side layout with its like
 * image, status and seen indicators, and a friend-side layout with avatar, online badge, like
 * image and name. A subclass passes in views it has already looked up. The constructor stores each
 * one in a final field after the ViewDataBinding superclass is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a like message row, owner side and friend side. No variables.
 */
public abstract class MessageLikeBaseBinding extends ViewDataBinding {

    public final RoundedImageView myImageViewFriendIcon;
    public final ImageView myImageViewFriendLike;
    public final RoundedImageView myImageViewMessageStatus;
    public final RoundedImageView myImageViewOnline;
    public final ImageView myImageViewOwnerLike;
    public final RelativeLayout myLayoutAvatar;
    public final LinearLayout myLayoutContentOwner;
    public final LinearLayout myLayoutFriend;
    public final LinearLayout myLayoutMemberSeen;
    public final ConstraintLayout myLayoutOwner;
    public final ConstraintLayout myLayoutRoot;
    public final TextView myTextViewFriendName;

    public MessageLikeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView myImageViewFriendIcon, ImageView myImageViewFriendLike,
        RoundedImageView myImageViewMessageStatus, RoundedImageView myImageViewOnline,
        ImageView myImageViewOwnerLike, RelativeLayout myLayoutAvatar,
        LinearLayout myLayoutContentOwner, LinearLayout myLayoutFriend,
        LinearLayout myLayoutMemberSeen, ConstraintLayout myLayoutOwner,
        ConstraintLayout myLayoutRoot, TextView myTextViewFriendName) {
        // The superclass must be built first. Each parameter is then stored in the field of the
        // same name, and none is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.myImageViewFriendIcon = myImageViewFriendIcon;
        this.myImageViewFriendLike = myImageViewFriendLike;
        this.myImageViewMessageStatus = myImageViewMessageStatus;
        this.myImageViewOnline = myImageViewOnline;
        this.myImageViewOwnerLike = myImageViewOwnerLike;
        this.myLayoutAvatar = myLayoutAvatar;
        this.myLayoutContentOwner = myLayoutContentOwner;
        this.myLayoutFriend = myLayoutFriend;
        this.myLayoutMemberSeen = myLayoutMemberSeen;
        this.myLayoutOwner = myLayoutOwner;
        this.myLayoutRoot = myLayoutRoot;
        this.myTextViewFriendName = myTextViewFriendName;
    }
}
