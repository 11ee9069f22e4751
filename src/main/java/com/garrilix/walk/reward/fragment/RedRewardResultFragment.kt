/*
 * Shows the result of a taken reward. The bean arrives as JSON in the fragment's arguments.
 * onCreateView copies its title, amounts and description into the view model, then writes them
 * straight into the layout's text views. Nothing observes the view model: it is filled and read
 * within this one method.
 */
package com.garrilix.walk.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.walk.R
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel
import com.google.gson.Gson

/**
 * The page of a reward taken ("reward_take_red_result", the RedRewardResultBean as JSON; from type 2 is
 * the sign-in reward): the gold given and the user's gold after it. 好的 closes it.
 */
class RedRewardResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_red_reward_result, container, false)
        val viewModel = ViewModelProvider(this)[RedRewardResultViewModel::class.java]
        val json = arguments?.getString("reward_take_red_result")
        // Missing or empty JSON gives a fresh default bean, so the page still renders instead of
        // dereferencing null.
        val bean = if (json.isNullOrEmpty()) RedRewardResultBean() else Gson().fromJson(json, RedRewardResultBean::class.java)
        // getInt yields 0 for a missing key, and the safe call yields null when there are no
        // arguments, so only an explicit 2 picks the sign-in title.
        viewModel.rewardTitle = getString(
            if (arguments?.getInt("from_type_reward_result") == 2) R.string.reward_result_sign_title else R.string.reward_result_title
        )
        viewModel.rewardDesc = getString(R.string.reward_result_desc)
        viewModel.rewardAmount = bean.gold.toString()
        viewModel.coinAmount = bean.user_gold.toString()
        view.findViewById<TextView>(R.id.tv_reward_title).text = viewModel.rewardTitle
        // The sign is added here, e.g. gold 50 shows as +50.
        view.findViewById<TextView>(R.id.tv_reward_amount).text = "+${viewModel.rewardAmount}"
        view.findViewById<TextView>(R.id.tv_reward_desc).text = viewModel.rewardDesc
        view.findViewById<TextView>(R.id.tv_reward_coins).text = getString(R.string.reward_result_coins, viewModel.coinAmount)
        // Finishes the whole host activity, not only this fragment.
        view.findViewById<View>(R.id.tv_reward_ok).setOnClickListener { requireActivity().finish() }
        return view
    }
}
