/*
 * Stores five view references, passed once to the constructor in parameter order by a concrete
 * subclass. There are no setters or bind logic here, so any change to these views happens through
 * the fields.
 */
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

    public final ImageView searchIcon;

    public final LinearLayout containerLayout;

    public final TextView emptyText;

    public final RecyclerView itemList;

    /**
     * emptyIcon and searchIcon are both ImageViews, so swapping them would compile but wire the
     * wrong views.
     */
    public ItemHomeHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView emptyIcon, ImageView searchIcon, LinearLayout containerLayout, TextView emptyText,
        RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.searchIcon = searchIcon;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }

}
