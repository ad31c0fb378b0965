package app.ui.help

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.holder.LoadState
import app.data.holder.ResourceState
import app.data.task.IntroRepository
import com.obtefen.fakechat.data.model.help.GuideModel

/**
 * ViewModel cho việc lấy các Guide để show.
 */
class HelpViewModel constructor(application: Application) : AndroidViewModel(application) {

    /**
     * The repository is created here but not read elsewhere in this class.
     */
    val repository = IntroRepository(application)

    /** trạng thái của các Guide. */
    val state = MutableLiveData<ResourceState>()

    /** Danh sách các Guide. */
    val guides = MutableLiveData<List<GuideModel>>()


    init {
        // Starts idle with no detail, so observers get a defined state before any load.
        state.value = ResourceState(LoadState.IDLE)
    }

}
