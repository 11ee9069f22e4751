/*
 * The idiom game, driven by GuessIdiomPresenter. requestQuestion is answered with showQuestion,
 * submitAnswer with showAnswer, and the counts arrive in showPage. The current question is kept so
 * loadQuestion can redraw it. After an answer the options are locked, and next asks for a new
 * question.
 */
package com.garrilix.walk.plays.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.common.bean.walk.GIAnswerBean
import com.garrilix.common.bean.walk.GIPageBean
import com.garrilix.common.bean.walk.GIQuestionBean
import com.garrilix.walk.R
import unnamed.GuessIdiomMode
import unnamed.GuessIdiomPresenter

/**
 * The idiom game: the idiom with a character missing, a tap on a character answers it; the result, the counts
 * and the next question. With canHint a wrong answer shows the right character.
 */
class GuessIdiomView(
    private val activity: Activity,
    private val presenter: GuessIdiomPresenter,
    private val mode: GuessIdiomMode,
    private val canHint: Boolean
) {
    val contentView: View = LayoutInflater.from(activity).inflate(R.layout.view_guess_idiom, null)
    private val options: LinearLayout = contentView.findViewById(R.id.ll_idiom_options)
    private val result: TextView = contentView.findViewById(R.id.tv_idiom_result)
    private val next: View = contentView.findViewById(R.id.btn_idiom_next)
    /**
     * The last question shown; null until the first one arrives.
     */
    private var question: GIQuestionBean? = null

    init {
        next.setOnClickListener { presenter.requestQuestion() }
    }

    fun onStart() = presenter.requestQuestion()

    fun loadQuestion() {
        // Does nothing before the first question.
        question?.let { showQuestion(it) }
    }

    fun showQuestion(bean: GIQuestionBean) {
        question = bean
        contentView.findViewById<TextView>(R.id.tv_idiom_question).text = bean.question
        // The result is cleared and next is hidden, so next appears only after an answer.
        result.text = ""
        next.visibility = View.GONE
        options.removeAllViews()
        bean.options.forEach { option ->
            options.addView(TextView(activity).apply {
                text = option
                textSize = 24f
                setPadding(24, 12, 24, 12)
                // Each option submits with the id of the question it was built for.
                setOnClickListener { presenter.submitAnswer(bean.id, option) }
            })
        }
    }

    fun showAnswer(bean: GIAnswerBean) {
        // A right answer outranks canHint. For example, right with gold 10 shows "回答正确，+10金币";
        // wrong with canHint shows the right answer; wrong without it shows only "回答错误".
        result.text = when {
            bean.isRight -> "回答正确，+${bean.gold}金币"
            canHint -> "回答错误，正确答案：${bean.answer}"
            else -> "回答错误"
        }
        // Options are locked so a question is answered only once from this view.
        for (i in 0 until options.childCount) options.getChildAt(i).isEnabled = false
        next.visibility = View.VISIBLE
        presenter.handleLastCount(false)
    }

    fun showPage(bean: GIPageBean) {
        contentView.findViewById<TextView>(R.id.tv_idiom_stats).text =
            "已答${bean.answered_count}题 答对${bean.right_count}题 金币${bean.gold}"
    }

    fun showError(code: Int, msg: String?) {
        // The code is ignored; only the message is shown.
        result.text = msg
    }

    fun restoreState(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun release() {}

    fun onDestroy() {}
}
