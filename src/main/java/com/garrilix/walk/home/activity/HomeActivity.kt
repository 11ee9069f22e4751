package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.StepWithdrawBean
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeStepPresenter
import unnamed.HomeStepView
import unnamed.KvStore
import unnamed.NumberParser
import unnamed.StepCallback

/**
 * The reward face's home: the host of the home pages. The step list (HomeStepView) is the first page;
 * the pages a [HomeViewPageEvent] names are shown over it. [dialogState] is nonzero while a home
 * dialog is open, so that the home's delayed popups wait.
 */
class HomeActivity : AppCompatActivity(), StepCallback {

    companion object {
        @JvmField
        var dialogState = 0
    }

    private val presenter = HomeStepPresenter()
    private lateinit var stepView: HomeStepView
    private val pages = mutableMapOf<Int, Any>()

    /** The page shown, a [HomeViewPageEvent] page. */
    var currentPage = HomeViewPageEvent.HOME_STEP_PAGE
        private set

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onEventRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        stepView = HomeStepView(this, presenter, this, launcher)
        presenter.attach(stepView)
        stepView.initView(savedInstanceState)
        findViewById<FrameLayout>(R.id.home_step_page).addView(stepView.rootView)
        EventBus.getDefault().register(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentPage == HomeViewPageEvent.HOME_STEP_PAGE) finish() else showPage(HomeViewPageEvent.HOME_STEP_PAGE)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        stepView.onResumeRefresh()
        if (currentPage == HomeViewPageEvent.HOME_STEP_PAGE) stepView.onVisible()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stepView.onDestroyView()
        presenter.onDestroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        showPage(event.page)
    }

    /** Shows page, when it is the step list or its page is in the app. */
    private fun showPage(page: Int) {
        val shown = pages[page] ?: createPage(page)?.also {
            pages[page] = it
            if (it is Fragment) {
                supportFragmentManager.beginTransaction().add(R.id.home_page_container, it).commitNow()
            } else {
                findViewById<FrameLayout>(R.id.home_page_container).addView(it as View)
            }
        }
        if (page != HomeViewPageEvent.HOME_STEP_PAGE && shown == null) return
        currentPage = page
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { (p, it) ->
            if (it is Fragment) {
                if (p == page) transaction.show(it) else transaction.hide(it)
            } else {
                (it as View).visibility = if (p == page) View.VISIBLE else View.GONE
            }
        }
        transaction.commitNow()
        val onStepPage = page == HomeViewPageEvent.HOME_STEP_PAGE
        findViewById<View>(R.id.home_page_container).visibility = if (onStepPage) View.GONE else View.VISIBLE
        if (onStepPage) stepView.onVisible() else stepView.onInvisible()
    }

    /**
     * The page of a [HomeViewPageEvent] (the idiom, answer and group pages), as a Fragment or a View;
     * null while it is not in the app.
     */
    private fun createPage(page: Int): Any? = when (page) {
        else -> null
    }

    override fun addGold(gold: Int, fromSign: Boolean) {
        setGold((NumberParser.parseInt(KvStore.getString("KEY_USER_GOLD", "0")) + gold).toString())
    }

    override fun setGold(gold: String) {
        KvStore.putString("KEY_USER_GOLD", gold)
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    override fun onTaskClick(bean: MainHeaderTaskBean) {
    }

    override fun onFloatingClick() {
    }

    override fun onToolImage() {
    }

    override fun onPrimary() {
    }

    override fun openSignIn() {
    }

    override fun onHidden() {
    }

    override fun withdrawStep(bean: StepWithdrawBean) {
    }
}
