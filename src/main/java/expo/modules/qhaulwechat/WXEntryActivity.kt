/*
 * Receives WeChat's callback intent, hands it to CynevexWechatModule.handleIntent, then closes
 * itself immediately.
 */
package expo.modules.qhaulwechat

import android.app.Activity
import android.os.Bundle

class WXEntryActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    CynevexWechatModule.handleIntent(intent)
    finish()
  }
}
