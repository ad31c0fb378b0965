package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a main-menu card: its picture, icon, title and the view that takes the click.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {

    /** The card's picture (myImageViewHomeBg). */
    public final ImageView icon;
    /**
     * All fields are final and set once in the constructor.
     */
    public final ImageView myImageViewIcon;
    public final ConstraintLayout myLayoutRoot;
    public final TextView title;
    /** The view laid over the card that takes its clicks (myViewTop). */
    public final View clickArea;

    /**
     * Subclasses pass the views found at inflation in this order. icon and myImageViewIcon are
     * both ImageView, so swapping them compiles silently.
     */
    public CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, ImageView myImageViewIcon, ConstraintLayout myLayoutRoot, TextView title,
        View clickArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.myImageViewIcon = myImageViewIcon;
        this.myLayoutRoot = myLayoutRoot;
        this.title = title;
        this.clickArea = clickArea;
    }
}
