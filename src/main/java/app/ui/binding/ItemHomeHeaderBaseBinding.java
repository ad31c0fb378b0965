package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home list header base: search icon, the list of active friends and the empty-state row, with no bound
 * variables.
 */
public abstract class ItemHomeHeaderBaseBinding extends ViewDataBinding {

    public final ImageView emptyIcon;

    public final ImageView arrowIcon;

    public final LinearLayout containerLayout;

    public final TextView titleText;

    public final RecyclerView itemList;

    /**
     * The order of the five view arguments must match the subclass casts; the two ImageViews can
     * swap without a compile error.
     */
    public ItemHomeHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView emptyIcon, ImageView arrowIcon, LinearLayout containerLayout, TextView titleText,
        RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.arrowIcon = arrowIcon;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

}
