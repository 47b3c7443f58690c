/*
 * Robolectric tests launch the app through its launcher intent and check MainActivity's start-up
 * and Back handling, then the CynevexWechat module, which they reach by name through the
 * AppContext that the activity's delegate wrapper builds. WeChat is faked by installing a package
 * signed as the SDK expects, and its replies are replayed into the app's entry activity.
 */
package ca.cynevex.app

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.qhaulwechat.CynevexWechatModule
import expo.modules.qhaulwechat.WXEntryActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Builds whichever activity the launcher intent names, through create, start and resume; the !!
 * calls throw if there is no launcher, and the cast throws if it is not MainActivity.
 */
fun launchApp(): MainActivity {
  val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("ca.cynevex.app")!!
  val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
  return Robolectric.buildActivity(activityClass, intent).setup().get() as MainActivity
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * Read when the test instance is made, before any test changes it, so restoreSdk can put the
   * configured level back.
   */
  private val sdk = Build.VERSION.SDK_INT

  @After
  fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

  @Test
  fun launchRunsMainThroughExpoWrapper() {
    val delegate = (launchApp().reactActivityDelegate as ReactActivityDelegateWrapper).delegate
    assertEquals("main", delegate.loadedApp)
    assertEquals(DefaultNewArchitectureEntryPoint.fabricEnabled, (delegate as DefaultReactActivityDelegate).fabricEnabled)
  }

  @Test
  fun backFinishesOnLaterAndroidAndMovesTaskBackUpToAndroid11() {
    val later = launchApp()
    later.onBackPressed()
    assertTrue(later.isFinishing)

    // Every later launch and Back in this test sees level 30 until restoreSdk runs.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    // Robolectric treats a fresh activity as its task's root, so at 30 Back moves the task back
    // and leaves the activity running.
    val root = launchApp()
    root.onBackPressed()
    assertTrue(shadowOf(root).isTaskMovedToBack && !root.isFinishing)

    val notRoot = launchApp()
    shadowOf(notRoot).setIsTaskRoot(false)
    notRoot.onBackPressed()
    assertTrue(!shadowOf(notRoot).isTaskMovedToBack && notRoot.isFinishing)
  }
}

@RunWith(RobolectricTestRunner::class)
class CynevexWechatModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * A resolve adds its value and a reject adds only its code, so the list's size counts how often
   * the module settled this promise.
   */
  class JsPromise : Promise {
    val settled = mutableListOf<Any?>()
    override fun resolve(value: Any?) { settled += value }
    override fun reject(code: String, message: String?, cause: Throwable?) { settled += code }
  }

  @Before
  fun forgetEarlierTests() {
    // Both are static on the module, so values left by one test would change what the next one
    // sees.
    CynevexWechatModule.api = null
    CynevexWechatModule.pending = null
  }

  private fun requireNativeModule() =
    (launchApp().reactActivityDelegate as ReactActivityDelegateWrapper).appContext.requireNativeModule("CynevexWechat")

  private fun installWeChat() {
    val comm = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
      packageName = "com.tencent.mm"
      // The signature string is read by reflection from the SDK's WXApiImplComm; the tests below
      // rely on it to make WeChat count as installed.
      signatures = arrayOf(Signature(ReflectionHelpers.getStaticField<String>(comm, "WX_APP_SIGNATURE")))
    })
  }

  private fun answer(resp: BaseResp) {
    val bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
    MMessageActV2.send(app, MMessageActV2.Args().apply {
      targetPkgName = app.packageName
      targetClassName = "ca.cynevex.app.wxapi.WXEntryActivity"
      this.bundle = bundle
    })
    val intent = shadowOf(app).nextStartedActivity
    // The intent must resolve to an activity alias whose target is the module's WXEntryActivity,
    // so the manifest has to declare the wxapi entry that way.
    assertEquals(WXEntryActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.targetActivity)
    Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
  }

  private fun registeredWithWeChat() = requireNativeModule().also {
    installWeChat()
    it.call("registerApp", "wx123")
  }

  private fun authResp(errCode: Int) = SendAuth.Resp().apply { this.errCode = errCode; code = "c1"; state = "s1" }

  @Test
  fun registerAppAnswersWhetherWeChatTookItAndKeepsTheApi() {
    val wechat = requireNativeModule()
    // Without WeChat, registration answers false, yet the api is kept, so later calls can still
    // reach the SDK.
    assertEquals(false, wechat.call("registerApp", "wx123"))
    assertNotNull(CynevexWechatModule.api)
    installWeChat()
    assertEquals(true, wechat.call("registerApp", "wx123"))
  }

  @Test
  fun isWXAppInstalledAsksWeChat() {
    assertEquals(true, registeredWithWeChat().call("isWXAppInstalled"))
  }

  @Test
  fun sendAuthAsksWeChatAndResolvesWithItsCode() {
    val (earlier, promise) = JsPromise() to JsPromise()
    val wechat = registeredWithWeChat()
    wechat.call("sendAuth", "snsapi_userinfo", "s0", earlier)
    // The second sendAuth rejects the first promise with superseded, so only the latest request
    // gets WeChat's answer.
    wechat.call("sendAuth", "snsapi_userinfo", "s1", promise)
    assertEquals(listOf("superseded"), earlier.settled)
    val request = shadowOf(app).nextStartedActivity
    val extras = listOf("_wxapi_sendauth_req_scope", "_wxapi_sendauth_req_state").map { request.getStringExtra(it) }
    assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", request.component!!.className)
    assertEquals(listOf("snsapi_userinfo", "s1"), extras)
    answer(authResp(ErrCode.ERR_OK))
    assertEquals(listOf(mapOf("code" to "c1", "state" to "s1")), promise.settled)
  }

  @Test
  fun withoutReactContextRegisterAppIsFalse() {
    // With no React context the module has nothing to register with, so it answers false and
    // leaves api unset.
    assertEquals(false, AppContext(null).requireNativeModule("CynevexWechat").call("registerApp", "wx123"))
    assertNull(CynevexWechatModule.api)
  }

  @Test
  fun beforeRegisterAppNothingReachesWeChat() {
    val wechat = requireNativeModule()
    installWeChat()
    assertEquals(false, wechat.call("isWXAppInstalled"))
    val promise = JsPromise()
    wechat.call("sendAuth", "snsapi_userinfo", "s1", promise)
    assertEquals(listOf("not_registered"), promise.settled)
    // pending is set by hand to show that, with api unset, a reply neither settles it nor clears
    // it.
    CynevexWechatModule.pending = promise
    answer(authResp(ErrCode.ERR_OK))
    assertEquals(1, promise.settled.size)
    assertSame(promise, CynevexWechatModule.pending)
  }

  @Test
  fun failedAnswersRejectTheLatestPromiseOnce() {
    val wechat = requireNativeModule()
    // WeChat is not installed here; registerApp still keeps the api, and that is enough for these
    // replies.
    wechat.call("registerApp", "wx123")
    val answers = mapOf(
      authResp(ErrCode.ERR_USER_CANCEL) to "cancelled",
      authResp(ErrCode.ERR_AUTH_DENIED) to "auth_failed",
      SendMessageToWX.Resp() to "bad_response"
    )
    for ((resp, code) in answers) {
      val promise = JsPromise()
      wechat.call("sendAuth", "snsapi_userinfo", "s1", promise)
      answer(resp)
      // This OK reply must not settle the promise again, so each promise ends with only its
      // failure code.
      answer(authResp(ErrCode.ERR_OK))
      assertEquals(listOf(code), promise.settled)
    }
  }
}
