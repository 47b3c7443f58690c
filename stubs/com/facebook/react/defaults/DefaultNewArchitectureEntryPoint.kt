// Stand-in for React Native's DefaultNewArchitectureEntryPoint, which needs native libraries.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  /**
   * Fixed at true here; in React Native this flag is set by load().
   */
  val fabricEnabled = true
}
