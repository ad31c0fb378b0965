/*
 * Wires a voice clip row. It holds the root ConstraintLayout from slot 0 and thirteen views found
 * by id: the owner side with message, duration, seen list and status; the friend side with name,
 * avatar, online badge, message and duration; and a Guideline. The binding has no variables.
 * invalidateAll sets one dirty bit, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binds a voice clip row, owner side and friend side; the guideline sets the bubble width.
 */
public class MessageVoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Ids fill slots 1 to 13, owner views first, then friend views, then the guideline. Slot 0
        // is the root.
        viewIdToIndex.put(R.id.myLayoutOwner, 1);
        viewIdToIndex.put(R.id.myLayoutOwnerMessage, 2);
        viewIdToIndex.put(R.id.myTextViewOwnerDuration, 3);
        viewIdToIndex.put(R.id.myLayoutMemberSeen, 4);
        viewIdToIndex.put(R.id.myImageViewMessageStatus, 5);
        viewIdToIndex.put(R.id.myLayoutFriend, 6);
        viewIdToIndex.put(R.id.myTextViewFriendName, 7);
        viewIdToIndex.put(R.id.myLayoutAvatar, 8);
        viewIdToIndex.put(R.id.myImageViewFriendIcon, 9);
        viewIdToIndex.put(R.id.myImageViewOnline, 10);
        viewIdToIndex.put(R.id.myLayoutFriendMessage, 11);
        viewIdToIndex.put(R.id.myTextViewFriendDuration, 12);
        viewIdToIndex.put(R.id.myGuideline, 13);
    }

    @NonNull
    public final ConstraintLayout myLayoutRoot;
    @NonNull
    public final ConstraintLayout myLayoutOwner;
    @NonNull
    public final LinearLayout myLayoutOwnerMessage;
    @NonNull
    public final TextView myTextViewOwnerDuration;
    @NonNull
    public final LinearLayout myLayoutMemberSeen;
    @NonNull
    public final RoundedImageView myImageViewMessageStatus;
    @NonNull
    public final LinearLayout myLayoutFriend;
    @NonNull
    public final TextView myTextViewFriendName;
    @NonNull
    public final RelativeLayout myLayoutAvatar;
    @NonNull
    public final RoundedImageView myImageViewFriendIcon;
    @NonNull
    public final RoundedImageView myImageViewOnline;
    @NonNull
    public final LinearLayout myLayoutFriendMessage;
    @NonNull
    public final TextView myTextViewFriendDuration;
    @NonNull
    public final Guideline myGuideline;

    public MessageVoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, for indices 0 to 13. Adding a view means raising this count above its
        // new index, or mapBindings would have no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdToIndex));
    }

    private MessageVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is kept as myLayoutRoot. The cast requires the layout root to be a
        // ConstraintLayout.
        this.myLayoutRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.myLayoutRoot.setTag(null);
        this.myLayoutOwner = (ConstraintLayout) bindings[1];
        this.myLayoutOwnerMessage = (LinearLayout) bindings[2];
        this.myTextViewOwnerDuration = (TextView) bindings[3];
        this.myLayoutMemberSeen = (LinearLayout) bindings[4];
        this.myImageViewMessageStatus = (RoundedImageView) bindings[5];
        this.myLayoutFriend = (LinearLayout) bindings[6];
        this.myTextViewFriendName = (TextView) bindings[7];
        this.myLayoutAvatar = (RelativeLayout) bindings[8];
        this.myImageViewFriendIcon = (RoundedImageView) bindings[9];
        this.myImageViewOnline = (RoundedImageView) bindings[10];
        this.myLayoutFriendMessage = (LinearLayout) bindings[11];
        this.myTextViewFriendDuration = (TextView) bindings[12];
        // The Guideline is exposed like the other views, so callers can move it through its layout
        // params.
        this.myGuideline = (Guideline) bindings[13];
        setRootTag(root);
        // The field initializer set every bit. This call narrows the flags to bit 0 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because there are no observed fields whose changes could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps a flag set by another thread from being lost.
        // Nothing is bound afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
