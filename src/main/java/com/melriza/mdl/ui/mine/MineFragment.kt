/*
 * Builds the user's own page: a header with a stored price and user state, a set of navigation
 * entries, and a three-page ViewPager2 of episode lists driven by a custom tab strip. onCreateView
 * gets the fragment-scoped MineViewModel and inflates the binding. onViewCreated wires the click
 * handlers, the pager and the LiveData observers. onResume asks the view model to reload, and the
 * results come back through those observers. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! access relies on running inside that window.
 */
package com.melriza.mdl.ui.mine

import app.session.PrefKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.discover.player.ObserverWrapper
import app.session.readPreference
import app.ui.callbacks.LiveDataObserver
import app.ui.callbacks.TabClickListener
import com.melriza.mdl.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.melriza.mdl.ui.adapter.MineListPagerAdapter
import com.melriza.mljcaz.R
import com.melriza.mljcaz.databinding.FragmentMineBinding

class MineFragment: Fragment() {

    /**
     * Filled from preferences in onViewCreated; it stays 0.0 until then, and also when nothing is
     * stored.
     */
    private var balance:Double = 0.0
    private lateinit var pagerAdapter: MineListPagerAdapter
    /**
     * The fragment instance outlives its view, so this list survives view recreation, which is why
     * onViewCreated clears it before adding.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Nothing in this class reads it; it is only reachable through getPageTitle and setPageTitle.
     */
    private var pageTitle : String = ""
    private var _binding: FragmentMineBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    val binding: FragmentMineBinding? get() = _binding
    private lateinit var mineViewModel: MineViewModel
    fun getBalance() = balance
    fun getPageTitle() = pageTitle
    fun setPageTitle(title: String) {
        pageTitle = title
    }
    /**
     * tabIcons and tabLabels are parallel lists indexed by pager position, and the icon arrays
     * below use the same index order.
     */
    private val tabIcons = ArrayList<ImageView>()
    private val tabLabels = ArrayList<TextView>()
    // Tab icon resources for the selected and unselected states
    private val selectedIconResIds = intArrayOf(
        2131623956,
        2131623954,
        2131623958,
        2131623960
    )
    /**
     * Index i holds the unselected counterpart of selectedIconResIds[i].
     */
    private val unselectedIconResIds = intArrayOf(
        2131623955,
        2131623953,
        2131623957,
        2131623959
    )
    /**
     * Paints the looped tabs in one pass: the tab at position gets its selected icon and a red
     * label, and every other tab gets its unselected icon and a white label.
     */
    private fun selectTab(position: Int) {
        for (i in 0 until tabIcons.size-1) {
            if (i == position) {
                tabIcons[i].setImageResource(selectedIconResIds[i])
                tabLabels[i].setTextColor(resources.getColor(R.color.red, null))
            } else {
                tabIcons[i].setImageResource(unselectedIconResIds[i])
                tabLabels[i].setTextColor(resources.getColor(R.color.white, null))
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment
        // itself stays alive.
        _binding = null
    }
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this page refreshes both loads; mineViewModel is
        // already set because onCreateView runs first.
        mineViewModel.loadBalance()
        mineViewModel.loadEpisodes()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Cleared first so that a recreated view does not append a second set of views after the
        // stale ones.
        tabIcons.clear()
        tabIcons.add(binding!!.firstTabIcon)
        tabIcons.add(binding!!.secondTabIcon)
        tabIcons.add(binding!!.thirdTabIcon)
        tabIcons.add(binding!!.fourthTabIcon)
        tabLabels.clear()
        tabLabels.add(binding!!.firstTabLabel)
        tabLabels.add(binding!!.secondTabLabel)
        tabLabels.add(binding!!.thirdTabLabel)
        tabLabels.add(binding!!.fourthTabLabel)
        // The entries open this version's screens through TabClickListener: 0 settings, 1 and 2
        // membership, 3 and 4 login, 5 to 7 the pages of the pager, 8 orders.
        binding!!.homeIcon.setOnClickListener(TabClickListener(this, 3))
        binding!!.o.setOnClickListener(TabClickListener(this, 4))
        binding!!.n.setOnClickListener(TabClickListener(this, 8))
        binding!!.discoverLayout.setOnClickListener {
            (requireActivity() as MainActivity).binding.viewPager.setCurrentItem(0, true)
        }
        binding!!.vipPriceText.setOnClickListener(TabClickListener(this, 1))
        binding!!.u.setOnClickListener(TabClickListener(this, 2))
        binding!!.mineLayout.setOnClickListener(TabClickListener(this, 5))
        binding!!.episodesText.setOnClickListener(TabClickListener(this, 6))
        binding!!.firstTabLabel.setOnClickListener(TabClickListener(this, 5))
        binding!!.secondTabLabel.setOnClickListener(TabClickListener(this, 6))
        binding!!.thirdTabLabel.setOnClickListener(TabClickListener(this, 7))
        // Blocks the calling thread until the stored value is read, so the price text below is
        // never built from an unread value; 0.0 is used when the key is absent.
        balance = runBlocking { requireActivity().readPreference(PrefKeys.minPriceKey, 0.0) }
        binding!!.vipPriceText.text = "${balance}元 立即开通"

        // Cleared for the same reason as the tab lists, so a recreated view does not give the
        // adapter six pages.
        fragments.clear()
        // The three pages are the same fragment class, differing only in the pageType argument 0,
        // 1 or 2, and they appear in that order.
        var fragment = MineEpisodeFragment()
        var bundle = Bundle().apply {
            putInt("pageType", 0)
        }
        fragment.setArguments(bundle)
        fragments.add(fragment)
        fragment = MineEpisodeFragment()
        bundle = Bundle().apply {
            putInt("pageType", 1)
        }
        fragment.setArguments(bundle)
        fragments.add(fragment)
        fragment = MineEpisodeFragment()
        bundle = Bundle().apply {
            putInt("pageType", 2)
        }
        fragment.setArguments(bundle)
        fragments.add(fragment)
        pagerAdapter = MineListPagerAdapter(fragments, this)
        binding!!.viewPager.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two positions.
        binding!!.viewPager.setOffscreenPageLimit(2)
        // Swipes keep the tab highlight in step with the current page.
        binding!!.viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
        binding!!.viewPager.setCurrentItem(0, true)

        binding!!.accountSetLayout.setOnClickListener(TabClickListener(this, 0))
        binding!!.contactLayout.setOnClickListener{
        }
        binding!!.aboutLayout.setOnClickListener(TabClickListener(this, 0))
        // Finishes the whole hosting activity, not just this fragment.
        binding!!.exitLayout.setOnClickListener{
            requireActivity().finish()
        }
        // Paints the initial highlight directly, so the strip is correct before any page change is
        // reported.
        selectTab(0)
        // loaded carries the user info, checked the unpaid-order flag, enabled an ended session.
        mineViewModel.loaded.observe(viewLifecycleOwner, ObserverWrapper(0, LiveDataObserver(this, 2)))
        mineViewModel.checked.observe(viewLifecycleOwner, ObserverWrapper(0, LiveDataObserver(this, 0)))
        mineViewModel.enabled.observe(viewLifecycleOwner, ObserverWrapper(0, LiveDataObserver(this, 1)))
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same view model is returned across view recreations for
        // as long as the fragment lives.
        mineViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
