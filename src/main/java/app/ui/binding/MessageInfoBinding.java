/*
 * Binds the message-info screen from two variables. status picks which of the text card, photo
 * layout and voice layout is visible, and message supplies the edit text's content. Each setter
 * stores its value, sets its own bit in mDirtyFlags and schedules executeBindings(). That pass
 * snapshots and clears the flags under the object lock. It then uses mask 6L (status or full
 * rebind) for visibility and mask 5L (message or full rebind) for the text, so a change to one
 * variable does not rewrite the views of the other.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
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

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.messager.fake.chat.free.R;
import com.obtefen.fakechat.data.model.MessageModel;

import smarttools.bananaone.ui.widget.medium.NativeAdsLayout;

/**
 * Binds the message-info screen. status, the kind of message, controls which of the text, photo and
 * voice views is shown, and message fills the edit text.
 */
public class MessageInfoBinding extends MessageInfoBaseBinding {

    /**
     * Covers slots 5 to 24 by view ID. Slots 0 to 4 are found by binding tags: the root,
     * myCardViewMessage, myEditTextMessage, layoutPhoto and layoutVoice.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutActionBar, 5);
        sViewsWithIds.put(R.id.myButtonBack, 6);
        sViewsWithIds.put(R.id.myTextViewAddNewChat, 7);
        sViewsWithIds.put(R.id.myButtonDelete, 8);
        sViewsWithIds.put(R.id.myNativeAdsLayout, 9);
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.myTextInputLayout, 11);
        sViewsWithIds.put(R.id.myImageViewPhoto, 12);
        sViewsWithIds.put(R.id.mySeekBarVoiceTime, 13);
        sViewsWithIds.put(R.id.myTextViewVoiceClipTime, 14);
        sViewsWithIds.put(R.id.myRadioGroupMessageStatus, 15);
        sViewsWithIds.put(R.id.myRadioButtonSend, 16);
        sViewsWithIds.put(R.id.myRadioButtonDelivered, 17);
        sViewsWithIds.put(R.id.myRadioButtonSeen, 18);
        sViewsWithIds.put(R.id.myRadioGroupFrom, 19);
        sViewsWithIds.put(R.id.myRadioButtonYou, 20);
        sViewsWithIds.put(R.id.myRadioButtonYourFriend, 21);
        sViewsWithIds.put(R.id.myLayoutMembers, 22);
        sViewsWithIds.put(R.id.recycleView, 23);
        sViewsWithIds.put(R.id.myButtonSave, 24);
    }

    public final LinearLayout layoutVoice;
    public final LinearLayout layoutPhoto;
    public final LinearLayout layoutRoot;
    public long mDirtyFlags;

    public MessageInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // 25 slots, numbered 0 through 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private MessageInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow sViewsWithIds and the parameter order of MessageInfoBaseBinding. The
        // tag-mapped card and edit text, bindings[1] and bindings[2], go in as the fifth and sixth
        // arguments.
        super(bindingComponent, root, 0, (FrameLayout) bindings[10]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[8]
                , (Button) bindings[24]
                , (CardView) bindings[1]
                , (TextInputEditText) bindings[2]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[22]
                , (NativeAdsLayout) bindings[9]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[20]
                , (RadioButton) bindings[21]
                , (RadioGroup) bindings[19]
                , (RadioGroup) bindings[15]
                , (SeekBar) bindings[13]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (RecyclerView) bindings[23]
        );
        // Placeholder that is replaced under the lock below.
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutPhoto = (LinearLayout) bindings[3];
        this.layoutPhoto.setTag(null);
        this.layoutVoice = (LinearLayout) bindings[4];
        this.layoutVoice.setTag(null);
        // The two tag-mapped base-class views get their binding tags cleared as well.
        this.myCardViewMessage.setTag(null);
        this.myEditTextMessage.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit value 4 is full rebind, above message (1) and status (2).
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setter called during the pass does not
        // lose its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String edtMessageContent = null;
        int layoutPhotoVisibility = 0;
        final int layoutVoiceVisibility;
        final int myCardViewMessageVisibility;
        // Both variables are read once, so the pass uses one consistent pair.
        final MessageModel messageValue = this.message;
        final Integer statusValue = this.status;
        // bit 0: message changed, bit 1: status changed, bit 2: full rebind
        if ((dirtyFlags & 6L) != 0L) {
            int statusInt = 0;
            // A null status falls back to 0, so myCardViewMessage is shown.
            if (null != statusValue) {
                statusInt = statusValue;
            }
            // Exactly one flag is true for status 0, 1 or 2. Any other value, such as 3, makes all
            // three false and hides every view.
            final boolean isText = statusInt == 0;
            final boolean isPhoto = statusInt == 1;
            final boolean isVoice = statusInt == 2;
            if ((dirtyFlags & 6L) != 0) {
                if (isVoice) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (isText) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (isPhoto) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Example: status 1 gives layoutPhoto VISIBLE and both layoutVoice and
            // myCardViewMessage GONE.
            layoutVoiceVisibility = isVoice ? View.VISIBLE : View.GONE;
            myCardViewMessageVisibility = isText ? View.VISIBLE : View.GONE;
            layoutPhotoVisibility = isPhoto ? View.VISIBLE : View.GONE;
        } else {
            // Final locals must be assigned on every path. These zeros reach no view, because the
            // setVisibility calls below use the same 6L mask.
            layoutVoiceVisibility = 0;
            myCardViewMessageVisibility = 0;
        }
        // Example: setStatus alone sets bit value 2, which fails the 5L mask, so the edit text is
        // not rewritten.
        if ((dirtyFlags & 5L) != 0L) {
            if (null != messageValue) {
                // A null message leaves edtMessageContent null, and the edit text is then set to
                // null.
                edtMessageContent = messageValue.content;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.layoutPhoto.setVisibility(layoutPhotoVisibility);
            this.layoutVoice.setVisibility(layoutVoiceVisibility);
            this.myCardViewMessage.setVisibility(myCardViewMessageVisibility);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the current text already has the
            // same contents.
            TextViewBindingAdapter.setText(this.myEditTextMessage, edtMessageContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from a setter or invalidateAll() until the next pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setMessage(final MessageModel message) {
        this.message = message;
        synchronized (this) {
            // Bit 0 marks that message changed. It is read through the 5L mask in executeBindings().
            this.mDirtyFlags |= 1L;
        }
        // 11 is the id that setVariable() routes to setMessage().
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setStatus(final Integer status) {
        this.status = status;
        synchronized (this) {
            // Bit 1 marks that status changed. It is read through the 6L mask in executeBindings().
            this.mDirtyFlags |= 2L;
        }
        // 14 is the id that setVariable() routes to setStatus().
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit alone. It passes both masks, so the
            // next pass rewrites visibility and text from the current values.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type fails the cast with ClassCastException. Any id other than 11
        // or 14 returns false and stores nothing.
        if (11 == variableId) {
            setMessage((MessageModel) variable);
        } else if (14 == variableId) {
            setStatus((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered.
        return false;
    }
}
