/*
 * Carries the one navigation argument, a GuideModel, that the intro screen gets, and rebuilds it
 * from a Bundle. fromBundle reads the "guideModel" key that HelpToIntroAction.getArguments writes,
 * so the key strings in both must match. Equality and hashing depend only on guideModel.
 */
package app.ui.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obtefen.fakechat.data.model.help.GuideModel
import java.io.Serializable

data class FakeChatAppIntroArgs(
  val guideModel: GuideModel
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    return if (this === other) true
    else if (other is FakeChatAppIntroArgs) guideModel == other.guideModel
    else false
  }

  override fun hashCode(): Int {
    return guideModel.hashCode()
  }

  override fun toString(): String {
    return "FakeChatAppIntroActivityArgs(guideModel=$guideModel)"
  }

  companion object {
    /**
     * @param bundle Bundle containing navigation arguments
     * @return new instance of FakeChatAppIntroArgs
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FakeChatAppIntroArgs {
      // Sets the class loader before reading, so the stored GuideModel can be unmarshalled with
      // this app's classes.
      bundle.classLoader = FakeChatAppIntroArgs::class.java.classLoader
      val guideModel: GuideModel?
      if (!bundle.containsKey("guideModel")) {
        // A missing key fails at once instead of producing args without a guide; a key that is
        // present but null fails below.
        throw IllegalArgumentException("Required argument \"guideModel\" is missing and does not have an android:defaultValue")
      } else if (Parcelable::class.java.isAssignableFrom(GuideModel::class.java)
        || Serializable::class.java.isAssignableFrom(GuideModel::class.java)) {
        guideModel = bundle.get("guideModel") as GuideModel?
        if (guideModel == null) {
          throw IllegalArgumentException("Argument \"guideModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException("${GuideModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return FakeChatAppIntroArgs(guideModel)
    }
  }
}
