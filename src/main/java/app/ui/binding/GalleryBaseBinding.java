/*
 * Abstract holder for the gallery screen's views and its showEmptyState flag. A subclass
 * constructor hands in each view once, and ViewDataBinding gets the binding component, root and
 * observed-field count through super.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the gallery views, plus the showEmptyState variable that subclasses turn into visibility
 * changes.
 */
public abstract class GalleryBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final ImageButton myButtonDelete;
    @NonNull
    public final ConstraintLayout layoutActionBar;
    @NonNull
    public final LinearLayout layoutRightActionBar;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final RecyclerView recycleView;
    @Bindable
    public Boolean showEmptyState;

    public GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonBack, ImageButton myButtonDelete, ConstraintLayout layoutActionBar,
        LinearLayout layoutRightActionBar, TextView textViewName, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.myButtonDelete = myButtonDelete;
        this.layoutActionBar = layoutActionBar;
        this.layoutRightActionBar = layoutRightActionBar;
        this.textViewName = textViewName;
        // The field is spelled recycleView while the parameter is recyclerView, so the list is
        // read through recycleView.
        this.recycleView = recyclerView;
    }

    /**
     * GalleryBinding's version stores the value, sets dirty bit 0x1, reports property 3 and
     * requests a rebind.
     */
    public abstract void setShowEmptyState(@Nullable Boolean showEmptyState);
}
