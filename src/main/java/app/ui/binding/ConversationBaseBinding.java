/*
 * Base of the chat screen's binding. It holds final view references, set once in the constructor,
 * and protected fields that the subclass setters write. The setters are abstract, so the way each
 * variable changes the views lives in the subclass. The getters here only read the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obtefen.fakechat.data.model.ChatModel;

/**
 * Holds the chat screen views and its seven variables; ConversationBinding applies them.
 */
public abstract class ConversationBaseBinding extends ViewDataBinding {

    /**
     * The constructor takes these views positionally, in declaration order. Many share a type, so
     * swapping two arguments still compiles and binds the wrong view.
     */
    public final ImageButton myButtonBack;
    public final ImageButton myButtonCall;
    public final ImageButton myButtonDismiss;
    public final ImageButton myButtonInfo;
    public final ImageButton myButtonLikeOrSend;
    public final ImageButton myButtonMoreOption;
    public final ImageButton myButtonPhoto;
    public final ImageButton myButtonSticker;
    public final ImageButton myButtonTakeScreenShot;
    public final Button myButtonUnBlock;
    public final ImageButton myButtonVideoCall;
    public final ImageButton myButtonVoice;
    public final EditText myEditTextType;
    public final RoundedImageView myImageViewFriendIcon;
    public final RoundedImageView myImageViewMember1;
    public final RoundedImageView myImageViewMember2;
    public final RoundedImageView myImageViewPreview;
    /**
     * The online badge, of the same type as the member images next to it, so its position in the
     * constructor call matters.
     */
    public final RoundedImageView imageOnline;
    public final ConstraintLayout myLayoutActionBar;
    public final LinearLayout myLayoutAddVoice;
    public final RelativeLayout myLayoutAvatar;
    public final ConstraintLayout myLayoutGroup;
    public final RelativeLayout myLayoutImagePreview;
    public final RelativeLayout layoutTurnNotification;
    public final LinearLayout myLayoutRightActionbar;
    public final LinearLayout myLayoutRoot;
    public final SeekBar mySeekBarVoiceTime;
    public final TextView myTextViewBlockTitle;
    public final TextView myTextViewName;
    public final TextView myTextViewStatus;
    public final TextView myTextViewTitle;
    public final TextView myTextViewTurnNotification;
    public final TextView myTextViewVoiceTime;
    public final RecyclerView recycleView;

    /**
     * Variable state behind the setters. The types are boxed, so each field stays null until a
     * value is stored.
     */
    protected ChatModel chatModel;
    protected Boolean darkTheme;
    protected Boolean typing;
    /**
     * Holds the value getSending returns; no field is named sending.
     */
    protected Boolean liked;
    protected Boolean online;
    protected Boolean showNotification;
    protected Integer tintColor;

    /**
     * 34 views follow the component, the root and the local field count, in the same order as the
     * fields. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ConversationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton myButtonBack, ImageButton myButtonCall, ImageButton myButtonDismiss,
        ImageButton myButtonInfo, ImageButton myButtonLikeOrSend, ImageButton myButtonMoreOption,
        ImageButton myButtonPhoto, ImageButton myButtonSticker, ImageButton myButtonTakeScreenShot,
        Button myButtonUnBlock, ImageButton myButtonVideoCall, ImageButton myButtonVoice,
        EditText myEditTextType, RoundedImageView myImageViewFriendIcon,
        RoundedImageView myImageViewMember1, RoundedImageView myImageViewMember2,
        RoundedImageView myImageViewPreview, RoundedImageView imageOnline,
        ConstraintLayout myLayoutActionBar, LinearLayout myLayoutAddVoice,
        RelativeLayout myLayoutAvatar, ConstraintLayout myLayoutGroup,
        RelativeLayout myLayoutImagePreview, RelativeLayout layoutTurnNotification,
        LinearLayout myLayoutRightActionbar, LinearLayout myLayoutRoot, SeekBar mySeekBarVoiceTime,
        TextView myTextViewBlockTitle, TextView myTextViewName, TextView myTextViewStatus,
        TextView myTextViewTitle, TextView myTextViewTurnNotification, TextView myTextViewVoiceTime,
        RecyclerView recycleView) {
        // ViewDataBinding is constructed first; the assignments after it only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.myButtonBack = myButtonBack;
        this.myButtonCall = myButtonCall;
        this.myButtonDismiss = myButtonDismiss;
        this.myButtonInfo = myButtonInfo;
        this.myButtonLikeOrSend = myButtonLikeOrSend;
        this.myButtonMoreOption = myButtonMoreOption;
        this.myButtonPhoto = myButtonPhoto;
        this.myButtonSticker = myButtonSticker;
        this.myButtonTakeScreenShot = myButtonTakeScreenShot;
        this.myButtonUnBlock = myButtonUnBlock;
        this.myButtonVideoCall = myButtonVideoCall;
        this.myButtonVoice = myButtonVoice;
        this.myEditTextType = myEditTextType;
        this.myImageViewFriendIcon = myImageViewFriendIcon;
        this.myImageViewMember1 = myImageViewMember1;
        this.myImageViewMember2 = myImageViewMember2;
        this.myImageViewPreview = myImageViewPreview;
        this.imageOnline = imageOnline;
        this.myLayoutActionBar = myLayoutActionBar;
        this.myLayoutAddVoice = myLayoutAddVoice;
        this.myLayoutAvatar = myLayoutAvatar;
        this.myLayoutGroup = myLayoutGroup;
        this.myLayoutImagePreview = myLayoutImagePreview;
        this.layoutTurnNotification = layoutTurnNotification;
        this.myLayoutRightActionbar = myLayoutRightActionbar;
        this.myLayoutRoot = myLayoutRoot;
        this.mySeekBarVoiceTime = mySeekBarVoiceTime;
        this.myTextViewBlockTitle = myTextViewBlockTitle;
        this.myTextViewName = myTextViewName;
        this.myTextViewStatus = myTextViewStatus;
        this.myTextViewTitle = myTextViewTitle;
        this.myTextViewTurnNotification = myTextViewTurnNotification;
        this.myTextViewVoiceTime = myTextViewVoiceTime;
        // recycleView ends the list. A new view needs a parameter, a field and an assignment, each
        // in the same position, plus a matching change in every subclass constructor call.
        this.recycleView = recycleView;
    }

    /** The chat shown: name, status line, group and block state. */
    public abstract void setChat(ChatModel chat);

    /** Dark theme: the mute row's background. */
    public abstract void setTheme(Boolean dark);

    /** Typing: the more icon, the input hint and the buttons hidden while typing. */
    public abstract void setTyping(Boolean typing);

    /** True shows the like icon, false the send icon. */
    public abstract void setSending(Boolean sending);

    /** Online members: the online badge and "active now" status. */
    public abstract void setTitle(Boolean online);

    /** The mute row, shown for a chat that is not blocked. */
    public abstract void setShowNotification(Boolean show);

    /** The tint of the icon buttons. */
    public abstract void setThemeColor(Integer color);

    /**
     * Null until a chat has been stored.
     */
    public ChatModel getChat() {
        return chatModel;
    }

    public Boolean getTyping() {
        return typing;
    }

    /**
     * Backed by liked, not by a field named sending.
     */
    public Boolean getSending() {
        return liked;
    }
}
