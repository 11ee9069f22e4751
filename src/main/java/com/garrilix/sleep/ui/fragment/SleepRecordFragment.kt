/*
 * Shows a sleep-recording screen whose content follows an integer state in
 * RecordViewModel.volumeLiveData: 0 shows the ready view, 1 the recording view and 2 the result.
 * The view model is the shared RecordViewModel.instance when AppKT.isTool() is true, otherwise the
 * host activity's view model. The base class must call initView before createObserver and
 * initData, since both read the lateinit recordViewModel.
 */
package com.garrilix.sleep.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.FragmentSleepRecordBinding
import com.garrilix.sleep.viewmodel.RecordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SleepRecordFragment : BaseDbFragment<RecordViewModel, FragmentSleepRecordBinding>() {

    /**
     * Evaluated once per fragment instance, so every later isTool() call returns the same answer.
     */
    private val isToolLazy by lazy { AppKT.isTool() }

    private fun isTool(): Boolean = isToolLazy

    private lateinit var recordViewModel: RecordViewModel
    private var currentFragment: Fragment? = null

    override fun createObserver() {
        recordViewModel.volumeLiveData.observe(this) {
            onRecordStateChanged(it)
        }

    }

    override fun initData() {
        // Seeds 0 only when no state exists, so a shared state already at 1 or 2 survives
        // recreation of this fragment.
        if(recordViewModel.volumeLiveData.value == null) {
            recordViewModel.volumeLiveData.value = 0
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = if (isTool()) {
            RecordViewModel.instance
        } else {
            ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        }
    }

    /**
     * Each branch checks the type of currentFragment, so a repeated value (1 then 1) keeps the
     * existing child, and values other than 0, 1 or 2 change nothing.
     */
    private fun onRecordStateChanged(it: Int?) {
        when (it) {
            0 -> {
                if (currentFragment !is SleepRecordReadyFragment) {
                    currentFragment = SleepRecordReadyFragment()
                    showFragment(currentFragment!!, R.id.fragment_container)
                }
            }
            1 -> {
                if (currentFragment !is SleepRecordingFragment) {
                    currentFragment = SleepRecordingFragment()
                    showFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            2 -> {
                if (currentFragment !is SleepRecordResultFragment) {
                    currentFragment = SleepRecordResultFragment()
                    // The result opens outside this container, but currentFragment still becomes
                    // the result fragment, so the reset to 0 then finds no ready fragment and
                    // shows a new one.
                    if (isTool()) {
                        BaseReplaceFragmentActivity.replace(currentFragment as SleepRecordResultFragment, mActivity)
                        // Reset the state after a short delay once the result screen is opened
                        lifecycleScope.launch {
                            // Runs in the fragment's lifecycleScope, so the reset is cancelled if
                            // the fragment is destroyed first.
                            delay(500)
                            recordViewModel.volumeLiveData.value = 0
                        }
                    } else {
                        showFragment(currentFragment!!, R.id.fragment_container)
                    }
                }
            }
        }
    }

    /**
     * replace removes whatever child the container held, so only one child is shown at a time.
     */
    private fun showFragment(fragmentToShow: Fragment, containerId: Int) {
        val transaction = childFragmentManager.beginTransaction()

        transaction.replace(containerId, fragmentToShow)

        // Commit the transaction to apply changes
        transaction.commitAllowingStateLoss()
    }

    override fun layoutId(): Int = R.layout.fragment_sleep_record
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
