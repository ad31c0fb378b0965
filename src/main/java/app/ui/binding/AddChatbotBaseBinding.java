/*
 * Gives the auto-reply editor screen a typed holder: nineteen view references fixed at
 * construction, the five bound values kept as public fields, and abstract setters that the
 * concrete binding implements. The concrete class casts each view from its bindings array and
 * passes them in the constructor's parameter order. Assigning one of the value fields directly
 * changes what the next full pass reads but sets no dirty bit, so only the setters schedule a
 * targeted refresh. Getters exist only for isEditable and isLiked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtefen.fakechat.data.model.ChatModel;

/**
 * Auto-reply editor base: final view fields plus five nullable variables that subclasses apply in executeBindings().
 */
public abstract class AddChatbotBaseBinding extends ViewDataBinding {

    public final ImageButton myButtonBack;

    public final ImageButton myButtonDelete;

    public final ImageButton myButtonLikeOrSend;

    public final ImageButton myButtonPhoto;

    public final ImageButton myButtonSticker;

    public final ImageButton myButtonVoice;

    public final EditText myEditTextType;

    public final RoundedImageView myImageViewFriendIcon;

    public final RoundedImageView myImageViewMember1;

    public final RoundedImageView myImageViewMember2;

    /**
     * Shown only while isSelected unboxes to true in the concrete binding, and hidden otherwise,
     * including when isSelected is null.
     */
    public final RoundedImageView imageOnline;

    public final ConstraintLayout actionBarLayout;

    public final RelativeLayout avatarLayout;

    public final ConstraintLayout myLayoutGroup;

    public final LinearLayout rightActionBarLayout;

    public final LinearLayout rootLayout;

    public final TextView nameText;

    /**
     * Its text is the active_now string while selected and the chat model's activeStatus
     * otherwise; it is hidden for group chats.
     */
    public final TextView statusText;

    public Boolean isEditable;

    public Boolean isSelected;

    /**
     * Null unboxes to 0 in the concrete binding, which tints the six image buttons with a fully
     * transparent color.
     */
    public Integer tintColor;

    public ChatModel chatModel;

    public Boolean isLiked;

    public final RecyclerView recycleView;

    /**
     * Some parameter names differ from their field names (messageInput feeds myEditTextType,
     * messageList feeds recycleView), so callers must match arguments by position, not by name.
     */
    public AddChatbotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton myButtonBack, ImageButton myButtonDelete, ImageButton myButtonLikeOrSend,
        ImageButton myButtonPhoto, ImageButton myButtonSticker, ImageButton myButtonVoice,
        EditText messageInput, RoundedImageView friendIcon, RoundedImageView member1Icon,
        RoundedImageView member2Icon, RoundedImageView imageOnline, ConstraintLayout actionBarLayout,
        RelativeLayout avatarLayout, ConstraintLayout groupLayout, LinearLayout rightActionBarLayout,
        LinearLayout rootLayout, TextView nameText, TextView statusText, RecyclerView messageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myButtonBack = myButtonBack;
        this.myButtonDelete = myButtonDelete;
        this.myButtonLikeOrSend = myButtonLikeOrSend;
        this.myButtonPhoto = myButtonPhoto;
        this.myButtonSticker = myButtonSticker;
        this.myButtonVoice = myButtonVoice;
        this.myEditTextType = messageInput;
        this.myImageViewFriendIcon = friendIcon;
        this.myImageViewMember1 = member1Icon;
        this.myImageViewMember2 = member2Icon;
        this.imageOnline = imageOnline;
        this.actionBarLayout = actionBarLayout;
        this.avatarLayout = avatarLayout;
        this.myLayoutGroup = groupLayout;
        this.rightActionBarLayout = rightActionBarLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.recycleView = messageList;
    }

    /**
     * Each setter stores its value and marks its own dirty bit so the next executeBindings() refreshes only the
     * views that depend on it.
     */
    public abstract void setEditable(Boolean isEditable);

    public abstract void setSelected(Boolean isSelected);

    public abstract void setTintColor(Integer tintColor);

    public abstract void setChatModel(ChatModel chatModel);

    public abstract void setLiked(Boolean isLiked);

    /**
     * Returns the stored Boolean as is, so it can be null even though the bind pass treats null as
     * false.
     */
    public Boolean getEditable() {
        return isEditable;
    }

    public Boolean getLiked() {
        return isLiked;
    }

}
