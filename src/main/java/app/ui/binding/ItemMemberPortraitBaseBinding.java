package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the view references of a member portrait (avatar above name). It has no bound variables.
 */
public abstract class ItemMemberPortraitBaseBinding extends ViewDataBinding {

    public final RoundedImageView imageFriendIcon;
    public final RelativeLayout layoutIcon;
    public final ConstraintLayout layoutRoot;
    public final TextView textViewName;

    /**
     * layoutRoot is passed in as well as root; in ItemMemberPortraitBinding both come from slot 0.
     */
    public ItemMemberPortraitBaseBinding(final Object _internalDataBindingComponent, final View root, final int localFieldCount
            , final RoundedImageView imageFriendIcon
            , final RelativeLayout layoutIcon
            , final ConstraintLayout layoutRoot
            , final TextView textViewName
    ) {
        // The local field count is passed on as given; ItemMemberPortraitBinding passes 0.
        super(_internalDataBindingComponent, root, localFieldCount);
        this.imageFriendIcon = imageFriendIcon;
        this.layoutIcon = layoutIcon;
        // In the subclass, layoutRoot and the root view are the same object, so a tag change on
        // one shows on the other.
        this.layoutRoot = layoutRoot;
        this.textViewName = textViewName;
    }
}
