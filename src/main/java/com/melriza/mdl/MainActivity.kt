/*
 * Hosts a three-page ViewPager2 with swiping turned off, so pages change only through the three
 * bottom-bar click targets or the "presentPosition" intent extra read in onCreate and onNewIntent.
 * Every page selection goes through one callback that restyles the bottom icons and labels and
 * reports a tab event through MainViewModel. The back key is handled twice-to-exit: the first
 * press shows a toast and stores the time, and a second press within exitIntervalMillis closes the
 * task and ends the process. onCreate must build the binding, view model and fragment list before
 * the adapter, the callback and the first setCurrentItem.
 */
package com.melriza.mdl

import android.app.ComponentCaller
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.adapter.MainViewPageAdapter
import com.melriza.mdl.ui.discover.DiscoveryPlayFragment
import com.melriza.mdl.ui.mine.MineFragment
import com.melriza.mdl.ui.video_play.VideoPageFragment
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.ActivityMainBinding
import app.session.AppLog2
import kotlin.system.exitProcess
import util.ToastUtil

class MainActivity : FragmentActivity(),View.OnClickListener {
    /**
     * Set by inflate in onCreate; any access before that throws because the property is lateinit.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * List order fixes the page indices: 0, 1 and 2 here match the positions used by onClick and
     * onPageSelected.
     */
    val fragments = ArrayList<Fragment>()
    lateinit var mainViewModel: MainViewModel
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press is
     * always far more than exitIntervalMillis after it.
     */
    var lastBackPressTime = 0L
    val exitIntervalMillis = 2000L

    override fun onBackPressed() {
        super.onBackPressed()

        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 shows the toast and stores 10000; a press at 11500 gives 1500,
        // under 2000, and exits; a press at 12500 instead gives 2500, so the toast shows again and
        // 12500 is stored.
        if (currentTime - lastBackPressTime < exitIntervalMillis) {

            // finishAffinity closes this task's activities before exitProcess(0) stops the whole
            // process.
            finishAffinity()
            exitProcess(0)

        } else {  //弹出toast提示用户再按一次退出当前程序
            ToastUtil.show(this, "再按一次退出程序")
            lastBackPressTime = currentTime
        }
    }


    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and leaves the page unchanged; the icon
        // and colour updates come from the page callback, not from here.
        when (v?.id) {
            R.id.bottom_home_lv -> {
                binding.viewPager.setCurrentItem(0, true)
            }
            R.id.square_lv -> {
                binding.viewPager.setCurrentItem(1, true)
            }
            R.id.mine_lv -> {
                binding.viewPager.setCurrentItem(2, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Display cutout mode exists from API 28; any failure is ignored and the window keeps its
        // default cutout layout.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            } catch (e2: Exception) {
            }
        }
        setContentView(binding.root)
        // Scoped to this activity, so the same MainViewModel instance is returned across
        // configuration changes.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        binding.bottomHomeLv.setOnClickListener(this)
        binding.squareLv.setOnClickListener(this)
        binding.mineLv.setOnClickListener(this)

        fragments.add(DiscoveryPlayFragment())//0 发现页面
        fragments.add(VideoPageFragment())//1 剧场页面
        fragments.add(MineFragment())//2我的页面



        // The adapter is built from the list, so the three fragments must be added before this
        // line.
        binding.viewPager.adapter = MainViewPageAdapter(this,fragments)

        // With user input off, the pager never changes page by swipe, only by setCurrentItem.
        binding.viewPager.setUserInputEnabled(false)

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLog2.log("MainVideoActivity","position==> $position ")
                // For each position, the selected tab gets its selected drawable and the highlight
                // colour resource while the other two get their plain drawable and the shared
                // plain colour.
                when(position){
                    0->{
                        binding.homeIv.setImageResource(2131165767)
                        binding.squareIv.setImageResource(R.drawable.ic_square)
                        binding.mineIv.setImageResource(R.drawable.ic_mine)
                        binding.bottomHomeTv.setTextColor(getColor(2131035089))
                        binding.mineTv.setTextColor(getColor(2131034318))
                        binding.squareTv.setTextColor(getColor(2131034318))

                    }
                    1->{
                        binding.homeIv.setImageResource(R.drawable.ic_home1)
                        binding.squareIv.setImageResource(R.drawable.ic_square_sel)
                        binding.mineIv.setImageResource(R.drawable.ic_mine)
                        binding.bottomHomeTv.setTextColor(getColor(2131034318))
                        binding.mineTv.setTextColor(getColor(2131034318))
                        binding.squareTv.setTextColor(getColor(2131035089))
                    }
                    2->{
                        binding.homeIv.setImageResource(R.drawable.ic_home1)
                        binding.squareIv.setImageResource(R.drawable.ic_square)
                        binding.mineIv.setImageResource(R.drawable.ic_mine_sel)
                        binding.bottomHomeTv.setTextColor(getColor(2131034318))
                        binding.mineTv.setTextColor(getColor(2131035089))
                        binding.squareTv.setTextColor(getColor(2131034318))


                    }

                }

                // Runs for every selection, including ones caused by the intent extra, so
                // programmatic page changes are tracked as tab events too.
                when (position) {
                    0->{
                        mainViewModel.trackEvent("tab_discover_click")
                    }
                    1->{
                        mainViewModel.trackEvent("tab_theater_click")
                    }
                    2->{
                        mainViewModel.trackEvent("tab_profile_click")
                    }
                    else->{}
                }

            }
        })


        // A missing extra defaults to page 1.
        val presentPosition=intent.getIntExtra("presentPosition",1)
        binding.viewPager.setCurrentItem(presentPosition, true)


        mainViewModel.updateMinPrice()

        // The hot-start event fires only when the flag is already false; clearing it afterwards
        // means later creations of this activity in the same process report it, unless something
        // sets the flag again.
        if(!MyApp.isInitialized){
            mainViewModel.trackEvent("app_hot_start")
        }
        MyApp.isInitialized = false
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // Same extra and default of 1 as onCreate, so a reused activity switches to the requested
        // page.
        val presentPosition=intent.getIntExtra("presentPosition",1)
        binding.viewPager.setCurrentItem(presentPosition, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same page switch as the other onNewIntent overload.
        val presentPosition=intent.getIntExtra("presentPosition",1)
        binding.viewPager.setCurrentItem(presentPosition, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回键按下事件
            val currentTime = System.currentTimeMillis()
            // Same double-press rule and shared timestamp as onBackPressed.
            if (currentTime - lastBackPressTime < exitIntervalMillis) {

                finishAffinity()
                exitProcess(0)

            } else {
                ToastUtil.show(this, "再按一次退出程序")
                lastBackPressTime = currentTime
            }
            // 返回true表示我们已经处理了这个事件，系统不会再进行默认的处理
            return true
        }

        // 对于非返回键的情况，调用父类的方法进行默认处理
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        AppLog2.log("MainActivity","activity onResume")
        // Re-applied on every resume so the navigation bar is hidden again after returning to this
        // screen.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        //隐藏系统默认的导航栏
    }


}
