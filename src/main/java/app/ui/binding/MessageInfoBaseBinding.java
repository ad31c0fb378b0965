/*
 * Holds the message-info screen's view references and its two bound variables, message and status,
 * for a subclass to bind. The subclass constructor passes 22 views in a fixed order, and this
 * constructor only stores them. The setters are abstract: MessageInfoBinding stores each value,
 * marks its own dirty bit and schedules a rebind. The getters here return the stored values
 * unchanged.
 */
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

public abstract class MessageInfoBaseBinding extends ViewDataBinding {

    /**
     * In MessageInfoBinding only its content field is read, into myEditTextMessage; a null message
     * sets that text to null.
     */
    protected MessageModel message;
    /**
     * The kind of message: in MessageInfoBinding, 0 (text) shows myCardViewMessage, 1 (photo) shows
     * layoutPhoto and 2 (voice) shows layoutVoice. Null counts as 0.
     */
    protected Integer status;
    public final FrameLayout layoutContainer;
    public final ImageButton myButtonBack;
    public final ImageButton myButtonDelete;
    public final Button myButtonSave;
    public final CardView myCardViewMessage;
    public final TextInputEditText myEditTextMessage;
    public final ImageView myImageViewPhoto;
    public final RelativeLayout layoutActionBar;
    public final LinearLayout myLayoutMembers;
    public final NativeAdsLayout nativeAdsLayout;
    public final RadioButton radioDelivered;
    public final RadioButton radioSeen;
    public final RadioButton radioSend;
    public final RadioButton radioYou;
    public final RadioButton radioYourFriend;
    public final RadioGroup myRadioGroupFrom;
    public final RadioGroup myRadioGroupMessageStatus;
    public final SeekBar mySeekBarVoiceTime;
    public final TextInputLayout inputLayout;
    public final TextView textViewAddChat;
    public final TextView textViewVoiceTime;
    public final RecyclerView recycleView;

    /**
     * Parameter order must match the casts in MessageInfoBinding, and slot order differs from it.
     * For example, radioDelivered receives bindings[17], radioSeen bindings[18] and radioSend
     * bindings[16].
     */
    public MessageInfoBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount
            , final FrameLayout layoutContainer
            , final ImageButton buttonBack
            , final ImageButton buttonDelete
            , final Button buttonSave
            , final CardView myCardViewMessage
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
        // MessageInfoBinding passes 0 for localFieldCount, so no observable field is tracked.
        super(_internalDataBindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.myButtonBack = buttonBack;
        this.myButtonDelete = buttonDelete;
        this.myButtonSave = buttonSave;
        this.myCardViewMessage = myCardViewMessage;
        this.myEditTextMessage = editTextMessage;
        this.myImageViewPhoto = imagePhoto;
        this.layoutActionBar = layoutActionBar;
        this.myLayoutMembers = layoutMembers;
        this.nativeAdsLayout = nativeAdsLayout;
        this.radioDelivered = radioDelivered;
        this.radioSeen = radioSeen;
        this.radioSend = radioSend;
        this.radioYou = radioYou;
        this.radioYourFriend = radioYourFriend;
        this.myRadioGroupFrom = radioGroupFrom;
        this.myRadioGroupMessageStatus = radioGroupStatus;
        this.mySeekBarVoiceTime = seekBarVoice;
        this.inputLayout = inputLayout;
        this.textViewAddChat = textViewAddChat;
        this.textViewVoiceTime = textViewVoiceTime;
        this.recycleView = recyclerView;
    }

    /**
     * Implementations store the value and mark it dirty; MessageInfoBinding uses bit value 1.
     */
    public abstract void setMessage(final MessageModel message);

    /**
     * MessageInfoBinding uses bit value 2. Values other than 0, 1 and 2 hide all three kinds of
     * message view.
     */
    public abstract void setStatus(final Integer status);

    /**
     * Returns the last value set, possibly null.
     */
    public MessageModel getMessage() {
        return message;
    }

    /**
     * Returns status as given, so a null comes back as null even though binding treats it as 0.
     */
    public Integer getStatus() {
        return status;
    }
}
