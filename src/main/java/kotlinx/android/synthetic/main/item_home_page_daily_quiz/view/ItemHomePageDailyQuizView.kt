/*
 * Three View extensions that look up a TextView, an ImageView and a TextView by id below the
 * receiver, on every read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_home_page_daily_quiz.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.evnelor.R

val View.mQuizSubTitle: TextView
    get() = findViewById(R.id.mQuizSubTitle)

val View.mQuizFinished: ImageView
    get() = findViewById(R.id.mQuizFinished)

val View.mGetStartedBtn: TextView
    get() = findViewById(R.id.mGetStartedBtn)
