// Stand-in for Expo's Promise, which settles a JS promise through the Expo runtime.
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)
  fun reject(code: String, message: String?, cause: Throwable?)
}
