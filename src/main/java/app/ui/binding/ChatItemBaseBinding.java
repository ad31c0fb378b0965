package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the view references of a chat list item. It has no bound variables.
 */
public abstract class ChatItemBaseBinding extends ViewDataBinding {

    public final RoundedImageView imageFriendIcon;
    public final RelativeLayout layoutIcon;
    public final ConstraintLayout layoutRoot;
    public final TextView textViewName;

    /**
     * layoutRoot is passed in as well as root; in ChatItemBinding both come from slot 0.
     */
    public ChatItemBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount
            , final RoundedImageView imageFriendIcon
            , final RelativeLayout layoutIcon
            , final ConstraintLayout layoutRoot
            , final TextView textViewName
    ) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.imageFriendIcon = imageFriendIcon;
        this.layoutIcon = layoutIcon;
        this.layoutRoot = layoutRoot;
        this.textViewName = textViewName;
    }
}
