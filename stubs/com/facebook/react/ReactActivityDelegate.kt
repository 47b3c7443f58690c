// Stand-in for React Native's ReactActivityDelegate, which needs native libraries: no JS runs; onCreate keeps
// the component that it would run in loadedApp.
package com.facebook.react

import android.app.Activity
import android.os.Bundle

open class ReactActivityDelegate(activity: Activity, val mainComponentName: String?) {
  var loadedApp: String? = null

  open fun onCreate(savedInstanceState: Bundle?) {
    loadedApp = mainComponentName
  }
}
