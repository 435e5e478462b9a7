/*
 * Drives the app's account flows under Robolectric through AppRun. Each test starts from the
 * launcher and taps views as a user would. It then reads the resulting toasts, tips dialogs and
 * started screens, and checks the server's records (tokens, passwords, SMS codes) along with the
 * token and user info stored on the phone. The helpers build on AppRun's looper control: tap
 * spaces repeated taps on one view, toastAfter and tipsAfter capture feedback after an action, and
 * next turns the last started intent into the running screen. The tests use different phone
 * numbers, so their accounts don't collide on the server that AppRun starts once.
 */
package com.allevia.kidbreath

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.utils.*
import com.allevia.kidbreath.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The account screens, from the launcher, against the stand-in server (and WeChat, where installed). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Calling AppRun.server() when the test instance is built resets app-wide state whenever
     * Robolectric has given this test a new Application, before any test body runs.
     */
    private val server = AppRun.server()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the time of the last tap on each view, which tap reads to space the next tap on the
     * same view.
     */
    private val taps = HashMap<View, Long>()

    /** The launcher's next screen; the user has granted what Main asks for. */
    private fun start(): Activity {
        AppRun.grantPermissions()
        return AppRun.start()
    }

    /**
     * The token is stored before start, so the welcome screen finds a logged-in user; the call
     * returns only once the user info fetched for that token carries phone.
     */
    private fun startLoggedIn(phone: String, pwd: String = "secret1") =
        AppRun.logIn(phone, pwd).let { start().also { assertTrue(AppRun.waitUntil { getUserInfo()?.phone == phone }) } }

    private fun t(key: String) = getTranslationByKey(key)
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tick() { findViewById<CheckBox>(R.id.cbPrivacyProtocol).isChecked = true }

    /** A user's tap: the app's buttons take one tap per 500 ms, timed from when the last one was taken. */
    private fun tap(v: View) {
        // Worked example: a second tap 100 ms after the first waits about 410 ms more, until over
        // 510 ms have passed, keeping 10 ms past the 500 ms window; the wait gives up after 600
        // ms.
        taps[v]?.let { last -> AppRun.waitUntil(600) { System.currentTimeMillis() - last > 510 } }
        AppRun.tap(v)
        // Recorded after the click, so the next wait is measured from when this tap was taken.
        taps[v] = System.currentTimeMillis()
        // Idling for zero ms runs what the click posted that is already due, without moving the
        // clock.
        AppRun.idleFor(0)
    }
    private fun Activity.tap(id: Int) = tap(findViewById(id))

    private fun toastAfter(action: () -> Unit): String? {
        // Reset first, so a toast from an earlier step is never returned; if none appears within 5
        // s the result is null.
        ShadowToast.reset()
        action()
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun dialogs(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The text of the tips dialog [a] shows after [action]; the user closes it. */
    private fun tipsAfter(a: Activity, action: () -> Unit): String? {
        action()
        var d: DialogFragment? = null
        // Keeps the last SimpleTipsDialog whose dialog is showing, so one already dismissed but
        // still held by the fragment manager is not picked.
        AppRun.waitUntil { dialogs(a).lastOrNull { it is SimpleTipsDialog && it.dialog?.isShowing == true }.also { d = it } != null }
        return d?.dialog?.findViewById<TextView>(R.id.tvTips)?.text?.toString().also { d?.dismiss() }
    }

    /** After a failed try the loading dialog stays until it closes itself (20 s); the user waits for that. */
    private fun loadingGone() = AppRun.idleFor(22_000)

    /** The screen [a] starts, once it starts one. */
    private fun next(a: Activity): Activity {
        // Waits up to 5 s because screens may be started from a server reply; peeking leaves the
        // intent in place for AppRun.next, which fails at once when there is none.
        assertTrue("${a.javaClass.simpleName} started nothing", AppRun.waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        return AppRun.next(a)
    }

    /** The user scrolls to item [i] of [list] and taps it. */
    private fun item(list: RecyclerView, i: Int) {
        // Idling before and after the scroll lets the list lay out, so a view holder exists for
        // position i when it is looked up.
        AppRun.idleFor(100)
        list.scrollToPosition(i).also { AppRun.idleFor(100) }
        tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /** Item [i] of the gear menu: 2 Mine, 3 log out. */
    private fun gear(a: Activity, i: Int) {
        a.tap(R.id.ivSet)
        // The last MoreSetDialog is the one the gear tap just opened.
        item(dialogs(a).filterIsInstance<MoreSetDialog>().last().dialog!!.findViewById(R.id.recycler), i)
    }

    /** Main -> gear -> Mine -> Account. */
    private fun account(main: Activity): Activity {
        gear(main, 2)
        val mine = next(main) as MyFileActivity
        // Item 1 of Mine's list opens the Account screen.
        item(mine.findViewById(R.id.recycler), 1)
        return next(mine) as AccountActivity
    }

    @Test
    fun welcomeWithPendingBindingForcesBindPhone() {
        // Logged in but flagged as needing a phone, the welcome screen goes straight to
        // BindPhoneActivity, which hides Cancel and stays open on back.
        AppRun.logIn("13700007001")
        encodeNeedBindPhone(true)
        val bind = start() as BindPhoneActivity
        assertEquals(View.GONE, bind.findViewById<View>(R.id.tvCancel).visibility)
        bind.onBackPressedDispatcher.onBackPressed()
        assertFalse(bind.isFinishing)
    }

    @Test
    fun passwordLoginWithCaptcha() {
        val p = "13700007002"
        server.addUser(p, "secret2")
        val login = start()
        val picture = login.findViewById<ImageView>(R.id.ivAuthCode)
        // The captcha picture comes from the server; once it shows, lastCaptcha has a code to
        // read.
        assertTrue(AppRun.waitUntil { picture.drawable != null })
        login.tick()
        // The fields are checked in order: an empty phone is reported first, then an empty
        // password.
        assertEquals(t("toast_UsernameNotIn"), toastAfter { login.tap(R.id.tvLogin) })
        login.type(R.id.etPhone, p)
        assertEquals(t("toast_PasswordNotIn"), toastAfter { login.tap(R.id.tvLogin) })
        login.type(R.id.etPassword, "secret2")
        val first = server.lastCaptcha()
        val firstPicture = picture.drawable
        // A code with an extra leading character is wrong: the app shows a tips dialog and fetches
        // a new captcha, so the next check sees both a new code and a new drawable.
        login.type(R.id.etAuthCode, "x$first")
        assertEquals(t("toast_PleaseCheckAuthCode"), tipsAfter(login) { login.tap(R.id.tvLogin) })
        assertTrue(AppRun.waitUntil { server.lastCaptcha() != first && picture.drawable !== firstPicture })
        login.type(R.id.etAuthCode, server.lastCaptcha())
        login.tap(R.id.tvLogin)
        assertTrue(next(login) is MainActivity)
        // On the server the stored token maps to this phone, and the locally stored user info
        // names it.
        assertEquals(p, server.phoneOf(getToken()))
        assertEquals(p, getUserInfo()?.username)
    }

    @Test
    fun smsLoginRegistersNewPhone() {
        val p = "13700007003"
        val login = start()
        login.tap(R.id.tvPhoneLogin)
        val sms = next(login) as PhoneLoginActivity
        // Seven digits fail the phone check, and the tap only toasts.
        sms.type(R.id.etPhone, "1380000")
        assertEquals(t("login_PhoneNoIn"), toastAfter { sms.tap(R.id.tvAuthCode) })
        sms.type(R.id.etPhone, p)
        sms.tap(R.id.tvAuthCode)
        assertTrue(AppRun.waitUntil { server.lastSmsCode(p) != null })
        // Right after the code request, the code button is disabled.
        assertFalse(sms.findViewById<View>(R.id.tvAuthCode).isEnabled)
        sms.tick()
        assertEquals(t("phoneBind_VerificationNoIn"), toastAfter { sms.tap(R.id.tvLogin) })
        sms.type(R.id.etAuthCode, "12345")
        assertEquals(t("toast_PleaseCheckAuthCode"), tipsAfter(sms) { sms.tap(R.id.tvLogin) })
        sms.type(R.id.etAuthCode, server.lastSmsCode(p)!!)
        sms.tap(R.id.tvLogin)
        assertTrue(next(sms) is MainActivity)
        assertEquals(p, server.phoneOf(getToken()))
        // Moving the clock on 60 s runs the button's countdown out, after which it is enabled
        // again.
        AppRun.idleFor(60_000)
        assertTrue(sms.findViewById<View>(R.id.tvAuthCode).isEnabled)
    }

    /** WeChat answers the app as it does: SendAuth.Resp in the extras of an intent to the app's WXEntryActivity. */
    private fun weChatAnswers(resp: SendAuth.Resp) {
        // The answer is written into extras by the SDK's own toBundle, plus the token key the
        // receiving side checks.
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // A context that reports WeChat's package name makes MMessageActV2 send as WeChat itself.
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        assertTrue(MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=${WeChatHelper.APP_ID}"
            bundle = extras
        }))
        // The SDK sends by starting an activity. The intent must name WXEntryActivity, which is
        // then launched with it and has to finish once it has handled it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = AppRun.launch(WXEntryActivity::class.java, intent)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun weChatLoginThenBindPhone() {
        val p = "13700007004"
        val login = start()
        login.tick()
        // Before installWeChat the package is missing, so the tap only toasts.
        assertEquals(app.getString(R.string.wechat_not_installed), toastAfter { login.tap(R.id.tvWeChatLogin) })
        AppRun.installWeChat()
        login.tap(R.id.tvWeChatLogin)
        val req = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", req.component!!.packageName)
        // The request the app sent to WeChat is rebuilt from the intent's extras; its state is
        // sent back in each answer.
        val sent = SendAuth.Req(req.extras)
        assertEquals("snsapi_userinfo", sent.scope)
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = sent.state })
        assertEquals(app.getString(R.string.wechat_auth_cancel), ShadowToast.getTextOfLatestToast())
        login.tap(R.id.tvWeChatLogin)
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
        // With an OK answer carrying a code, the app logs in by WeChat. The account has no phone
        // yet, so the app sets the need-bind flag and opens BindPhoneActivity, and the server maps
        // the token to no phone.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-4"; state = sent.state })
        val bind = next(login) as BindPhoneActivity
        assertTrue(getNeedBindPhone())
        assertNull(server.phoneOf(getToken()))
        assertEquals(t("phoneBind_PhoneNoIn"), toastAfter { bind.tap(R.id.tvBind) })
        bind.type(R.id.etPhone, p)
        bind.tap(R.id.tvAuthCode)
        assertTrue(AppRun.waitUntil { server.lastSmsCode(p) != null })
        bind.type(R.id.etAuthCode, server.lastSmsCode(p)!!)
        bind.tap(R.id.tvBind)
        assertTrue(next(bind) is MainActivity)
        // Binding clears the flag and attaches the phone to the same token.
        assertFalse(getNeedBindPhone())
        assertEquals(p, server.phoneOf(getToken()))
    }

    @Test
    fun registerChecksFieldsThenCreatesAccount() {
        val login = start()
        login.tap(R.id.tvRegister)
        val reg = next(login) as RegisterActivity
        // Register checks the phone format first, then the password rule ("abc12" fails, "abc123"
        // passes), then that the confirmation matches, and then the agreement box.
        reg.type(R.id.etPhone, "12345")
        assertEquals(t("toast_InputError"), tipsAfter(reg) { reg.tap(R.id.tvRegister) })
        reg.type(R.id.etPhone, "13700007006")
        reg.type(R.id.etPassword, "abc12")
        assertEquals(t("toast_PasswordFormat"), tipsAfter(reg) { reg.tap(R.id.tvRegister) })
        reg.type(R.id.etPassword, "abc123")
        reg.type(R.id.etConfirmPwd, "abc124")
        assertEquals(t("toast_PasswordConfirmFail"), tipsAfter(reg) { reg.tap(R.id.tvRegister) })
        reg.type(R.id.etConfirmPwd, "abc123")
        val box = reg.findViewById<CheckBox>(R.id.cbPrivacyProtocol)
        // With the box unchecked, the tap only toasts and the app ticks the box itself, as
        // asserted next.
        box.isChecked = false
        assertEquals(t("toast_PleaseReadProtocol"), toastAfter { reg.tap(R.id.tvRegister) })
        assertTrue(box.isChecked)
        // Requesting the code toasts that it was sent; the code the server holds is then typed in.
        assertEquals(t("register_PasswordCodeSend"), toastAfter { reg.tap(R.id.tvAuthCode) })
        reg.type(R.id.etAuthCode, server.lastSmsCode("13700007006")!!)
        assertEquals(t("toast_RegisterSuccess"), toastAfter { reg.tap(R.id.tvRegister) })
        assertTrue(reg.isFinishing)
        // The password the server stores for the phone is the one typed.
        assertEquals("abc123", server.passwordOf("13700007006"))
    }

    @Test
    fun forgotPasswordResetsIt() {
        val p = "13700007007"
        server.addUser(p, "oldpw7")
        val login = start()
        login.tap(R.id.tvForgetPwd)
        val forgot = next(login) as ForgetPwdActivity
        forgot.type(R.id.etPhone, p)
        assertEquals(t("register_PasswordCodeSend"), toastAfter { forgot.tap(R.id.tvAuthCode) })
        // With no code typed the tap only toasts; a wrong code toasts once the server has replied.
        assertEquals(t("phoneBind_VerificationNoIn"), toastAfter { forgot.tap(R.id.tvNext) })
        forgot.type(R.id.etAuthCode, "12345")
        assertEquals(t("toast_PleaseCheckAuthCode"), toastAfter { forgot.tap(R.id.tvNext) })
        // Without this wait the loading dialog from the failed check would still be up when the
        // right code is tried.
        loadingGone()
        forgot.type(R.id.etAuthCode, server.lastSmsCode(p)!!)
        forgot.tap(R.id.tvNext)
        val reset = next(forgot) as ResetPwdActivity
        reset.type(R.id.etPassword, "newpw77")
        assertEquals(t("phoneBind_PhoneNoIn"), toastAfter { reset.tap(R.id.tvConfirm) })
        reset.type(R.id.etPassword, "newpw7")
        reset.type(R.id.etConfirmPwd, "newpw8")
        assertEquals(t("toast_PasswordConfirmFail"), toastAfter { reset.tap(R.id.tvConfirm) })
        loadingGone()
        reset.type(R.id.etConfirmPwd, "newpw7")
        reset.tap(R.id.tvConfirm)
        // After the reset the app returns to LoginActivity and the server holds the new password.
        assertTrue(next(reset) is LoginActivity)
        assertEquals("newpw7", server.passwordOf(p))
    }

    @Test
    fun changePasswordWhileLoggedIn() {
        val p = "13700007008"
        val main = startLoggedIn(p, "oldpw8")
        // The token is kept to check below that the server no longer knows it.
        val token = getToken()
        val acc = account(main)
        assertEquals(p, acc.findViewById<TextView>(R.id.tvAccount).text.toString())
        acc.tap(R.id.llPwdManager)
        val change = next(acc) as LoginResetPwdActivity
        change.tap(R.id.tvAuthCode)
        assertTrue(AppRun.waitUntil { server.lastSmsCode(p) != null })
        // All other fields are valid, so the wrong old password alone causes the toast.
        change.type(R.id.etOldPwd, "wrong8")
        change.type(R.id.etNewPwd, "newpw8")
        change.type(R.id.etConfirmPwd, "newpw8")
        change.type(R.id.etAuthCode, server.lastSmsCode(p)!!)
        assertEquals(t("toast_PasswordError"), toastAfter { change.tap(R.id.tvConfirm) })
        loadingGone()
        change.type(R.id.etOldPwd, "oldpw8")
        change.tap(R.id.tvConfirm)
        assertTrue(next(change) is LoginActivity)
        // A successful change ends every screen from home up, clears the local token and ends the
        // session on the server.
        assertTrue(main.isFinishing && acc.isFinishing && change.isFinishing)
        assertNull(getToken())
        assertNull(server.phoneOf(token))
        assertEquals("newpw8", server.passwordOf(p))
    }

    @Test
    fun logOutFromGearMenu() {
        val main = startLoggedIn("13700007009")
        val token = getToken()
        // Item 3 of the gear menu logs out.
        gear(main, 3)
        assertTrue(next(main) is LoginActivity)
        assertTrue(main.isFinishing)
        assertNull(getToken())
        assertNull(server.phoneOf(token))
    }

    @Test
    fun deleteAccount() {
        val main = startLoggedIn("13700007010")
        val acc = account(main)
        acc.tap(R.id.llAccountDelete)
        // The confirmation just opened is the last dialog fragment; confirming deletes the
        // account, so the server keeps no password for the phone.
        tap(dialogs(acc).last().dialog!!.findViewById(R.id.tvConfirm))
        assertTrue(next(acc) is LoginActivity)
        assertNull(getToken())
        assertNull(server.passwordOf("13700007010"))
    }

    /** The session ends on the server while home is in the background: the next call signs out at once. */
    @Test
    fun expiredTokenSignsOutToLoginFromAScreenAboveHome() {
        val main = startLoggedIn("13700007012")
        main.tap(R.id.llFile)
        val breath = next(main)
        (java.net.URL(server.baseUrl() + "respiratory/logout").openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", getToken()); doOutput = true; outputStream.close(); inputStream.close()
        }
        // The next screen's server call finds the token invalid. Home then starts LoginActivity,
        // every screen above it finishes and the local token is cleared.
        breath.tap(R.id.llTask)
        val tasks = next(breath)
        assertTrue(next(main) is LoginActivity)
        assertTrue(listOf(main, breath, tasks).all { it.isFinishing })
        assertNull(getToken())
    }

    @Test
    fun policyLinksOpenPagesInWebView() {
        val login = start()
        val links = login.findViewById<TextView>(R.id.tvReadPrivacy)
        // The policy text carries clickable spans in order: the first opens the user agreement,
        // the second the privacy policy.
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        for ((i, module) in listOf(1 to "useragreement", 2 to "privacypolicy")) {
            spans[i - 1].onClick(links)
            val page = next(login) as WebViewActivity
            // The page's WebView is the first child of myFrame, and its shadow records the URL
            // last loaded.
            val web = page.findViewById<FrameLayout>(R.id.myFrame).getChildAt(0) as WebView
            assertEquals(getPolicyUrl(i), shadowOf(web).lastLoadedUrl)
            // The policy URL is built on the server's base URL, with the module named in the
            // query.
            assertTrue(getPolicyUrl(i).startsWith("${server.baseUrl()}policy?module=$module"))
        }
    }
}
