package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the home screen views and the groupFlag variable. HomeBinding turns groupFlag into the
 * progressBar visibility.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    /**
     * A null value is left to the subclass's rebind; this class only stores it.
     */
    public Boolean groupFlag;
    public final ImageButton buttonCamera;
    public final ImageButton buttonEdit;
    public final RoundedImageView imageAvatar;
    public final RelativeLayout layoutActionBar;
    public final LinearLayout layoutBottom;
    public final ConstraintLayout layoutBottomChat;
    public final ConstraintLayout layoutBottomPeople;
    public final RelativeLayout layoutChats;
    public final RelativeLayout layoutPeople;
    public final LinearLayout layoutRoot;
    public final TextView textViewButtonChat;
    public final TextView textViewButtonPeople;
    public final TextView textViewTitle;
    public final TextView textViewChatCount;
    public final TextView textViewPeopleCount;
    public final RecyclerView recyclerView;


    /**
     * The order must match the casts in HomeBinding. Many TextView and layout parameters sit next
     * to each other, so a swap would still compile.
     */
    public HomeBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount
            , final ImageButton buttonCamera
            , final ImageButton buttonEdit
            , final RoundedImageView imageAvatar
            , final RelativeLayout layoutActionBar
            , final LinearLayout layoutBottom
            , final ConstraintLayout layoutBottomChat
            , final ConstraintLayout layoutBottomPeople
            , final RelativeLayout layoutChats
            , final RelativeLayout layoutPeople
            , final LinearLayout layoutRoot
            , final TextView textViewButtonChat
            , final TextView textViewButtonPeople
            , final TextView textViewTitle
            , final TextView textViewChatCount
            , final TextView textViewPeopleCount
            , final RecyclerView recyclerView
    ) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.buttonCamera = buttonCamera;
        this.buttonEdit = buttonEdit;
        this.imageAvatar = imageAvatar;
        this.layoutActionBar = layoutActionBar;
        this.layoutBottom = layoutBottom;
        this.layoutBottomChat = layoutBottomChat;
        this.layoutBottomPeople = layoutBottomPeople;
        this.layoutChats = layoutChats;
        this.layoutPeople = layoutPeople;
        this.layoutRoot = layoutRoot;
        this.textViewButtonChat = textViewButtonChat;
        this.textViewButtonPeople = textViewButtonPeople;
        this.textViewTitle = textViewTitle;
        this.textViewChatCount = textViewChatCount;
        this.textViewPeopleCount = textViewPeopleCount;
        this.recyclerView = recyclerView;
    }

    public abstract void setGroupFlag(final Boolean groupFlag);
}
