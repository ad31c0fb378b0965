/*
 * Lets the ViewModel provider build a SplashViewModel with the Application; a requested class that
 * SplashViewModel cannot be assigned to throws IllegalArgumentException.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory(private val application: Application):
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(
                SplashViewModel::class.java
            )
        ) {
            return SplashViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
