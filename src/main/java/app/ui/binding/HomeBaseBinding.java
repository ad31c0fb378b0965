/*
 * Holds the home screen's view references and the isLoading value for a subclass that binds them.
 * The subclass constructor passes each view in a fixed parameter order, and this constructor only
 * stores them. setIsLoading is left to the subclass, which stores the value and schedules the
 * progress-bar update that its executeBindings() applies.
 */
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
 * Holds the home screen views and the isLoading variable. HomeBinding turns isLoading into the
 * progressBar visibility.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read by its executeBindings(). Null is allowed, and
     * HomeBinding treats it as false.
     */
    protected Boolean isLoading;
    public final ImageButton myButtonHomeCamera;
    public final ImageButton myButtonHomeEdit;
    public final RoundedImageView myImageViewAvatar;
    public final RelativeLayout myLayoutActionBar;
    public final LinearLayout layoutBottom;
    public final ConstraintLayout myLayoutBottomChat;
    public final ConstraintLayout myLayoutBottomPeople;
    public final RelativeLayout myLayoutChats;
    public final RelativeLayout myLayoutPeople;
    public final LinearLayout myLayoutRoot;
    public final TextView textViewButtonChat;
    public final TextView textViewButtonPeople;
    public final TextView myTextViewTitle;
    public final TextView myTextViewTotalChats;
    public final TextView myTextViewTotalPeople;
    public final RecyclerView recycleView;


    /**
     * Parameter order must match the casts in HomeBinding. For example, layoutRoot receives
     * bindings[0], the root view, and textViewChatCount is stored as myTextViewTotalChats.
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
        // localFieldCount is the number of observable fields the base class tracks; HomeBinding
        // passes 0.
        super(_internalDataBindingComponent, root, localFieldCount);
        this.myButtonHomeCamera = buttonCamera;
        this.myButtonHomeEdit = buttonEdit;
        this.myImageViewAvatar = imageAvatar;
        this.myLayoutActionBar = layoutActionBar;
        this.layoutBottom = layoutBottom;
        this.myLayoutBottomChat = layoutBottomChat;
        this.myLayoutBottomPeople = layoutBottomPeople;
        this.myLayoutChats = layoutChats;
        this.myLayoutPeople = layoutPeople;
        this.myLayoutRoot = layoutRoot;
        this.textViewButtonChat = textViewButtonChat;
        this.textViewButtonPeople = textViewButtonPeople;
        this.myTextViewTitle = textViewTitle;
        this.myTextViewTotalChats = textViewChatCount;
        this.myTextViewTotalPeople = textViewPeopleCount;
        this.recycleView = recyclerView;
    }

    /**
     * Implementations must store the value and mark it dirty so that the next executeBindings()
     * applies it.
     */
    public abstract void setIsLoading(final Boolean isLoading);

    /**
     * Returns the last value given to setIsLoading, which may be null.
     */
    public Boolean getIsLoading() {
        return isLoading;
    }
}
