/*
 * Holds references to the views of a form screen, all fixed at construction: text inputs and their
 * layouts, three switches, several action rows, save and back buttons, an ad container, a
 * scrolling body and a list. It also keeps one nullable isPublic value in a protected field. A
 * concrete subclass implements the abstract setIsPublic(), and getIsPublic() reads the value back.
 * Because the fields are final and set once, the subclass must pass every view in the
 * constructor's parameter order.
 */
package app.ui.binding;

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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import smarttools.bananaone.ui.widget.medium.NativeAdsLayout;

/**
 * Declares no bind logic of its own; any view update for isPublic depends entirely on the
 * subclass's setter and executeBindings().
 */
public abstract class GroupFormBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final ImageButton buttonBack;

    public final Button buttonSave;

    public final TextInputEditText myEditTextFriendAdditional;

    public final TextInputEditText myEditTextFriendName;

    public final EditText myEditTextLastActive;

    public final RoundedImageView avatarIcon;

    public final ImageView myImageViewOnline;

    public final ImageView myImageViewDelete;

    public final ImageView myImageViewTheme;

    public final RelativeLayout myLayoutActionBar;

    public final LinearLayout myLayoutActive;

    public final LinearLayout myLayoutBlock;

    public final RelativeLayout myLayoutDelete;

    public final LinearLayout myLayoutMember;

    public final LinearLayout myLayoutMute;

    public final LinearLayout myLayoutTheme;

    /**
     * Typed as a specific layout class rather than a plain ViewGroup, so the subclass's cast must
     * produce that exact type or construction fails with ClassCastException.
     */
    public final NativeAdsLayout adsLayout;

    public final SwitchCompat mySwitchActive;

    public final SwitchCompat mySwitchBlock;

    public final SwitchCompat mySwitchNotification;

    public final TextInputLayout myTextInputLayout;

    public final TextInputLayout descriptionLayout;

    public final TextView titleText;

    public final NestedScrollView scrollView;

    public final RecyclerView recycleView;

    /**
     * Null until assigned; because it is protected, code outside this package and its subclasses
     * reads it through getIsPublic().
     */
    protected Boolean isPublic;

    /**
     * Parameters map one-to-one onto the final fields in the same order; swapping two of the same
     * type, such as the three SwitchCompat views, would still compile but bind the wrong views.
     */
    public GroupFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout containerLayout, ImageButton buttonBack, Button buttonSave,
        TextInputEditText myEditTextFriendAdditional, TextInputEditText myEditTextFriendName, EditText myEditTextLastActive,
        RoundedImageView avatarIcon, ImageView myImageViewOnline, ImageView myImageViewDelete, ImageView myImageViewTheme,
        RelativeLayout myLayoutActionBar, LinearLayout myLayoutActive, LinearLayout myLayoutBlock,
        RelativeLayout myLayoutDelete, LinearLayout myLayoutMember, LinearLayout myLayoutMute,
        LinearLayout myLayoutTheme, NativeAdsLayout adsLayout, SwitchCompat mySwitchActive,
        SwitchCompat mySwitchBlock, SwitchCompat mySwitchNotification, TextInputLayout myTextInputLayout,
        TextInputLayout descriptionLayout, TextView titleText, NestedScrollView scrollView,
        RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.buttonBack = buttonBack;
        this.buttonSave = buttonSave;
        this.myEditTextFriendAdditional = myEditTextFriendAdditional;
        this.myEditTextFriendName = myEditTextFriendName;
        this.myEditTextLastActive = myEditTextLastActive;
        this.avatarIcon = avatarIcon;
        this.myImageViewOnline = myImageViewOnline;
        this.myImageViewDelete = myImageViewDelete;
        this.myImageViewTheme = myImageViewTheme;
        this.myLayoutActionBar = myLayoutActionBar;
        this.myLayoutActive = myLayoutActive;
        this.myLayoutBlock = myLayoutBlock;
        this.myLayoutDelete = myLayoutDelete;
        this.myLayoutMember = myLayoutMember;
        this.myLayoutMute = myLayoutMute;
        this.myLayoutTheme = myLayoutTheme;
        this.adsLayout = adsLayout;
        this.mySwitchActive = mySwitchActive;
        this.mySwitchBlock = mySwitchBlock;
        this.mySwitchNotification = mySwitchNotification;
        this.myTextInputLayout = myTextInputLayout;
        this.descriptionLayout = descriptionLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.recycleView = recycleView;
    }

    /**
     * The subclass decides how the value reaches the views and whether setting it triggers a
     * rebind.
     */
    public abstract void setIsPublic(Boolean isPublic);

    /**
     * Returns the stored value as is, so it may be null.
     */
    public Boolean getIsPublic() {
        return isPublic;
    }

}
