/*
 * Bridges WeChat OpenSDK sign-in to JavaScript. registerApp creates and stores a shared IWXAPI.
 * sendAuth parks its promise in the shared pending slot and sends an auth request. WeChat's reply,
 * routed through WXEntryActivity into handleIntent, settles that promise once. registerApp must
 * run before sendAuth.
 */
package expo.modules.qhaulwechat

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * WeChat OpenSDK bridge.
 *
 * Single Promise-based flow:
 *   sendAuth(scope, state) -> Promise<{ code, state }>
 *
 * WeChat delivers its response to [WXEntryActivity], which forwards the
 * intent to [CynevexWechatModule.handleIntent], which settles [pending].
 */
class CynevexWechatModule : Module() {
  companion object {
    @Volatile
    var api: IWXAPI? = null

    @Volatile
    var pending: Promise? = null

    fun handleIntent(intent: Intent) {
      // Without a registered api the intent is ignored and any pending promise stays unsettled.
      val wxApi = api ?: return
      wxApi.handleIntent(intent, object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) { /* no-op */ }
        override fun onResp(resp: BaseResp?) {
          // Clearing pending before settling makes a repeated response a no-op, so each promise
          // settles at most once.
          val promise = pending ?: return
          pending = null
          if (resp is SendAuth.Resp) {
            when (resp.errCode) {
              BaseResp.ErrCode.ERR_OK -> promise.resolve(
                mapOf("code" to (resp.code ?: ""), "state" to (resp.state ?: ""))
              )
              BaseResp.ErrCode.ERR_USER_CANCEL -> promise.reject("cancelled", "User cancelled WeChat sign-in", null)
              else -> promise.reject("auth_failed", "WeChat auth failed (code ${resp.errCode})", null)
            }
          } else {
            promise.reject("bad_response", "Unexpected WeChat response", null)
          }
        }
      })
    }
  }

  override fun definition() = ModuleDefinition {
    Name("CynevexWechat")

    Function("registerApp") { appId: String ->
      val ctx = appContext.reactContext ?: return@Function false
      val applicationContext: Context = ctx.applicationContext ?: return@Function false
      val wxApi = WXAPIFactory.createWXAPI(applicationContext, appId, true)
      val ok = wxApi.registerApp(appId)
      // The api is kept even when registration returned false; only the boolean tells the caller
      // it failed.
      api = wxApi
      ok
    }

    Function("isWXAppInstalled") {
      api?.isWXAppInstalled ?: false
    }

    AsyncFunction("sendAuth") { scope: String, state: String, promise: Promise ->
      val wxApi = api
      if (wxApi == null) {
        promise.reject("not_registered", "Call registerApp first", null)
        return@AsyncFunction
      }
      // Only one request is tracked, so an older unsettled promise is rejected rather than left
      // hanging.
      pending?.reject("superseded", "A newer sendAuth request replaced this one", null)
      pending = promise
      val req = SendAuth.Req().apply {
        this.scope = scope
        this.state = state
      }
      wxApi.sendReq(req)
    }
  }
}
