/*
 * Abstract holder for the help screen's views: back button, action bar, loading widget, title text
 * and list. The fields are final and are set only by the constructor, which HelpBinding calls with
 * views taken from mapBindings slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smarttools.bananaone.ui.widget.LoadingWidget;

/**
 * Holds the help screen views, including the loading widget shown over the list.
 */
public abstract class HelpBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final ConstraintLayout layoutActionBar;
    @NonNull
    public final LoadingWidget loadingWidget;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final RecyclerView recycleView;

    public HelpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonBack, ConstraintLayout layoutActionBar, LoadingWidget loadingWidget,
        TextView textViewName, RecyclerView recyclerView) {
        // _localFieldCount is the number of observable fields the binding tracks, and HelpBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutActionBar = layoutActionBar;
        this.loadingWidget = loadingWidget;
        this.textViewName = textViewName;
        this.recycleView = recyclerView;
    }
}
