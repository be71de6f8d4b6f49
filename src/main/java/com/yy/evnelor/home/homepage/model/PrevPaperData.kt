/*
 * Describes a previous paper by id, title and action, and picks a home-screen image from its id.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.R
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PrevPaperData(
    val id: Int,
    val title: String,
    val action: String
) {

    val drawableFromType : Int
        get() = when(id){
            2->R.drawable.img_home_physics
            3->R.drawable.img_home_chemistry
            4->R.drawable.img_home_biology
            else->R.drawable.img_home_maths
        }
}
