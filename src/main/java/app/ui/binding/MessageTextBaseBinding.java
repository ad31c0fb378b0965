package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a text message row, with both an owner side and a friend side. Every
 * field is final and is set once.
 */
public abstract class MessageTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageViewFriendIcon;
    @NonNull
    public final RoundedImageView myImageViewMessageStatus;
    @NonNull
    public final RoundedImageView imageViewFriendPhoto;
    @NonNull
    public final RelativeLayout myLayoutAvatar;
    @NonNull
    public final LinearLayout layoutContentOwner;
    @NonNull
    public final LinearLayout myLayoutFriend;
    @NonNull
    public final LinearLayout myLayoutMemberSeen;
    @NonNull
    public final ConstraintLayout myLayoutOwner;
    @NonNull
    public final ConstraintLayout myLayoutRoot;
    @NonNull
    public final TextView myTextViewFriendName;
    @NonNull
    public final TextView myTextViewMessageFriend;
    @NonNull
    public final TextView myTextViewMessageOwner;

    /**
     * Twelve views are passed in this order. Several parameters share a type, so a wrong order
     * still compiles and only shows up at runtime.
     */
    public MessageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imageViewFriendIcon, RoundedImageView imageViewOwnerPhoto,
        RoundedImageView imageViewFriendPhoto, RelativeLayout layoutAvatar,
        LinearLayout layoutContentOwner, LinearLayout layoutFriend,
        LinearLayout layoutMemberSeen, ConstraintLayout layoutOwner,
        ConstraintLayout layoutMessageFriend, TextView textViewFriendName,
        TextView textViewMessageFriend, TextView textViewMessageOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.myImageViewMessageStatus = imageViewOwnerPhoto;
        this.imageViewFriendPhoto = imageViewFriendPhoto;
        this.myLayoutAvatar = layoutAvatar;
        this.layoutContentOwner = layoutContentOwner;
        this.myLayoutFriend = layoutFriend;
        this.myLayoutMemberSeen = layoutMemberSeen;
        this.myLayoutOwner = layoutOwner;
        this.myLayoutRoot = layoutMessageFriend;
        this.myTextViewFriendName = textViewFriendName;
        this.myTextViewMessageFriend = textViewMessageFriend;
        this.myTextViewMessageOwner = textViewMessageOwner;
    }
}
