/*
 * Abstract holder for one friend-list item's views: the friend icon, rounded photo, avatar
 * container, row layout and name text. Each field is final and is assigned once from the
 * constructor arguments, after the binding component, root and observed-field count are passed on
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFriendListBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewFriendIcon;
    @NonNull
    public final RoundedImageView imageViewFriendPhoto;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final ConstraintLayout layoutFriend;
    @NonNull
    public final TextView textViewFriendName;

    public ItemFriendListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewFriendIcon, RoundedImageView imageViewFriendPhoto,
        RelativeLayout layoutAvatar, ConstraintLayout layoutFriend, TextView textViewFriendName) {
        // The call to super comes first, as Java requires, so the view fields are set only after
        // ViewDataBinding has taken the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.imageViewFriendPhoto = imageViewFriendPhoto;
        this.layoutAvatar = layoutAvatar;
        this.layoutFriend = layoutFriend;
        this.textViewFriendName = textViewFriendName;
    }
}
