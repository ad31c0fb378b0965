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
 * Holds the views of a message row that shows both an owner message and a friend message. Every
 * field is final and is set once.
 */
public abstract class ItemMessageDualBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageViewFriendIcon;
    @NonNull
    public final RoundedImageView imageViewOwnerPhoto;
    @NonNull
    public final RoundedImageView imageViewFriendPhoto;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutContentOwner;
    @NonNull
    public final LinearLayout layoutFriend;
    @NonNull
    public final LinearLayout layoutMemberSeen;
    @NonNull
    public final ConstraintLayout layoutOwner;
    @NonNull
    public final ConstraintLayout layoutMessageFriend;
    @NonNull
    public final TextView textViewFriendName;
    @NonNull
    public final TextView textViewMessageFriend;
    @NonNull
    public final TextView textViewMessageOwner;

    /**
     * Twelve views are passed in this order. Several parameters share a type, so a wrong order
     * still compiles and only shows up at runtime.
     */
    public ItemMessageDualBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imageViewFriendIcon, RoundedImageView imageViewOwnerPhoto,
        RoundedImageView imageViewFriendPhoto, RelativeLayout layoutAvatar,
        LinearLayout layoutContentOwner, LinearLayout layoutFriend,
        LinearLayout layoutMemberSeen, ConstraintLayout layoutOwner,
        ConstraintLayout layoutMessageFriend, TextView textViewFriendName,
        TextView textViewMessageFriend, TextView textViewMessageOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.imageViewOwnerPhoto = imageViewOwnerPhoto;
        this.imageViewFriendPhoto = imageViewFriendPhoto;
        this.layoutAvatar = layoutAvatar;
        this.layoutContentOwner = layoutContentOwner;
        this.layoutFriend = layoutFriend;
        this.layoutMemberSeen = layoutMemberSeen;
        this.layoutOwner = layoutOwner;
        this.layoutMessageFriend = layoutMessageFriend;
        this.textViewFriendName = textViewFriendName;
        this.textViewMessageFriend = textViewMessageFriend;
        this.textViewMessageOwner = textViewMessageOwner;
    }
}
