/*
 * Describes the move from the help screen to the intro activity for one guide, packing the guide
 * into a Bundle under "guideModel", the key FakeChatAppIntroArgs.fromBundle reads.
 */
package app.ui.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.help.GuideModel
import java.io.Serializable

data class HelpToIntroAction(
  val guideModel: GuideModel
) : NavDirections {
  override fun getActionId(): Int = R.id.action_helpFragment_to_fakeChatAppIntroActivity

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as a parcel; the check
    // is on the class, so every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(GuideModel::class.java)) {
      result.putParcelable("guideModel", this.guideModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GuideModel::class.java)) {
      result.putSerializable("guideModel", this.guideModel as Serializable)
    } else {
      throw UnsupportedOperationException("${GuideModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String {
    return "ActionHelpFragmentToFakeChatAppIntroActivity(guideModel=$guideModel)"
  }
}
