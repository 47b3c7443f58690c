// Stand-in for Expo's module runtime, which needs native libraries: it creates each module that
// expo-module.config.json names, and a caller reaches one by its Name, as JS's requireNativeModule does.
package expo.modules.kotlin

import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import org.json.JSONObject

class AppContext(val reactContext: Context?) {
  private val modules: Map<String, ModuleDefinition> =
    JSONObject(javaClass.getResource("/expo-module.config.json")!!.readText())
      .getJSONObject("android").getJSONArray("modules").let { names ->
        (0 until names.length()).map { i ->
          val module = Class.forName(names.getString(i)).getDeclaredConstructor().newInstance() as Module
          module.appContext = this
          module.definition()
        }
      }.associateBy { it.name }

  fun requireNativeModule(name: String): ModuleDefinition = modules.getValue(name)
}
