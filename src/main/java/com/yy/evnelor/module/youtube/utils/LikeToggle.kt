/*
 * Drives a like button's icon and pop animation from the ImageView's selected flag, which is the
 * only record of the liked state. The constructor matches the icon to the current flag. setLiked
 * changes the icon and flag only on a real change, and plays the scale animation only when
 * enableAnimation was called just before.
 */
package com.yy.evnelor.module.youtube.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.ImageView
import com.yy.evnelor.R

class LikeToggle(private val mLikeImageView: ImageView) {

    init {
        if (mLikeImageView.isSelected) {
            showSelectedIcon(mLikeImageView)
        } else {
            showUnselectedIcon(mLikeImageView)
        }
    }

    fun showUnselectedIcon(view: ImageView) {
        view.setImageResource(R.drawable.icon_player_btn_like_unselect)
    }

    fun showSelectedIcon(view: ImageView) {
        view.setImageResource(R.drawable.icon_player_btn_like)
    }

    /**
     * Created on the first animated like and reused for later ones.
     */
    val mAnimatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }


    // Set by enableAnimation(); only the next setLiked call animates
    private var animationEnabled = false


    fun setLiked(isLiked: Boolean) {
        if (isLiked) {
            if (!mLikeImageView.isSelected){
                showSelectedIcon(mLikeImageView)
                if (animationEnabled){
                    val scaleX = ObjectAnimator.ofPropertyValuesHolder(mLikeImageView, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 0.95f, 1.1f, 0.95f, 1.0f))
                    // Each scale run (0.9 up to 1.1 and back to 1.0) plays twice.
                    scaleX.repeatCount = 1

                    val scaleY = ObjectAnimator.ofPropertyValuesHolder(mLikeImageView, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 0.95f, 1.1f, 0.95f, 1.0f))
                    scaleY.repeatCount = 1

                    mAnimatorSet.playTogether(scaleX, scaleY)
                    // The set's duration applies to each child animation, so with one repeat the
                    // pop lasts about 600 ms.
                    mAnimatorSet.duration = 300L
                    mAnimatorSet.start()
                }

            }
            mLikeImageView.isSelected = true
        } else {
            if (mLikeImageView.isSelected) {
                mLikeImageView.isSelected = false
                showUnselectedIcon(mLikeImageView)
            }
        }

        // Cleared even when nothing changed, so an earlier enable never animates a later call.
        animationEnabled = false
    }

    fun enableAnimation() {
        animationEnabled = true
    }
}
