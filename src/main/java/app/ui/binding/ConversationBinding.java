/*
 * Keeps the conversation screen's views in step with the values its setters store. Each setter
 * stores its value, sets one bit in mDirtyFlags, reports a property change and requests a rebind.
 * executeBindings then takes and clears the bits, derives visibilities, drawables, a hint and the
 * status text, and writes only the views whose mask meets a taken bit. Bit 0x80 belongs to every
 * mask, so the constructor and invalidateAll force a full pass by setting it alone. Every method
 * that reads or writes mDirtyFlags does so inside synchronized (this).
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;
import com.obtefen.fakechat.data.model.ChatModel;

/**
 * Binds the conversation layout: seven settable values (chat, theme, typing, sending, title,
 * showNotification, themeColor) drive view visibility, icons, the input hint and the status text.
 */
public class ConversationBinding extends ConversationBaseBinding {

    /**
     * Maps each view reached only by id to its slot in the array that mapBindings fills. These
     * slots run from 19 to 37, after the 19 views in slots 0 to 18, which are found through their
     * binding tags and have those tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.myLayoutActionBar, 19);
        sViewsWithIds.put(R.id.myLayoutAvatar, 20);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 21);
        sViewsWithIds.put(R.id.myLayoutGroup, 22);
        sViewsWithIds.put(R.id.myImageViewMember1, 23);
        sViewsWithIds.put(R.id.myImageViewMember2, 24);
        sViewsWithIds.put(R.id.myLayoutRightActionbar, 25);
        sViewsWithIds.put(R.id.myTextViewName, 26);
        sViewsWithIds.put(R.id.myTextViewTurnNotification, 27);
        sViewsWithIds.put(R.id.recycleView, 28);
        sViewsWithIds.put(R.id.myTextViewBlockTitle, 29);
        sViewsWithIds.put(R.id.myButtonUnBlock, 30);
        sViewsWithIds.put(R.id.myLayoutImagePreview, 31);
        sViewsWithIds.put(R.id.myImageViewPreview, 32);
        sViewsWithIds.put(R.id.myLayoutAddVoice, 33);
        sViewsWithIds.put(R.id.myTextViewTitle, 34);
        sViewsWithIds.put(R.id.myTextViewVoiceClipTime, 35);
        sViewsWithIds.put(R.id.mySeekBarVoiceTime, 36);
        sViewsWithIds.put(R.id.myButtonDismiss, 37);
    }

    /**
     * Four bound views declared here rather than received through the base class, taken from slots
     * 10, 11, 4 and 6 of the bindings array. executeBindings sets the first three from the model's
     * block flag and the fourth from online.
     */
    public final LinearLayout layoutBlockedBanner;
    public final LinearLayout layoutInput;
    public final LinearLayout layoutVideoCall;
    public final ImageView myImageViewActive;
    // Each bit marks a bound variable or derived value that must be re-evaluated.
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns 38 slots, one more than the highest slot
     * used, 37, so any new mapped id needs this count raised to keep its slot inside the array.
     */
    public ConversationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the widget type the base constructor expects at that position. A layout
     * whose view at a slot has another class fails here with ClassCastException, and a missing
     * tagged view leaves a null that the setTag calls below dereference.
     */
    private ConversationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[3],
                (ImageButton) bindings[37], (ImageButton) bindings[7], (ImageButton) bindings[18],
                (ImageButton) bindings[12], (ImageButton) bindings[14], (ImageButton) bindings[17],
                (ImageButton) bindings[13], (Button) bindings[30], (ImageButton) bindings[5],
                (ImageButton) bindings[15], (EditText) bindings[16], (RoundedImageView) bindings[21],
                (RoundedImageView) bindings[23], (RoundedImageView) bindings[24], (RoundedImageView) bindings[32],
                (RoundedImageView) bindings[2], (ConstraintLayout) bindings[19], (LinearLayout) bindings[33],
                (RelativeLayout) bindings[20], (ConstraintLayout) bindings[22], (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[9], (LinearLayout) bindings[25], (LinearLayout) bindings[0],
                (SeekBar) bindings[36], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[8],
                (TextView) bindings[34], (TextView) bindings[27], (TextView) bindings[35],
                (RecyclerView) bindings[28]);
        // mapBindings has already used the tag to place this view, so clearing it leaves the
        // view's tag free for other code.
        this.layoutBlockedBanner = (LinearLayout) bindings[10];
        this.layoutBlockedBanner.setTag(null);
        this.layoutInput = (LinearLayout) bindings[11];
        this.layoutInput.setTag(null);
        this.layoutVideoCall = (LinearLayout) bindings[4];
        this.layoutVideoCall.setTag(null);
        this.myImageViewActive = (ImageView) bindings[6];
        this.myImageViewActive.setTag(null);
        this.myButtonBack.setTag(null);
        this.myButtonCall.setTag(null);
        this.myButtonInfo.setTag(null);
        this.myButtonLikeOrSend.setTag(null);
        this.myButtonMoreOption.setTag(null);
        this.myButtonPhoto.setTag(null);
        this.myButtonSticker.setTag(null);
        this.myButtonTakeScreenShot.setTag(null);
        this.myButtonVideoCall.setTag(null);
        this.myButtonVoice.setTag(null);
        this.myEditTextType.setTag(null);
        this.imageOnline.setTag(null);
        this.layoutTurnNotification.setTag(null);
        this.myLayoutRoot.setTag(null);
        this.myTextViewStatus.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the initial -1 with only the 0x80 bit, so the first pass through executeBindings() writes
            // every view group whatever the setters have done.
            mDirtyFlags = 0x80L;
        }
        // Schedules the first pass. Until it runs, hasPendingBindings reports true because 0x80 is
        // set.
        requestRebind();
    }

    /**
     * Bit 0x20 is in masks 0xa0, 0xa1 and 0xa2, so a new model rewrites the block rows, the status
     * visibility, the turn-notification visibility and the status text. Property id 1 is the same
     * id setVariable uses for this value.
     */
    @Override
    public void setChat(ChatModel model) {
        this.chatModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reaches only mask 0x88, which swaps the turn-notification background between the
     * dark and light drawables and leaves its visibility alone.
     */
    @Override
    public void setTheme(Boolean darkTheme) {
        this.darkTheme = darkTheme;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * A null value unboxes to false in executeBindings and gives the not-typing state.
     */
    @Override
    public void setTyping(Boolean typing) {
        this.typing = typing;
        synchronized (this) {
            // 0x40 only feeds the 0xc0 mask: the more icon, the input hint, and the visibility of
            // the photo, screenshot and voice buttons.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Stores into the field liked. Bit 0x4 reaches only mask 0x84, the icon of myButtonLikeOrSend,
     * and a null value counts as false.
     */
    @Override
    public void setSending(Boolean liked) {
        this.liked = liked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Stores into the field online. Bit 0x2 is in masks 0x82 and 0xa2, so it moves the two online
     * indicators and the status text.
     */
    @Override
    public void setTitle(Boolean online) {
        this.online = online;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is only in mask 0xa1. The row's visibility then also depends on the model's block
     * flag.
     */
    @Override
    public void setShowNotification(Boolean showNotification) {
        this.showNotification = showNotification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is only in mask 0x90, which re-tints ten image buttons on API 21 and above.
     */
    @Override
    public void setThemeColor(Integer tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x80 from the constructor or invalidateAll.
     * executeBindings clears all bits at once, so this returns false after a pass until a setter
     * or invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The low bits name the inputs: 0x1 showNotification, 0x2 online, 0x4 liked, 0x8 darkTheme,
     * 0x10 tintColor, 0x20 chatModel, 0x40 typing, 0x80 full refresh. All values are derived first
     * and the views are written only at the end, each group under its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets its bit for the next pass instead of having it wiped here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so every view in this pass is computed from the
        // same snapshot.
        Boolean showNotification = this.showNotification;
        Boolean online = this.online;
        Boolean liked = this.liked;
        Boolean darkTheme = this.darkTheme;
        int tintColor = ViewDataBinding.safeUnbox(this.tintColor);
        ChatModel model = this.chatModel;
        Boolean typing = this.typing;
        // 0xa1 covers showNotification, model and the initial bit. The turn-notification row depends
        // on both showNotification and model.isBlock.
        long showNotificationFlags = dirtyFlags & 0xa1L;
        boolean showNotificationUnboxed;
        // safeUnbox turns a null showNotification into false, so an unset value hides the row.
        if (showNotificationFlags != 0L) {
            showNotificationUnboxed = ViewDataBinding.safeUnbox(showNotification);
            if (showNotificationFlags != 0L) {
                if (showNotificationUnboxed) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            showNotificationUnboxed = false;
        }

        // Placeholders of 0, equal to View.VISIBLE, never reach a view. Each value is written only
        // under the same mask that computed it, and the bits ORed in between are all above 0xff.
        boolean onlineUnboxed;
        int imageOnlineVisibility;
        int activeVisibility;
        // 0xa2 covers online, model and the initial bit. The status text needs online together with
        // model.activeStatus.
        if ((dirtyFlags & 0xa2L) != 0L) {
            // A null online unboxes to false and selects the not-online branch below.
            onlineUnboxed = ViewDataBinding.safeUnbox(online);
            if ((dirtyFlags & 0x82L) != 0L) {
                long visibilityFlags;
                long textFlag;
                if (onlineUnboxed) {
                    visibilityFlags = dirtyFlags | 0x200L;
                    textFlag = 0x20000000L;
                } else {
                    visibilityFlags = dirtyFlags | 0x100L;
                    textFlag = 0x10000000L;
                }
                dirtyFlags = visibilityFlags | textFlag;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                if (onlineUnboxed) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                // Online shows imageOnline and myImageViewActive. When not online, imageOnline is GONE
                // but myImageViewActive is only INVISIBLE, so the dot keeps its layout space.
                imageOnlineVisibility = onlineUnboxed ? View.VISIBLE : View.GONE;
                activeVisibility = onlineUnboxed ? View.VISIBLE : View.INVISIBLE;
            } else {
                imageOnlineVisibility = 0;
                activeVisibility = 0;
            }
        } else {
            onlineUnboxed = false;
            imageOnlineVisibility = 0;
            activeVisibility = 0;
        }

        long likedFlags = dirtyFlags & 0x84L;
        String activeNowText = null;
        Drawable likeOrSendIcon;
        if (likedFlags != 0L) {
            boolean likedUnboxed = ViewDataBinding.safeUnbox(liked);
            if (likedFlags != 0L) {
                dirtyFlags |= likedUnboxed ? 0x20000L : 0x10000L;
            }
            Context context;
            int drawableRes;
            // Liked chooses the icon for myButtonLikeOrSend, ic_like or ic_send_message.
            if (likedUnboxed) {
                context = myButtonLikeOrSend.getContext();
                drawableRes = R.drawable.ic_like;
            } else {
                context = myButtonLikeOrSend.getContext();
                drawableRes = R.drawable.ic_send_message;
            }
            likeOrSendIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        } else {
            likeOrSendIcon = null;
        }

        long darkThemeFlags = dirtyFlags & 0x88L;
        Drawable turnNotificationBackground;
        if (darkThemeFlags != 0L) {
            // A null darkTheme counts as false, giving the light background.
            boolean darkThemeUnboxed = ViewDataBinding.safeUnbox(darkTheme);
            if (darkThemeFlags != 0L) {
                dirtyFlags |= darkThemeUnboxed ? 0x800000L : 0x400000L;
            }
            Context context;
            int drawableRes;
            if (darkThemeUnboxed) {
                context = layoutTurnNotification.getContext();
                drawableRes = R.drawable.bg_notification_off_dark;
            } else {
                context = layoutTurnNotification.getContext();
                drawableRes = R.drawable.bg_notification_off_light;
            }
            turnNotificationBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        } else {
            turnNotificationBackground = null;
        }

        long modelFlags = dirtyFlags & 0xa0L;
        boolean chatModelIsBlock;
        int statusVisibility;
        int blockedBannerVisibility;
        int unblockedVisibility;
        if (modelFlags != 0L) {
            boolean chatModelIsGroup;
            // A null model counts as neither group nor blocked, giving a visible status line and
            // input row and a hidden banner.
            if (model != null) {
                chatModelIsGroup = model.isGroup;
                chatModelIsBlock = model.isBlock;
            } else {
                chatModelIsGroup = false;
                chatModelIsBlock = false;
            }
            if (modelFlags != 0L) {
                dirtyFlags |= chatModelIsGroup ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (chatModelIsBlock) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                }
            }
            // Group chats hide the status line, though its text is still written under 0xa2.
            statusVisibility = chatModelIsGroup ? View.GONE : View.VISIBLE;
            // A blocked model swaps rows: layoutBlockedBanner becomes VISIBLE while layoutInput,
            // layoutVideoCall and myButtonCall become GONE.
            blockedBannerVisibility = chatModelIsBlock ? View.VISIBLE : View.GONE;
            unblockedVisibility = chatModelIsBlock ? View.GONE : View.VISIBLE;
        } else {
            statusVisibility = 0;
            chatModelIsBlock = false;
            blockedBannerVisibility = 0;
            unblockedVisibility = 0;
        }

        long typingFlags = dirtyFlags & 0xc0L;
        Drawable moreOptionIcon;
        String typeHint;
        int notTypingVisibility;
        if (typingFlags != 0L) {
            // A null typing counts as false, so the more icon is ic_more_fb_app and the three
            // buttons stay visible.
            boolean typingUnboxed = ViewDataBinding.safeUnbox(typing);
            if (typingFlags != 0L) {
                long drawableFlags;
                long hintFlag;
                if (typingUnboxed) {
                    drawableFlags = dirtyFlags | 0x800L | 0x8000L;
                    hintFlag = 0x200000L;
                } else {
                    drawableFlags = dirtyFlags | 0x400L | 0x4000L;
                    hintFlag = 0x100000L;
                }
                dirtyFlags = drawableFlags | hintFlag;
            }
            moreOptionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.myButtonMoreOption.getContext(),
                    typingUnboxed ? R.drawable.ic_right_collapse
                    : R.drawable.ic_more_fb_app);
            // Typing chooses hint_on_focus, otherwise hint_not_focus. Typing also hides photo,
            // screenshot and voice.
            typeHint = typingUnboxed
                    ? this.myEditTextType.getResources().getString(R.string.hint_on_focus)
                    : this.myEditTextType.getResources().getString(R.string.hint_not_focus);
            if (typingUnboxed) {
                notTypingVisibility = View.GONE;
            } else {
                notTypingVisibility = View.VISIBLE;
            }
        } else {
            typeHint = null;
            moreOptionIcon = null;
            notTypingVisibility = 0;
        }

        boolean turnNotificationVisible;
        String statusText;
        // 0x80000L is set above only when showNotification is true. 0x100000000L is set only when
        // online is false under 0xa2.
        if ((dirtyFlags & 0x100080000L) != 0L) {
            if ((dirtyFlags & 0x80000L) != 0L) {
                // isBlock must be read again here because a showNotification change alone leaves
                // mask 0xa0 clear, so the model block above did not run. With no model the value
                // stays false, so showNotification=true and a null model give VISIBLE.
                if (model != null) {
                    chatModelIsBlock = model.isBlock;
                }
                if ((dirtyFlags & 0xa0L) != 0L) {
                    if (chatModelIsBlock) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                    }
                }
                // The notification row shows only when showNotification is true and the model is
                // not blocked. For example, showNotification=true with isBlock=true gives GONE.
                turnNotificationVisible = !chatModelIsBlock;
            } else {
                turnNotificationVisible = false;
            }
            // activeStatus is used only while online is false. Otherwise the text is null until it
            // is replaced below.
            statusText = (dirtyFlags & 0x100000000L) != 0L && model != null ? model.activeStatus : null;
        } else {
            statusText = null;
            turnNotificationVisible = false;
        }

        // This second step forces false whenever showNotification is false, so the row is VISIBLE
        // only for showNotification true and isBlock false. For example, showNotification=false
        // gives GONE whatever the model holds.
        long turnNotificationFlags = dirtyFlags & 0xa1L;
        int turnNotificationVisibility;
        if (turnNotificationFlags != 0L) {
            if (!showNotificationUnboxed) {
                turnNotificationVisible = false;
            }
            if (turnNotificationFlags != 0L) {
                dirtyFlags |= turnNotificationVisible ? 0x2000L : 0x1000L;
            }
            turnNotificationVisibility = !turnNotificationVisible ? View.GONE : View.VISIBLE;
        } else {
            turnNotificationVisibility = 0;
        }
        // Only the low bits of the mask matter, so this is the same test as the 0xa2 block.
        // Traced: online false with a model gives its activeStatus, online true gives the
        // active_now string, and online false with no model gives null.
        long statusTextFlags = 0xa2L & dirtyFlags;
        if (statusTextFlags != 0L) {
            // An online value of true overrides activeStatus with the active_now string.
            if (onlineUnboxed) {
                activeNowText = myTextViewStatus.getResources().getString(R.string.active_now);
                statusText = activeNowText;
            }
        } else {
            statusText = activeNowText;
        }

        // Example: a blocked model that is not a group gives the banner VISIBLE, the input row,
        // video-call row and call button GONE, and the status line VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.layoutBlockedBanner.setVisibility(blockedBannerVisibility);
            this.layoutInput.setVisibility(unblockedVisibility);
            this.layoutVideoCall.setVisibility(unblockedVisibility);
            this.myButtonCall.setVisibility(unblockedVisibility);
            this.myTextViewStatus.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.myImageViewActive.setVisibility(activeVisibility);
            this.imageOnline.setVisibility(imageOnlineVisibility);
        }
        // Every icon button gets the same tint. ColorStateList.valueOf takes an int; tintColor
        // was unboxed above, so a null reads as 0.
        if ((0x90L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            // ImageView.setImageTintList was added in API 21, which is why the test above skips
            // tinting on older builds. Each button gets its own ColorStateList instance.
            this.myButtonBack.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonCall.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonInfo.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonLikeOrSend.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonMoreOption.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonPhoto.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonSticker.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonTakeScreenShot.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonVideoCall.setImageTintList(ColorStateList.valueOf(tintColor));
            this.myButtonVoice.setImageTintList(ColorStateList.valueOf(tintColor));
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.myButtonLikeOrSend.setImageDrawable(likeOrSendIcon);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.myButtonMoreOption.setImageDrawable(moreOptionIcon);
            this.myButtonPhoto.setVisibility(notTypingVisibility);
            this.myButtonTakeScreenShot.setVisibility(notTypingVisibility);
            this.myButtonVoice.setVisibility(notTypingVisibility);
            this.myEditTextType.setHint(typeHint);
        }
        if ((0x88L & dirtyFlags) != 0L) {
            this.layoutTurnNotification.setBackground(turnNotificationBackground);
        }
        // Written under 0xa1 rather than 0x88, because visibility comes from showNotification and the
        // model while the background comes from darkTheme.
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.layoutTurnNotification.setVisibility(turnNotificationVisibility);
        }
        if (statusTextFlags != 0L) {
            // statusText is null here when online is false and the model is null.
            TextViewBindingAdapter.setText(this.myTextViewStatus, statusText);
        }
    }

    /**
     * Assigns rather than ORs. 0x80 alone is in every mask, so any bits already pending are
     * covered by the full pass it schedules.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Dispatches by numeric id to the matching setter and returns false for any other id. A value
     * of the wrong type fails the cast with ClassCastException. Ids 1, 2, 4, 6, 8, 9 and 13 are
     * also the property ids the setters report.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setChat((ChatModel) variable);
        } else if (2 == variableId) {
            setTheme((Boolean) variable);
        } else if (4 == variableId) {
            setTyping((Boolean) variable);
        } else if (6 == variableId) {
            setSending((Boolean) variable);
        } else if (8 == variableId) {
            setTitle((Boolean) variable);
        } else if (9 == variableId) {
            setShowNotification((Boolean) variable);
        } else if (13 == variableId) {
            setThemeColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always false, matching the local field count of 0 that the constructor passes to the base
     * class, so no observable fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
