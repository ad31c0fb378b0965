/*
 * Wires a conversation header's nine views by id and holds one Boolean variable, isGroup, under
 * variable id 5. setIsGroup stores the value, marks bit 0 dirty, notifies listeners and requests a
 * rebind. invalidateAll marks bit 1. executeBindings reads and clears both bits under the lock but
 * assigns nothing to the views. The views are reached only through the public fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Binds the header row of a conversation: avatar, name, info lines and the edit link.
 */
public class MessageHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Ids map to slots 1 to 9. Slot 0 is the root, which has no field here.
        viewIdToIndex.put(R.id.myLayoutProfile, 1);
        viewIdToIndex.put(R.id.myImageViewFriendIcon, 2);
        viewIdToIndex.put(R.id.myLayoutGroup, 3);
        viewIdToIndex.put(R.id.myImageViewMember1, 4);
        viewIdToIndex.put(R.id.myImageViewMember2, 5);
        viewIdToIndex.put(R.id.myTextViewChatName, 6);
        viewIdToIndex.put(R.id.myTextViewInfo, 7);
        viewIdToIndex.put(R.id.myTextViewDescription, 8);
        viewIdToIndex.put(R.id.myTextViewEdit, 9);
    }

    @NonNull
    public final LinearLayout myLayoutProfile;
    @NonNull
    public final RoundedImageView myImageViewFriendIcon;
    @NonNull
    public final ConstraintLayout myLayoutGroup;
    @NonNull
    public final RoundedImageView myImageViewMember1;
    @NonNull
    public final RoundedImageView myImageViewMember2;
    @NonNull
    public final TextView myTextViewChatName;
    @NonNull
    public final TextView myTextViewInfo;
    @NonNull
    public final TextView myTextViewDescription;
    @NonNull
    public final TextView myTextViewEdit;
    @Nullable
    protected Boolean mIsGroup;

    public MessageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, for indices 0 to 9. Adding a view means adding its id above and raising this
        // count past its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewIdToIndex));
    }

    private MessageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root's layout tag is cleared before setRootTag attaches this binding to the root.
        root.setTag(null);
        this.myLayoutProfile = (LinearLayout) bindings[1];
        this.myImageViewFriendIcon = (RoundedImageView) bindings[2];
        this.myLayoutGroup = (ConstraintLayout) bindings[3];
        this.myImageViewMember1 = (RoundedImageView) bindings[4];
        this.myImageViewMember2 = (RoundedImageView) bindings[5];
        this.myTextViewChatName = (TextView) bindings[6];
        this.myTextViewInfo = (TextView) bindings[7];
        this.myTextViewDescription = (TextView) bindings[8];
        this.myTextViewEdit = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind flag. Bit 0 is kept for isGroup, so here a full invalidate
            // sets only 0x2.
            mDirtyFlags = 0x2L;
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
        // Id 5 is the isGroup variable. A value that is not a Boolean fails the cast with a
        // ClassCastException. Any other id returns false, so the caller can tell the variable was
        // not taken.
        if (5 == variableId) {
            setIsGroup((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsGroup(@Nullable Boolean isGroup) {
        // The field is written before the flag is set. A rebind that sees bit 0 therefore reads
        // the new value.
        this.mIsGroup = isGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 before the rebind request, so listeners hear of the
        // change even if no rebind is scheduled yet.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsGroup() {
        // Null until setIsGroup is called, or if null was passed to it.
        return mIsGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // After this step, for example setIsGroup then invalidateAll leaves 0x3 in the flags,
            // and 0 is stored. No view is updated from the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
