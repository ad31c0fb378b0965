package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtefen.fakechat.data.model.MessageModel;

import smarttools.bananaone.ui.widget.medium.NativeAdsLayout;

/**
 * Holds the message-info view references and two variables, message and status. Subclasses
 * implement the setters that record what changed.
 */
public abstract class MessageInfoBaseBinding extends ViewDataBinding {

    public MessageModel message;
    /**
     * In MessageInfoBinding, 0 shows cardSent, 1 shows layoutDelivered and 2 shows layoutSeen.
     * Null counts as 0.
     */
    public Integer status;
    public final FrameLayout layoutContainer;
    public final ImageButton buttonBack;
    public final ImageButton buttonDelete;
    public final Button buttonSave;
    public final CardView cardSent;
    public final TextInputEditText editTextMessage;
    public final ImageView imagePhoto;
    public final RelativeLayout layoutActionBar;
    public final LinearLayout layoutMembers;
    public final NativeAdsLayout nativeAdsLayout;
    public final RadioButton radioDelivered;
    public final RadioButton radioSeen;
    public final RadioButton radioSend;
    public final RadioButton radioYou;
    public final RadioButton radioYourFriend;
    public final RadioGroup radioGroupFrom;
    public final RadioGroup radioGroupStatus;
    public final SeekBar seekBarVoice;
    public final TextInputLayout inputLayout;
    public final TextView textViewAddChat;
    public final TextView textViewVoiceTime;
    public final RecyclerView recyclerView;

    /**
     * The argument order must match the casts in MessageInfoBinding, because many neighbouring
     * parameters share a type and a swap would not fail to compile.
     */
    public MessageInfoBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount
            , final FrameLayout layoutContainer
            , final ImageButton buttonBack
            , final ImageButton buttonDelete
            , final Button buttonSave
            , final CardView cardSent
            , final TextInputEditText editTextMessage
            , final ImageView imagePhoto
            , final RelativeLayout layoutActionBar
            , final LinearLayout layoutMembers
            , final NativeAdsLayout nativeAdsLayout
            , final RadioButton radioDelivered
            , final RadioButton radioSeen
            , final RadioButton radioSend
            , final RadioButton radioYou
            , final RadioButton radioYourFriend
            , final RadioGroup radioGroupFrom
            , final RadioGroup radioGroupStatus
            , final SeekBar seekBarVoice
            , final TextInputLayout inputLayout
            , final TextView textViewAddChat
            , final TextView textViewVoiceTime
            , final RecyclerView recyclerView
    ) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.buttonBack = buttonBack;
        this.buttonDelete = buttonDelete;
        this.buttonSave = buttonSave;
        this.cardSent = cardSent;
        this.editTextMessage = editTextMessage;
        this.imagePhoto = imagePhoto;
        this.layoutActionBar = layoutActionBar;
        this.layoutMembers = layoutMembers;
        this.nativeAdsLayout = nativeAdsLayout;
        this.radioDelivered = radioDelivered;
        this.radioSeen = radioSeen;
        this.radioSend = radioSend;
        this.radioYou = radioYou;
        this.radioYourFriend = radioYourFriend;
        this.radioGroupFrom = radioGroupFrom;
        this.radioGroupStatus = radioGroupStatus;
        this.seekBarVoice = seekBarVoice;
        this.inputLayout = inputLayout;
        this.textViewAddChat = textViewAddChat;
        this.textViewVoiceTime = textViewVoiceTime;
        this.recyclerView = recyclerView;
    }

    public abstract void setMessage(final MessageModel message);

    public abstract void setStatus(final Integer status);
}
