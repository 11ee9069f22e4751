/*
 * Builds the answer page from its layout and wires four request helpers. head fills the title, the
 * progress and the red button. page fills the question. submit sends a choice and, after showing
 * right or wrong, reloads both. redHandler claims the packet and refreshes the head. All four
 * share callback, whose error path writes to the result line. onStart triggers the first load, and
 * onDestroy cancels the page and red requests.
 */
package com.garrilix.walk.plays.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.common.bean.walk.AnswerIdiomPageBean
import com.garrilix.common.bean.walk.AnswerKingPageBean
import com.garrilix.common.bean.walk.AnswerKingRedBean
import com.garrilix.walk.R
import com.google.gson.Gson
import unnamed.AnswerIdiomPresenter
import unnamed.AnswerKingPagePresenter
import unnamed.ObjectResponseHandler
import unnamed.ResponseHandler
import unnamed.ResultCallback2
import unnamed.UserManager

/**
 * The answer page (答题): its head with the right answers so far, a question whose choice is submitted, the
 * result, and the red packet once enough answers are right.
 */
class AnswerKingView(private val activity: Activity) {
    val contentView: View = LayoutInflater.from(activity).inflate(R.layout.view_answer_king, null)
    private val result: TextView = contentView.findViewById(R.id.tv_answer_result)
    private val red: View = contentView.findViewById(R.id.btn_answer_red)
    /**
     * Read again on every use, so later requests pick up a changed uid.
     */
    private val uid get() = UserManager.getInstance().uid

    private val head = AnswerIdiomPresenter(callback<AnswerIdiomPageBean> {
        contentView.findViewById<TextView>(R.id.tv_answer_title).text = it.title
        contentView.findViewById<TextView>(R.id.tv_answer_progress).text = "已答对${it.right_count}题，答对${it.red_need}题领红包"
        // Shown once right answers reach the need: right_count 5 with red_need 5 shows it, and 4
        // hides it.
        red.visibility = if (it.right_count >= it.red_need) View.VISIBLE else View.GONE
    })
    private val page = AnswerKingPagePresenter(callback<AnswerKingPageBean> { showQuestion(it) })
    private val submit = ObjectResponseHandler(callback<Any> {
        // The submit answer is untyped and read as a map. Only the value exactly true counts as
        // right; a missing or other value shows the wrong text.
        val answer = it as Map<*, *>
        result.text = if (answer["right"] == true) "回答正确" else "回答错误，正确答案：${answer["answer"]}"
        // The reload updates the progress and moves on to the next question after each answer.
        load()
    })
    private val redHandler = ResponseHandler(callback<AnswerKingRedBean> {
        result.text = "恭喜获得${it.money}元红包"
        head.requestData(uid)
    })

    init {
        // The body is JSON of the form {"uid": ...}.
        red.setOnClickListener { redHandler.request(Gson().toJson(mapOf("uid" to uid))) }
    }

    fun onStart() = load()

    private fun load() {
        head.requestData(uid)
        page.loadPage(uid)
    }

    private fun showQuestion(bean: AnswerKingPageBean) {
        contentView.findViewById<TextView>(R.id.tv_answer_question).text = bean.question
        val options = contentView.findViewById<LinearLayout>(R.id.ll_answer_options)
        // The old question's options are removed before the new ones are added.
        options.removeAllViews()
        bean.options.forEach { option ->
            options.addView(TextView(activity).apply {
                text = option
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // For example, question id 3 and option "A" send
                    // {"uid":...,"question_id":3,"answer":"A"}.
                    submit.request(Gson().toJson(mapOf("uid" to uid, "question_id" to bean.id, "answer" to option)))
                }
            })
        }
    }

    fun onDestroy() {
        page.cancel()
        redHandler.cancelRequest()
    }

    /**
     * Builds a ResultCallback2 that passes success data to show and writes any error into the
     * result line, so every helper reports failures the same way.
     */
    private fun <T> callback(show: (T) -> Unit) = object : ResultCallback2<T> {
        override fun onSuccess(data: T, code: Int) = show(data)

        override fun onError(msg: String?, code: Int) {
            result.text = msg
        }
    }
}
