// Stand-in for Expo's ModuleDefinition DSL, which needs the Expo runtime: it keeps the module's Name and its
// functions, and call(name, args) runs one as JS would; an AsyncFunction takes the caller's Promise last.
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package expo.modules.kotlin.modules

import expo.modules.kotlin.Promise

class ModuleDefinition(body: ModuleDefinition.() -> Unit) {
  var name = ""
  private val functions = HashMap<String, (List<Any?>) -> Any?>()

  init {
    body()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun Function(name: String, body: () -> Any?) {
    functions[name] = { body() }
  }

  fun <A> ModuleDefinition.Function(name: String, body: (A) -> Any?) {
    functions[name] = { body(it[0] as A) }
  }

  fun <A, B> AsyncFunction(name: String, body: (A, B, Promise) -> Unit) {
    functions[name] = { body(it[0] as A, it[1] as B, it[2] as Promise) }
  }

  fun call(function: String, vararg args: Any?): Any? = functions.getValue(function)(args.asList())
}
