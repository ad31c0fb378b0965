package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.support.BindingComponent;
import binding.support.LibraryR;

import com.messager.fake.chat.free.R;

/**
 * A binding with no variables. Its only flag is the full-rebind bit, and c() has nothing to apply.
 */
public class ChatListBinding2 extends ItemListBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myImageViewSearch, 1);
        sViewsWithIds.put(R.id.myTextViewSms, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.myLayoutEmptyStory, 4);
        sViewsWithIds.put(R.id.myImageViewFriendIcon, 5);
    }

    public final LinearLayout layoutRoot;
    public long mDirtyFlags;

    public ChatListBinding2(final BindingComponent bindingComponent, final View root) {
        // The 6 must stay one more than the highest slot (5).
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 6, sViewsWithIds));
    }

    private ChatListBinding2(final BindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts must follow the slot numbers in the map and the parameter order of
        // ItemListBaseBinding.
        super(bindingComponent, root, 0,
                (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        root.setTag(LibraryR.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        this.j();
    }

    @Override
    public void c() {
        // There are no expressions to run, so clearing the flags is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
