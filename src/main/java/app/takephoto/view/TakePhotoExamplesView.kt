/*
 * Shows the example-subject buttons on the take-photo screen. When one is tapped, it decodes that
 * subject's example image and passes the subject code and bitmap to the single registered
 * listener. The layout stays visible while the stored normal_search_count is at most the remote
 * example_hide_when_get_result_count, which defaults to 3. incrementSearchCount raises the count,
 * and updateVisibility checks it again. setListener and setOnExampleClickListener both replace the
 * same listener.
 */
package app.takephoto.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import app.util2.SharedPrefsManager
import com.yy.evnelor.R
import tv.athena.config.manager.AppConfig

class TakePhotoExamplesView(rootView: View) {

    private val mathText: TextView
    private val physicsText: TextView
    private val chemistryText: TextView
    private val biologyText: TextView
    private val examplesLayout: View

    /**
     * This stays null until set, and taps before then do nothing and decode nothing.
     */
    private var listener: ((Int, Bitmap)->Unit)? = null

    fun setListener(listener: (Int, Bitmap) -> Unit) {
        this.listener = listener
    }

    init {
        mathText = rootView.findViewById(R.id.tv_math)
        physicsText = rootView.findViewById(R.id.tv_physics)
        chemistryText = rootView.findViewById(R.id.tv_chemistry)
        biologyText = rootView.findViewById(R.id.tv_biology)
        examplesLayout = rootView.findViewById(R.id.mTakePhotoExamplesLayout)
        val res: Resources = rootView.resources
        // subject codes: 0 maths, 1 chemistry, 2 physics, 3 biology
        mathText.setOnClickListener {
            // The bitmap is decoded on the main thread at tap time, and only when a listener
            // exists.
            listener?.also { listener ->
                val bitmap = BitmapFactory.decodeResource(res, R.drawable.img_camera_target_example)
                listener.invoke(0, bitmap)
            }
        }
        physicsText.setOnClickListener {
            listener?.also { listener ->
                val bitmap = BitmapFactory.decodeResource(res, R.drawable.icon_physics_example)
                listener.invoke(2, bitmap)
            }
        }
        chemistryText.setOnClickListener {
            listener?.also { listener ->
                val bitmap = BitmapFactory.decodeResource(res, R.drawable.icon_chemistry_example)
                listener.invoke(1, bitmap)
            }
        }
        biologyText.setOnClickListener {
            listener?.also { listener ->
                val bitmap = BitmapFactory.decodeResource(res, R.drawable.icon_biology_example)
                listener.invoke(3, bitmap)
            }
        }
        // Visibility is decided once here. Later count changes show up only when updateVisibility
        // is called again.
        updateVisibility()
    }

    fun updateVisibility() {
        if (ExamplesCompanion.shouldShowExamples()) {
            examplesLayout.visibility = View.VISIBLE
        } else {
            examplesLayout.visibility = View.GONE
        }
    }

    fun setOnExampleClickListener(listener: (Int, Bitmap) -> Unit) {
        this.listener = listener
    }

    /**
     * Hides the examples whatever the count, and a later updateVisibility can show them again.
     */
    fun hideExamples() {
        examplesLayout.visibility = View.GONE
    }

    companion object ExamplesCompanion
    {
        fun shouldShowExamples(): Boolean {
            // Example: with the default 3, counts 0 to 3 show the layout and a count of 4 hides
            // it.
            return SharedPrefsManager.getDefaultPrefs().getInt("normal_search_count", 0) <= AppConfig.d.a("example_hide_when_get_result_count", 3)
        }

        fun incrementSearchCount() {
            SharedPrefsManager.getDefaultPrefs().edit {
                // The new value is the stored count plus 1, starting from 0 when nothing is
                // stored.
                putInt("normal_search_count", SharedPrefsManager.getDefaultPrefs().getInt("normal_search_count", 0) + 1)
            }
        }
    }
}
