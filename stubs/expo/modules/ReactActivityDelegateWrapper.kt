// Stand-in for Expo's ReactActivityDelegateWrapper, which needs native libraries: when the React host starts,
// it creates the Expo modules in an AppContext, then starts the wrapped delegate.
package expo.modules

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import expo.modules.kotlin.AppContext

class ReactActivityDelegateWrapper(
  private val activity: ReactActivity,
  isNewArchitectureEnabled: Boolean,
  val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  lateinit var appContext: AppContext

  override fun onCreate(savedInstanceState: Bundle?) {
    appContext = AppContext(activity.applicationContext)
    delegate.onCreate(savedInstanceState)
  }
}
