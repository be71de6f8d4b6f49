/*
 * Gives each of the four subjects its icon drawable, text colour and background drawable, so
 * subject-styled views take all three from one constant. Each colour is parsed once into an opaque
 * ARGB int.
 */
package com.yy.evnelor.practice.home.view

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.yy.evnelor.R

enum class ResumeSubjectResInfo(@DrawableRes val iconResId: Int, val textColor: Int,
                                @DrawableRes val bgResId: Int) {
    Maths(R.drawable.img_resume_maths, Color.parseColor("#FFC459"),
        R.drawable.bg_subject_maths),
    Physics(R.drawable.img_resume_physics, Color.parseColor("#50A8FF"),
        R.drawable.bg_subject_physics),
    Chemistry(R.drawable.img_resume_chemistry, Color.parseColor("#53D4A1"),
        R.drawable.bg_subject_chemistry),
    Biology(R.drawable.img_resume_biology, Color.parseColor("#FF5E5E"),
        R.drawable.bg_subject_biology);
}
