/*
 * Abstract holder for a sticker message row. It has views for the owner side (sticker, status
 * icon, owner layout) and for the friend side (icon, online mark, avatar, name, sticker).
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a message row that shows a sticker. Every field is final and is assigned once,
 * from the subclass constructor.
 */
public abstract class MessageStickerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageViewFriendIcon;
    /**
     * A plain ImageView, unlike the rounded image types around it. MessageStickerBinding fills it
     * from the view with id myImageViewFriendLike.
     */
    @NonNull
    public final ImageView myImageViewFriendSticker;
    @NonNull
    public final RoundedImageView myImageViewMessageStatus;
    @NonNull
    public final RoundedImageView myImageViewOnline;
    /**
     * MessageStickerBinding fills this from the view with id myImageViewOwnerLike, slot 3.
     */
    @NonNull
    public final ImageView myImageViewOwnerSticker;
    @NonNull
    public final RelativeLayout myLayoutAvatar;
    @NonNull
    public final LinearLayout myLayoutFriend;
    @NonNull
    public final LinearLayout myLayoutMemberSeen;
    @NonNull
    public final ConstraintLayout myLayoutOwner;
    /**
     * The row's root ConstraintLayout, slot 0 in MessageStickerBinding, whose plain tag that class
     * clears.
     */
    @NonNull
    public final ConstraintLayout myLayoutRoot;
    @NonNull
    public final TextView myTextViewFriendName;

    /**
     * Subclass casts must follow this fixed parameter order. Parameters of the same type, such as
     * the three RoundedImageViews, can be swapped without any compile or cast error.
     */
    public MessageStickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imageViewFriendIcon, ImageView myImageViewFriendSticker,
        RoundedImageView myImageViewMessageStatus, RoundedImageView myImageViewOnline,
        ImageView myImageViewOwnerSticker, RelativeLayout myLayoutAvatar, LinearLayout myLayoutFriend,
        LinearLayout myLayoutMemberSeen, ConstraintLayout myLayoutOwner,
        ConstraintLayout myLayoutRoot, TextView myTextViewFriendName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.myImageViewFriendSticker = myImageViewFriendSticker;
        this.myImageViewMessageStatus = myImageViewMessageStatus;
        this.myImageViewOnline = myImageViewOnline;
        this.myImageViewOwnerSticker = myImageViewOwnerSticker;
        this.myLayoutAvatar = myLayoutAvatar;
        this.myLayoutFriend = myLayoutFriend;
        this.myLayoutMemberSeen = myLayoutMemberSeen;
        this.myLayoutOwner = myLayoutOwner;
        this.myLayoutRoot = myLayoutRoot;
        this.myTextViewFriendName = myTextViewFriendName;
    }
}
