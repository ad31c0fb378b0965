/*
 * Binds five values onto the auto-reply editor views. Edit mode toggles the empty-state text
 * against the delete button, and selection shows the online badge and an active-now status. The
 * chat model fills the name and status, the liked flag picks the like-or-send icon, and the tint
 * color colors six image buttons. Each setter records a bit and schedules a rebind;
 * executeBindings() later takes all bits at once under the object lock, recomputes only what they
 * touch and writes the results to the views. Null Boolean and Integer values unbox to false and 0.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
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
import com.messager.fake.chat.free.R;
import com.obtefen.fakechat.data.model.ChatModel;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Auto-reply editor binding. Bits in mDirtyFlags select which variable-driven view updates executeBindings() runs; the
 * mapping is at the end of the class.
 */
public class AddChatbotBinding extends AddChatbotBaseBinding  {

    /**
     * Slots 11–19 are views located by id; slots 0–10 are the views the bind pass writes to,
     * located from their binding tags, and together they fill the 20 slots requested in
     * mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutActionBar, 11);
        sViewsWithIds.put(R.id.myLayoutAvatar, 12);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 13);
        sViewsWithIds.put(R.id.myLayoutGroup, 14);
        sViewsWithIds.put(R.id.myImageViewMember1, 15);
        sViewsWithIds.put(R.id.myImageViewMember2, 16);
        sViewsWithIds.put(R.id.myLayoutRightActionbar, 17);
        sViewsWithIds.put(R.id.recycleView, 18);
        sViewsWithIds.put(R.id.myEditTextType, 19);
    }
    // views
    public final TextView textViewEmptyState;

    public AddChatbotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private AddChatbotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange() always returns false. The casts follow the base constructor's parameter
        // order, not slot order: for example, slot 10 becomes myButtonLikeOrSend and slot 19 the
        // message EditText.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[8]
            , (EditText) bindings[19]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[15]
            , (RoundedImageView) bindings[16]
            , (RoundedImageView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[18]
            );
        // textViewEmptyState is only held here, not in the base class, so executeBindings() sets it directly.
        this.textViewEmptyState = (TextView) bindings[6];
        // Each view the bind pass writes to has its tag cleared once mapped, eleven in all,
        // including textViewEmptyState.
        this.textViewEmptyState.setTag(null);
        this.myButtonBack.setTag(null);
        this.myButtonDelete.setTag(null);
        this.myButtonLikeOrSend.setTag(null);
        this.myButtonPhoto.setTag(null);
        this.myButtonSticker.setTag(null);
        this.myButtonVoice.setTag(null);
        this.imageOnline.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
            // 0x40 is the initial "everything" bit; every mask tested in executeBindings() includes it, so the
            // first pass sets all views.
            mDirtyFlags = 0x40L;
        }
        // Schedules the first pass instead of binding inline, so variables can still be set before
        // it runs; hasPendingBindings() is true meanwhile.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unboxed on every pass, even when the tint bit is clear, but written to views only under
        // the 0x42 mask.
        int tint = ViewDataBinding.safeUnbox(tintColor);
        // Each variable is read once into a local so the whole pass works from one consistent set
        // of values.
        java.lang.Boolean isEditable = this.isEditable;
        java.lang.Boolean isSelected = this.isSelected;
        ChatModel chatModel = this.chatModel;
        java.lang.Boolean isLiked = this.isLiked;

        // These defaults matter only when their mask is clear, and then the matching view write is
        // skipped as well.
        int emptyStateVisibility = 0;
        int myButtonDeleteVisibility = 0;
        boolean isSelectedBoolean = false;
        java.lang.String chatModelName = null;
        Drawable likeOrSendIcon = null;
        java.lang.String status = null;
        java.lang.String stringActiveNow = null;
        boolean chatModelIsGroup = false;
        boolean isEditableBoolean = false;
        boolean isLikedBoolean = false;

        // 0x44 means isEditable changed or this is the initial bind. Editable shows
        // textViewEmptyState and hides myButtonDelete.
        if ((dirtyFlags & 0x44L) != 0) {
                // A null isEditable unboxes to false, so the delete button shows and the
                // empty-state text is gone.
                isEditableBoolean = ViewDataBinding.safeUnbox(isEditable);
            if((dirtyFlags & 0x44L) != 0) {
                if(isEditableBoolean) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
                emptyStateVisibility = isEditableBoolean ? View.VISIBLE : View.GONE;
                myButtonDeleteVisibility = isEditableBoolean ? View.GONE : View.VISIBLE;
        }
        int imageOnlineVisibility = 0;
        int statusTextVisibility = 0;
        // 0x58 fires for a selection change or a chat-model change because both feed statusText's
        // text, so isSelected is unboxed even when only the chat model changed.
        if ((dirtyFlags & 0x58L) != 0) {
                isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x48L) != 0) {
                if(isSelectedBoolean) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // An unselected row sets 0x8000 here, and that bit is what lets the pass below read
            // chatModel.activeStatus.
            if((dirtyFlags & 0x58L) != 0) {
                if(isSelectedBoolean) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                    // The online badge is shown only when selected; it is hidden when isSelected is
                    // false or null.
                    imageOnlineVisibility = isSelectedBoolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // A null chatModel leaves the name null and isGroup false, so nameText is cleared
                // and statusText stays visible.
                if (chatModel != null) {
                    // read chatModel.name
                    chatModelName = chatModel.name;
                    // read chatModel.isGroup
                    chatModelIsGroup = chatModel.isGroup;
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(chatModelIsGroup) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
                // Group chats hide statusText, one-to-one chats show it.
                statusTextVisibility = chatModelIsGroup ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                isLikedBoolean = ViewDataBinding.safeUnbox(isLiked);
            if((dirtyFlags & 0x60L) != 0) {
                if(isLikedBoolean) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
                int likeIconRes;
                // For example, isLiked true picks ic_like, while false or null picks
                // ic_receive_message.
                if(isLikedBoolean) {
                    likeIconRes = R.drawable.ic_like;
                }
                else {
                    likeIconRes = R.drawable.ic_receive_message;
                }
                // Resolved through AppCompatResources with the button's own context.
                likeOrSendIcon = AppCompatResources.getDrawable(myButtonLikeOrSend.getContext(), likeIconRes);
        }
        // Reached only for an unselected row in a pass where the selection or the chat model
        // changed; with a null chatModel, status stays null.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (chatModel != null) {
                // read chatModel.activeStatus
                status = chatModel.activeStatus;
            }
        }
        // Selection overrides the model: a selected row shows the active_now string and an
        // unselected one its activeStatus, so setting isSelected true and then false swaps between
        // the two.
        if ((dirtyFlags & 0x58L) != 0) {
            if(isSelectedBoolean) {
                stringActiveNow = statusText.getResources().getString(R.string.active_now);
                status = stringActiveNow;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.textViewEmptyState.setVisibility(emptyStateVisibility);
            this.myButtonDelete.setVisibility(myButtonDeleteVisibility);
        }
        // Image tint lists need API 21 or later. tint was unboxed above, so a null reads as 0.
        if ((dirtyFlags & 0x42L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // api target 21

            this.myButtonBack.setImageTintList(ColorStateList.valueOf(tint));
            this.myButtonDelete.setImageTintList(ColorStateList.valueOf(tint));
            this.myButtonLikeOrSend.setImageTintList(ColorStateList.valueOf(tint));
            this.myButtonPhoto.setImageTintList(ColorStateList.valueOf(tint));
            this.myButtonSticker.setImageTintList(ColorStateList.valueOf(tint));
            this.myButtonVoice.setImageTintList(ColorStateList.valueOf(tint));
        }
        // Runs for a liked change or the initial pass; likeOrSendIcon was filled under the same
        // 0x60 mask above.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.myButtonLikeOrSend.setImageDrawable(likeOrSendIcon);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            this.imageOnline.setVisibility(imageOnlineVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameText, chatModelName);
            // A chat-model change rewrites the name and the status visibility together, since both
            // came from the same model read.
            this.statusText.setVisibility(statusTextVisibility);
        }
        // Written on selection or chat-model changes; the string may be null, which clears the
        // text.
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.statusText, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or a setter call until the next executeBindings() takes the
        // bits.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setChatModel(ChatModel chatModel) {
        // Every setter follows this pattern: store the value, mark its bit under the lock, notify
        // the id in notifyPropertyChanged(), then request a rebind.
        this.chatModel = chatModel;
        synchronized(this) {
            // 0x10 is tested by the 0x50 and 0x58 masks, which refresh nameText, statusText's
            // visibility and its text.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 here is the same id that setVariable() maps to setChatModel().
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEditable(Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized(this) {
            // 0x4 falls under the 0x44 mask only: the empty-state text and the delete button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLiked(Boolean isLiked) {
        this.isLiked = isLiked;
        synchronized(this) {
            // 0x20 falls under the 0x60 mask only: the like-or-send icon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            // 0x8 falls under 0x48 (the online badge) and 0x58 (the status text).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
        synchronized(this) {
            // 0x2 falls under the 0x42 mask only, which retints the six image buttons on API 21 or
            // later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): tintColor
        flag 2 (0x4L): isEditable
        flag 3 (0x8L): isSelected
        flag 4 (0x10L): chatModel
        flag 5 (0x20L): isLiked
        flag 6 (0x40L): null
        flag 7 (0x80L): isEditable false
        flag 8 (0x100L): isEditable true
        flag 9 (0x200L): isEditable false
        flag 10 (0x400L): isEditable true
        flag 11 (0x800L): isSelected false
        flag 12 (0x1000L): isSelected true
        flag 13 (0x2000L): chatModel.isGroup false
        flag 14 (0x4000L): chatModel.isGroup true
        flag 15 (0x8000L): chatModel.activeStatus
        flag 16 (0x10000L): @string/active_now
        flag 17 (0x20000L): @drawable/ic_receive_message
        flag 18 (0x40000L): @drawable/ic_like
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x40, which every mask includes, so the next pass
        // rewrites all views from the current values.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those sent by notifyPropertyChanged() in the setters. A value of the wrong
        // type throws ClassCastException, and an unknown id returns false without storing
        // anything.
        if (1 == variableId) {
            setChatModel((ChatModel) variable);
        } else if (3 == variableId) {
            setEditable((Boolean) variable);
        } else if (6 == variableId) {
            setLiked((Boolean) variable);
        } else if (8 == variableId) {
            setSelected((Boolean) variable);
        } else if (13 == variableId) {
            setTintColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
