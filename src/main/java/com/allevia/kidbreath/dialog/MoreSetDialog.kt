/*
 * Shows a small four-row settings menu just below a given view, with rows to go home, toggle
 * background music, open the user's file screen and log out. newInstance reads where the anchor is
 * on screen and passes x, y and width to the secondary constructor, which stores them in the
 * arguments. The settingX and settingY overrides read those values back when the base dialog
 * places the window. initView maps each clicked position to an action, so the list order and the
 * when branches must stay in step. Logout runs in two steps: row 3 only asks AccountViewModel to
 * log out, and the logoutLivaData observer does the rest.
 */
package com.allevia.kidbreath.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.allevia.kidbreath.R
import com.allevia.kidbreath.activity.LoginActivity
import com.allevia.kidbreath.activity.MainActivity
import com.allevia.kidbreath.activity.MyFileActivity
import com.allevia.kidbreath.adapter.MoreSetAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.MoreSetEntity
import com.allevia.kidbreath.databinding.DialogMoreSetBinding
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.encodeIsOpenMusic
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.pxToDip
import com.allevia.kidbreath.utils.removeToken
import com.allevia.kidbreath.utils.statusBarHeight
import com.allevia.kidbreath.viewmodel.AccountViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//更多设置
class MoreSetDialog() :
    BaseDialog<DialogMoreSetBinding>() {
    constructor(x: Int, y: Int, width: Int) : this() {
        arguments = bundleOf("x" to x, "y" to y, "width" to width)
    }

    // Kept in the arguments, so the system can make the dialog again with them.
    val x get() = requireArguments().getInt("x")
    val y get() = requireArguments().getInt("y")
    val width get() = requireArguments().getInt("width")

    companion object {
        // Both coordinates start as screen pixels from getLocationOnScreen and are turned into dip
        // with pxToDip. statusBarHeight() is subtracted from x, and the anchor's height is added
        // to y so that the menu starts at the anchor's bottom edge.
        fun newInstance(context: Context, view: View): MoreSetDialog {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val pointX = location[0]
            val pointY = location[1]
            val baseX = pxToDip(context, pointX.toFloat() - statusBarHeight())
            val baseY = pxToDip(context, pointY.toFloat() + view.height)
            return MoreSetDialog(baseX, baseY, view.width)
        }
    }

    private val adapter: MoreSetAdapter by lazy {
        MoreSetAdapter()
    }
    private val mVM: AccountViewModel by viewModels()

    /**
     * Each entry's position here is the click index handled in initView: 0 home, 1 music, 2 my
     * file, 3 exit. Reordering the entries changes which action each row runs.
     */
    private val moreSetEntities: ArrayList<MoreSetEntity> by lazy {
        arrayListOf<MoreSetEntity>(
            MoreSetEntity(
                textByKey("dialog_Set_Home"),
                R.mipmap.icon_set_home
            ),
            MoreSetEntity(
                textByKey("dialog_Set_Bg"),
                R.mipmap.icon_set_music_no
            ),
            MoreSetEntity(
                textByKey("dialog_Set_Mime"),
                R.mipmap.icon_set_my
            ),
            MoreSetEntity(
                textByKey("dialog_Set_ExitApp"),
                R.mipmap.icon_set_quit
            )
        )
    }

    override fun initView(dialog: Dialog) {
        // Only the music row's icon follows the stored setting: it starts as the off icon and is
        // swapped when music is on.
        if (getIsOpenMusic()) {
            moreSetEntities[1].srcPath = R.mipmap.icon_set_music
        }
        adapter.items = moreSetEntities
        adapter.setOnItemClickListener { adapter, view, i ->
            when (i) {
                0 -> {
                    startActivity(Intent(context, MainActivity::class.java))
                    // The host activity is finished unless it is already MainActivity, so the
                    // screen the menu was opened from is closed after navigating.
                    if (context !is MainActivity) {
                        (context as Activity).finish()
                    }
                    dismiss()
                }
                1 -> {
                    val old = getIsOpenMusic()
                    // The flag is flipped and stored before posting, so the bus carries the new
                    // value read back by getIsOpenMusic.
                    encodeIsOpenMusic(!old)
                    GlobalScope.launch {
                        BusUtil.with("IsOpenMusic").post(getIsOpenMusic())
                    }
                    dismiss()
                }
                2 -> {
                    startActivity(Intent(context, MyFileActivity::class.java))
                    if (context !is MainActivity) {
                        (context as Activity).finish()
                    }
                    dismiss()
                }
                3 -> {
                    //退出登录
                    mVM.logout()
                }
            }
        }
        binding.recycler.adapter = adapter
        // Observed with this dialog as the lifecycle owner. It dismisses first, then finishes
        // every activity in MyApplication.allActivity, then starts the login screen and removes
        // the token.
        mVM.logoutLivaData.observe(this) {
            dismiss()
            MyApplication.allActivity.forEach { it.finish() }
            startActivity(Intent(context, LoginActivity::class.java))
            removeToken()
        }
    }

    override fun getGravity(): Int = Gravity.LEFT or Gravity.TOP
    override fun settingHeight(): Int = 115f.dp2px()
    override fun settingWidth(): Int = 80f.dp2px()
    /**
     * x and y are the dip values from newInstance, while the size stays fixed at 80 by 115 dp
     * whatever the stored width is.
     */
    override fun settingX(): Float = x.toFloat()
    override fun settingY(): Float = y.toFloat()
    override fun getStyle(): Int = R.style.dialogStyle
}
