/*
 * Gives the main screen's three navigation actions as argument-free `NavDirections`, each wrapping
 * one action id from the navigation graph. `navigate()` fails with any of them if the current
 * destination lacks that action.
 */
package com.obtefen.fakechat.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.messager.fake.chat.free.R

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToGarleryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_garleryFragment)

    fun actionMainFragmentToNavHomeChat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_nav_home_chat)

    fun actionMainFragmentToHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_helpFragment)
  }
}
