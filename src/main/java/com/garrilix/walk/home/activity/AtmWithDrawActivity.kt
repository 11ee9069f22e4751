package com.garrilix.walk.home.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.walk.DayAtmBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.R
import unnamed.UserManager

/**
 * The ATM withdraw: the balance and the day's options; a tap withdraws through flow A.
 */
class AtmWithDrawActivity : AppCompatActivity() {
    private val client = NetworkClient()
    private lateinit var viewModel: WithdrawBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atm_withdraw)
        viewModel = ViewModelProvider(this)[WithdrawBaseViewModel::class.java]
        viewModel.init(this)
        viewModel.getTxInfoLiveData().observe(this) {
            findViewById<TextView>(R.id.atm_result_tv).text = it.tips
            load()
        }
        load()
    }

    private fun load() {
        client.getDayAtm(UserManager.getInstance().uid, object : NetworkClient.RequestCallback<DayAtmBean> {
            override fun onSuccess(data: DayAtmBean, code: Int, msg: String?) = show(data)

            override fun onServerError(isFail: Boolean, code: Int, msg: String?) {
                Toast.makeText(this@AtmWithDrawActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun show(bean: DayAtmBean) {
        findViewById<TextView>(R.id.atm_money_tv).text = getString(R.string.atm_money, bean.money)
        val options = findViewById<LinearLayout>(R.id.atm_options_lay)
        options.removeAllViews()
        for (option in bean.list) {
            val optionTv = TextView(this)
            optionTv.text = getString(R.string.atm_withdraw_option, option.money)
            optionTv.setPadding(24, 24, 24, 24)
            optionTv.setOnClickListener {
                viewModel.verifyAndWithdraw(WithdrawInfoBean(withdrawId = option.id, money = option.money.toFloat(),
                    userMoney = bean.money.toFloat(), type = "atm", payType = 2, bindZfb = bean.isBind_zfb))
            }
            options.addView(optionTv)
        }
    }

    override fun onDestroy() {
        client.cancelAll()
        viewModel.clear()
        super.onDestroy()
    }
}
