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
 * Group form base with 26 final views and one variable, isPublic, which a subclass applies.
 */
public abstract class GroupFormBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final ImageButton buttonBack;

    public final Button buttonSave;

    public final TextInputEditText myEditTextFriendAdditional;

    public final TextInputEditText myEditTextFriendName;

    public final EditText myEditTextLastActive;

    public final RoundedImageView avatarIcon;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final RelativeLayout layoutFirst;

    public final LinearLayout optionsLayout;

    public final LinearLayout listLayout;

    public final RelativeLayout myLayoutDelete;

    public final LinearLayout myLayoutMember;

    public final LinearLayout sectionLayoutTwo;

    public final LinearLayout sectionLayoutThree;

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
     * Boxed and may be null; how null is handled is up to the subclass that implements
     * setIsPublic.
     */
    protected Boolean isPublic;

    /**
     * The positional arguments include many same-typed runs (three switches, three section
     * layouts, three icons), so a reorder here silently swaps views.
     */
    public GroupFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout containerLayout, ImageButton buttonBack, Button buttonSave,
        TextInputEditText nameInput, TextInputEditText descriptionInput, EditText friendNameInput,
        RoundedImageView avatarIcon, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
        RelativeLayout layoutFirst, LinearLayout optionsLayout, LinearLayout listLayout,
        RelativeLayout layoutSecond, LinearLayout sectionLayoutOne, LinearLayout sectionLayoutTwo,
        LinearLayout sectionLayoutThree, NativeAdsLayout adsLayout, SwitchCompat switchFirst,
        SwitchCompat switchSecond, SwitchCompat switchThird, TextInputLayout nameLayout,
        TextInputLayout descriptionLayout, TextView titleText, NestedScrollView scrollView,
        RecyclerView memberList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.buttonBack = buttonBack;
        this.buttonSave = buttonSave;
        this.myEditTextFriendAdditional = nameInput;
        this.myEditTextFriendName = descriptionInput;
        this.myEditTextLastActive = friendNameInput;
        this.avatarIcon = avatarIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.layoutFirst = layoutFirst;
        this.optionsLayout = optionsLayout;
        this.listLayout = listLayout;
        this.myLayoutDelete = layoutSecond;
        this.myLayoutMember = sectionLayoutOne;
        this.sectionLayoutTwo = sectionLayoutTwo;
        this.sectionLayoutThree = sectionLayoutThree;
        this.adsLayout = adsLayout;
        this.mySwitchActive = switchFirst;
        this.mySwitchBlock = switchSecond;
        this.mySwitchNotification = switchThird;
        this.myTextInputLayout = nameLayout;
        this.descriptionLayout = descriptionLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.recycleView = memberList;
    }

    /**
     * Implementations are expected to store the value and request a rebind, as the chat binding's
     * setters do.
     */
    public abstract void setIsPublic(Boolean isPublic);

    public Boolean getIsPublic() {
        return isPublic;
    }

}
