/*
 * Receives WeChat login and share responses, turns each into a result object and posts it on a bus
 * event, then closes itself. Each incoming intent, at creation or redelivery, goes to
 * WeChatHelper.api.handleIntent with this activity as the handler, which routes responses to
 * onResp.
 */
package com.allevia.kidbreath.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.bean.WeChatAuthResult
import com.allevia.kidbreath.bean.WeChatShareResult
import com.allevia.kidbreath.utils.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.GlobalScope

/**
 * 微信回调 Activity，处理登录授权和分享结果。
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.init(this)
        // The activity finishes here only when api is null; otherwise it stays open until onResp
        // finishes it.
        WeChatHelper.api?.handleIntent(intent, this) ?: finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the redelivered one rather
        // than the launch intent.
        setIntent(intent)
        WeChatHelper.api?.handleIntent(intent, this)
    }

    /**
     * Requests are ignored and do not finish the activity.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendAuth.Resp -> {
                // ERR_OK carries the auth code; a user cancel gets the localized cancel text; any
                // other code uses errStr, or the generic failure text when that is null.
                val result = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> WeChatAuthResult(resp.code)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> WeChatAuthResult(errorMsg = getString(R.string.wechat_auth_cancel))
                    else -> WeChatAuthResult(errorMsg = resp.errStr ?: getString(R.string.wechat_auth_failed))
                }
                // GlobalScope is not tied to this activity, which finishes right after posting.
                BusUtil.with(WeChatHelper.AUTH_RESULT_EVENT).post(GlobalScope, result)
            }

            is SendMessageToWX.Resp -> {
                val result = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> WeChatShareResult(success = true)
                    // A cancel is reported apart from failure: success is false and no errorMsg is
                    // set.
                    BaseResp.ErrCode.ERR_USER_CANCEL -> WeChatShareResult(success = false, canceled = true)
                    else -> WeChatShareResult(success = false, errorMsg = resp.errStr ?: getString(R.string.share_report_failed))
                }
                BusUtil.with(WeChatHelper.SHARE_RESULT_EVENT).post(GlobalScope, result)
            }
        }
        // Runs for every response, including null and types matched by neither branch.
        finish()
    }
}
