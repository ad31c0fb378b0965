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
 * Holds the views of a message row that shows a like. Every field is final and is assigned once,
 * from the subclass constructor.
 */
public abstract class ItemMessageLikeBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageViewFriendIcon;
    @NonNull
    public final ImageView imageViewMessageStatus;
    @NonNull
    public final RoundedImageView imageViewOwnerPhoto;
    @NonNull
    public final RoundedImageView imageViewFriendPhoto;
    @NonNull
    public final ImageView imageViewOwnerLike;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutFriend;
    @NonNull
    public final LinearLayout layoutMemberSeen;
    @NonNull
    public final ConstraintLayout layoutOwner;
    @NonNull
    public final ConstraintLayout layoutOwnerAction;
    @NonNull
    public final TextView textViewFriendName;

    /**
     * A subclass passes the views in this exact parameter order. Adjacent RoundedImageView
     * parameters can be swapped without a compile error, so check slot order by hand when editing.
     */
    public ItemMessageLikeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imageViewFriendIcon, ImageView imageViewMessageStatus,
        RoundedImageView imageViewOwnerPhoto, RoundedImageView imageViewFriendPhoto,
        ImageView imageViewOwnerLike, RelativeLayout layoutAvatar, LinearLayout layoutFriend,
        LinearLayout layoutMemberSeen, ConstraintLayout layoutOwner,
        ConstraintLayout layoutOwnerAction, TextView textViewFriendName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.imageViewMessageStatus = imageViewMessageStatus;
        this.imageViewOwnerPhoto = imageViewOwnerPhoto;
        this.imageViewFriendPhoto = imageViewFriendPhoto;
        this.imageViewOwnerLike = imageViewOwnerLike;
        this.layoutAvatar = layoutAvatar;
        this.layoutFriend = layoutFriend;
        this.layoutMemberSeen = layoutMemberSeen;
        this.layoutOwner = layoutOwner;
        this.layoutOwnerAction = layoutOwnerAction;
        this.textViewFriendName = textViewFriendName;
    }
}
