package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.messager.fake.chat.free.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a card layout whose only bound state is the single flag set at construction, so executeBindings()
 * has nothing to push into views and just clears the flag.
 */
public class CardItemBinding extends CardItemBaseBinding {

    public long mDirtyFlags;

    public final CardView mboundView0;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root CardView, and indexes 1 to 5 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match the number the id is given in sViewsWithIds, or the cast
        // fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        mDirtyFlags = -1L;
        mboundView0 = (CardView) bindings[0];
        // Clearing the tag keeps the layout's binding tag from staying on the view once it has
        // been bound.
        mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Maps layout ids to slots in the bindings array; the numbers must stay unique and below the
     * count of 6 given to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLayoutRoot, 1);
        sViewsWithIds.put(R.id.myImageViewHomeBg, 2);
        sViewsWithIds.put(R.id.myImageViewIcon, 3);
        sViewsWithIds.put(R.id.myTextViewTitle, 4);
        sViewsWithIds.put(R.id.myViewTop, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
