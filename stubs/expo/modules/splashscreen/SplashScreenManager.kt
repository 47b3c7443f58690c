// Stand-in for Expo's SplashScreenManager, which needs the Expo runtime: there is no splash screen to show.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  /**
   * Empty here; Expo's registerOnActivity installs the splash screen on the activity.
   */
  fun registerOnActivity(activity: Activity) {}
}
