/*
 * Supplies an activity's launch Intent extras as a Bundle on demand, throwing
 * IllegalStateException when the Intent or its extras are null.
 */
package com.obtefen.fakechat.ui.call

import android.app.Activity
import android.os.Bundle

class IntentExtrasProvider(private val activity: Activity) : () -> Bundle {
  override fun invoke(): Bundle {
    val intent = activity.intent
      ?: throw IllegalStateException("Activity $activity has a null Intent")
    return intent.extras
      ?: throw IllegalStateException("Activity $activity has null extras in $intent")
  }
}
