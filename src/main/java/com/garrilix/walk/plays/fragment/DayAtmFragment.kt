package com.garrilix.walk.plays.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.DayAtmBean
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import unnamed.DayAtmHelper
import unnamed.DayAtmPresenter
import unnamed.UserManager

class DayAtmFragment : Fragment() {
    private var helper: DayAtmHelper? = null
    private var rewardPresenter: DayAtmPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_day_atm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val helper = DayAtmHelper(requireContext(), this)
        this.helper = helper
        rewardPresenter = DayAtmPresenter(helper)
        view.findViewById<View>(R.id.atm_reward_btn).setOnClickListener {
            rewardPresenter?.takeReward(UserManager.getInstance().uid)
        }
        view.findViewById<View>(R.id.atm_withdraw_btn).setOnClickListener {
            startActivity(Intent(requireContext(), AtmWithDrawActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        helper?.requestRewardData()
    }

    fun showToast(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showData(bean: DayAtmBean) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.atm_day_tv).text = getString(R.string.atm_days, bean.day)
        root.findViewById<TextView>(R.id.atm_money_tv).text = getString(R.string.atm_money, bean.money)
        val rewardBtn = root.findViewById<TextView>(R.id.atm_reward_btn)
        rewardBtn.isEnabled = !bean.isIs_receive
        rewardBtn.text = if (bean.isIs_receive) getString(R.string.atm_taken)
        else getString(R.string.atm_take, bean.today_money)
    }

    override fun onDestroyView() {
        helper?.onDestroy()
        rewardPresenter?.onDestroy()
        super.onDestroyView()
    }
}
