/*
 * Gives a home chat row fourteen typed view references, assigned once in the constructor. A static
 * inflate() creates the binding from the item_home_chat layout with the default binding component.
 * There are no bound variables or setters, so everything a row shows must be set on these views
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.messager.fake.chat.free.R;

/**
 * Holds the home chat row views; the concrete subclass casts each one from its bindings array, in
 * this parameter order.
 */
public abstract class ItemHomeChatBaseBinding extends ViewDataBinding {

    public final RoundedImageView friendIcon;

    public final RoundedImageView member1Icon;

    public final RoundedImageView member2Icon;

    public final ImageView muteIcon;

    public final RoundedImageView onlineIcon;

    public final RoundedImageView seenStatusIcon;

    public final ConstraintLayout groupLayout;

    public final RelativeLayout latestMessageLayout;

    public final LinearLayout likeLayout;

    public final LinearLayout layoutRoot;

    public final TextView friendNameText;

    public final TextView fromText;

    public final TextView lastUpdateText;

    public final TextView shortMessageText;

    /**
     * Parameter names match the field names here, so order is the only mapping; several parameters
     * share the RoundedImageView or TextView type, so a misordered call still compiles.
     */
    public ItemHomeChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView friendIcon, RoundedImageView member1Icon, RoundedImageView member2Icon,
        ImageView muteIcon, RoundedImageView onlineIcon, RoundedImageView seenStatusIcon,
        ConstraintLayout groupLayout, RelativeLayout latestMessageLayout, LinearLayout likeLayout,
        LinearLayout layoutRoot, TextView friendNameText, TextView fromText, TextView lastUpdateText,
        TextView shortMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendIcon = friendIcon;
        this.member1Icon = member1Icon;
        this.member2Icon = member2Icon;
        this.muteIcon = muteIcon;
        this.onlineIcon = onlineIcon;
        this.seenStatusIcon = seenStatusIcon;
        this.groupLayout = groupLayout;
        this.latestMessageLayout = latestMessageLayout;
        this.likeLayout = likeLayout;
        this.layoutRoot = layoutRoot;
        this.friendNameText = friendNameText;
        this.fromText = fromText;
        this.lastUpdateText = lastUpdateText;
        this.shortMessageText = shortMessageText;
    }

    /** Inflates item_home_chat (the home chat row) into its binding. */
    public static ItemHomeChatBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a parent given, the row takes layout params from the parent
        // without being added to it, which is what list adapters need.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_chat, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
