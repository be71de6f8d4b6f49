/*
 * Shows a full-screen, non-cancelable dialog after a pass-mode level, either announcing the next
 * level or, when passEnd is set, congratulating the user on finishing. showPassLevelUp puts the
 * level and the passEnd flag into the arguments and sets the two callbacks directly on the
 * instance. onCreate reads the arguments back, and onViewCreated fills the texts, wires the
 * button, picks a random saying and starts two SVGA animations.
 */
package f.o.f.z0.levelup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment

open class PassLevelUpDialogFragment: AbstractDialogFragment() {

    /**
     * The dialog fills the screen in both directions.
     */
    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isFullScreen(): Boolean = true

    private var passEnd: Boolean = false
    private var targetLevel: String = ""

    /**
     * These are plain fields, not arguments, so an instance that Android rebuilds from saved state
     * has them null.
     */
    var onGotoClick : (()->Unit)? = null
    var onDestroyCallback : (()->Unit)? = null

    companion object {
        private val TAG = "PassLevelUpDialogFragment"
        private val KEY_TARGET_LEVEL = "TARGET_PASS_LEVEL"
        private val KEY_PASS_END = "PASS_END"

        fun showPassLevelUp(fm: FragmentManager, level: String, passEnd: Boolean, onGotoClick : (()->Unit)?, onDestroy : (()->Unit)?) {
            val dialog = PassLevelUpDialogFragment()
            val bundle = Bundle()
            bundle.putString(getKeyTargetLevel(), level)
            bundle.putBoolean(getKeyPassEnd(), passEnd)
            dialog.arguments = bundle
            dialog.onGotoClick = onGotoClick
            dialog.onDestroyCallback = onDestroy
            dialog.show(fm, getTagName())
        }

        fun getKeyPassEnd(): String {
            return KEY_PASS_END
        }

        fun getTagName(): String {
            return TAG
        }

        fun getKeyTargetLevel(): String {
            return KEY_TARGET_LEVEL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to the next-level layout with an empty level label.
        passEnd = arguments?.getBoolean(KEY_PASS_END) ?: false
        targetLevel = arguments?.getString(KEY_TARGET_LEVEL) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press and outside touches cannot close the dialog, so leaving depends on the button
        // wiring below.
        isCancelable = false
        return inflater.inflate(R.layout.pass_level_up_dialog_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs however the dialog was closed, after the superclass's own cleanup.
        onDestroyCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (passEnd) {
            requireView().findViewById<TextView>(R.id.passLevelDialogTitle).text = getString(R.string.Congratulations)
            requireView().findViewById<TextView>(R.id.passLevelUpTv).text = getString(R.string.pass_end_tip)
            requireView().findViewById<TextView>(R.id.passLevelGotoTv).text = getString(R.string.take_a_rest)

            // This branch calls onGotoClick, and calls dismiss only when there is no callback.
            requireView().findViewById<TextView>(R.id.passLevelGotoTv).setOnClickListener { onGotoClick?.invoke() ?: dismiss() }
        } else {
            requireView().findViewById<TextView>(R.id.passLevelDialogTitle).text = getString(R.string.move_to_next)
            requireView().findViewById<TextView>(R.id.passLevelUpTv).text = targetLevel
            requireView().findViewById<TextView>(R.id.passLevelGotoTv).text = getString(R.string.Keep_Going)

            // In this branch the button only dismisses, and onGotoClick is never called.
            requireView().findViewById<TextView>(R.id.passLevelGotoTv).setOnClickListener { dismiss() }
        }

        // Pick a random saying; the same index selects its author
        val tipIndices = resources.getStringArray(R.array.famous_sayings).indices
        // With 5 sayings the index falls in 0..4. random() throws on an empty range, and
        // famous_sayings_name needs at least as many entries as famous_sayings, or the read below
        // goes out of bounds.
        val index = tipIndices.random()
        requireView().findViewById<TextView>(R.id.passLevelFamousTv).text = resources.getStringArray(R.array.famous_sayings)[index]
        requireView().findViewById<TextView>(R.id.passLevelFamousNameTv).text = "- ${resources.getStringArray(R.array.famous_sayings_name)[index]} -"

        requireView().findViewById<SVGAImageView>(R.id.passLevelUpOneSvg).startAnimation()
        requireView().findViewById<SVGAImageView>(R.id.passLevelUpTwoSvg).startAnimation()
    }
}
