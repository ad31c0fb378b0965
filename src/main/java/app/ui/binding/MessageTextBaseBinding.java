/*
 * Abstract holder for a text message row. It has owner-side views (status icon, content layout,
 * owner text) and friend-side views (icon, online mark, avatar, name, friend text), plus the root
 * ConstraintLayout myLayoutRoot.
 */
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
    public final RoundedImageView myImageViewOnline;
    @NonNull
    public final RelativeLayout myLayoutAvatar;
    /**
     * The name lacks the my prefix its neighbours use. MessageTextBinding fills it from the
     * myLayoutContentOwner id, slot 3.
     */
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
    /**
     * MessageTextBinding fills the friend text from slot 11 and myTextViewMessageOwner below from
     * slot 4.
     */
    @NonNull
    public final TextView myTextViewMessageFriend;
    @NonNull
    public final TextView myTextViewMessageOwner;

    /**
     * The twelve view parameters come in this order. Three RoundedImageViews, three LinearLayouts,
     * two ConstraintLayouts and three TextViews share types, so swapping two of the same type
     * passes every cast and binds the wrong view.
     */
    public MessageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView imageViewFriendIcon, RoundedImageView myImageViewMessageStatus,
        RoundedImageView myImageViewOnline, RelativeLayout myLayoutAvatar,
        LinearLayout layoutContentOwner, LinearLayout myLayoutFriend,
        LinearLayout myLayoutMemberSeen, ConstraintLayout myLayoutOwner,
        ConstraintLayout myLayoutRoot, TextView myTextViewFriendName,
        TextView myTextViewMessageFriend, TextView myTextViewMessageOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFriendIcon = imageViewFriendIcon;
        this.myImageViewMessageStatus = myImageViewMessageStatus;
        this.myImageViewOnline = myImageViewOnline;
        this.myLayoutAvatar = myLayoutAvatar;
        this.layoutContentOwner = layoutContentOwner;
        this.myLayoutFriend = myLayoutFriend;
        this.myLayoutMemberSeen = myLayoutMemberSeen;
        this.myLayoutOwner = myLayoutOwner;
        this.myLayoutRoot = myLayoutRoot;
        this.myTextViewFriendName = myTextViewFriendName;
        this.myTextViewMessageFriend = myTextViewMessageFriend;
        this.myTextViewMessageOwner = myTextViewMessageOwner;
    }
}
