/*
 * Binds the friend or group details form to one Boolean variable, isPublic, which decides whether
 * the screen is laid out as a group form or a friend form. The constructor maps the inflated views
 * into a 29-slot array, hands most of them to GroupFormBaseBinding, clears their binding tags and
 * schedules a first full pass. setIsPublic() stores the value, sets a dirty bit and schedules
 * executeBindings(). That pass snapshots and clears the bits under the object lock, then sets the
 * cards' visibility, the member section's visibility and two hints. invalidateAll() and
 * setVariable() lead into the same dirty-bit path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

import smarttools.bananaone.ui.widget.medium.NativeAdsLayout;

public class FriendDetailsBinding extends GroupFormBaseBinding {

    /**
     * Maps each view ID to its slot in the bindings array, for slots 6 to 28. Slots 0 to 5 are
     * absent, so mapBindings fills them from the binding tags of the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutActionBar, 6);
        sViewsWithIds.put(R.id.myButtonBack, 7);
        sViewsWithIds.put(R.id.myTextViewAddNewChat, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.myNativeAdsLayout, 10);
        sViewsWithIds.put(R.id.myImageViewAvatar, 11);
        sViewsWithIds.put(R.id.myImageViewOnline, 12);
        sViewsWithIds.put(R.id.myLayoutDelete, 13);
        sViewsWithIds.put(R.id.myImageViewDelete, 14);
        sViewsWithIds.put(R.id.layout, 15);
        sViewsWithIds.put(R.id.myEditTextFriendName, 16);
        sViewsWithIds.put(R.id.myEditTextFriendAdditional, 17);
        sViewsWithIds.put(R.id.myLayoutActive, 18);
        sViewsWithIds.put(R.id.mySwitchActive, 19);
        sViewsWithIds.put(R.id.myEditTextLastActive, 20);
        sViewsWithIds.put(R.id.myLayoutMute, 21);
        sViewsWithIds.put(R.id.mySwitchNotification, 22);
        sViewsWithIds.put(R.id.myLayoutBlock, 23);
        sViewsWithIds.put(R.id.mySwitchBlock, 24);
        sViewsWithIds.put(R.id.myLayoutTheme, 25);
        sViewsWithIds.put(R.id.myImageViewTheme, 26);
        sViewsWithIds.put(R.id.recycleView, 27);
        sViewsWithIds.put(R.id.myButtonSave, 28);
    }

    /**
     * Taken from slot 4. It always gets the same visibility as cardMain, from slot 3.
     */
    public final CardView cardExtra;
    public final CardView cardMain;
    public final LinearLayout layoutRoot;
    /**
     * Dirty bits: value 1 is isPublic, value 2 is full rebind. After construction it is written
     * only inside synchronized blocks.
     */
    public long mDirtyFlags;

    public FriendDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 29 is the slot count, one more than the highest slot, 28, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FriendDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match the slot numbers in sViewsWithIds and the parameter order of
        // GroupFormBaseBinding. For example, bindings[28] is the view with ID myButtonSave and is
        // passed third.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[15]
                , (ImageButton) bindings[7]
                , (Button) bindings[28]
                , (TextInputEditText) bindings[17]
                , (TextInputEditText) bindings[16]
                , (EditText) bindings[20]
                , (RoundedImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[26]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[13]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[25]
                , (NativeAdsLayout) bindings[10]
                , (SwitchCompat) bindings[19]
                , (SwitchCompat) bindings[24]
                , (SwitchCompat) bindings[22]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[8]
                , (NestedScrollView) bindings[9]
                , (RecyclerView) bindings[27]
        );
        // Placeholder that is replaced under the lock below before any rebind is requested.
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this slot.
        this.layoutRoot.setTag(null);
        this.cardMain = (CardView) bindings[3];
        this.cardMain.setTag(null);
        this.cardExtra = (CardView) bindings[4];
        this.cardExtra.setTag(null);
        // These base-class fields come from tag-mapped slots, so their tags are cleared the same
        // way. setRootTag then ties this binding to the root view.
        this.myLayoutMember.setTag(null);
        this.myTextInputLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 means full rebind. The first executeBindings() therefore applies every expression even
            // though isPublic has never been set.
            this.mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings() rather than running it inside the constructor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. A setter that runs during the rest of
        // executeBindings() sets its bit again, so its change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so that every expression below uses the same value.
        final Boolean isPublicVariable = this.isPublic;

        int visibleFromBoolean = 0;
        String dynamicDescription = null;
        int visibility = 0;
        String name = null;

        // bit 0: isPublic changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox treats null as false. An unset isPublic therefore gives the friend layout:
            // cards VISIBLE, myLayoutMember GONE, and the hints friend_name and location.
            if (ViewDataBinding.safeUnbox(isPublicVariable)) {
                dirtyFlags |= 8L;
                dirtyFlags |= 32L;
                dirtyFlags |= 128L;
                dirtyFlags |= 512L;
            } else {
                dirtyFlags |= 4L;
                dirtyFlags |= 16L;
                dirtyFlags |= 64L;
                dirtyFlags |= 256L;
            }
            // true picks created_by; false or null picks location.
            final String description = this.descriptionLayout.getResources().getString(ViewDataBinding.safeUnbox(isPublicVariable) ? R.string.created_by : R.string.location);
            // The cards and myLayoutMember always get opposite visibility. For example, true
            // gives GONE for the cards and VISIBLE for the section.
            visibleFromBoolean = ViewDataBinding.safeUnbox(isPublicVariable) ? View.GONE : View.VISIBLE;
            // Example: true gives the hint group_name, and false or null gives friend_name.
            name = this.myTextInputLayout.getResources().getString(ViewDataBinding.safeUnbox(isPublicVariable) ? R.string.group_name : R.string.friend_name);
            visibility = ViewDataBinding.safeUnbox(isPublicVariable) ? View.VISIBLE : View.GONE;
            dynamicDescription = description;
        }
        // The same 3L mask gates the writes, so a pass with neither bit set touches no view.
        if ((dirtyFlags & 3L) != 0L) {
            this.cardMain.setVisibility(visibleFromBoolean);
            this.cardExtra.setVisibility(visibleFromBoolean);
            this.myLayoutMember.setVisibility(visibility);
            this.myTextInputLayout.setHint(name);
            this.descriptionLayout.setHint(dynamicDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setIsPublic(final Boolean isPublic) {
        this.isPublic = isPublic;
        synchronized (this) {
            // Bit 0 marks that isPublic changed. The 3L mask in executeBindings() picks it up together with the
            // full-rebind bit.
            this.mDirtyFlags |= 1L;
        }
        // 5 is the variable id that setVariable() routes to setIsPublic().
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone. That bit still passes the
            // 3L mask, so the next pass recomputes everything from the current isPublic.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and stores nothing. A value that is neither a Boolean nor
        // null fails the cast with ClassCastException.
        if (5 == variableId) {
            setIsPublic((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with localFieldCount 0, no observable field is registered.
        return false;
    }
}
