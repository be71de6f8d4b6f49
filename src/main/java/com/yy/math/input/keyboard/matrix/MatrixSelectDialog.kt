/*
 * Full-screen dialog that hosts the matrix grid selector. Each selection updates the "rows X
 * columns" label and is stored in matrixDesc, and the confirm button passes the stored values to
 * the listener given to show, then dismisses. The listener is held only in a field set before
 * showing, so a dialog re-created by the system has none, and confirming then just dismisses.
 */
package com.yy.math.input.keyboard.matrix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.yy.math.keyboard.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import tv.athena.klog.api.KLog

/**
 *
 * 矩阵选择
 *
 */
class MatrixSelectDialog : AbstractDialogFragment() {

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.mMatrixDescTxt).apply {
            // Matches matrixDesc's defaults, so confirming without touching the grid reports 0 and
            // 0.
            this.text = "0 X 0"
        }

        requireView().findViewById<KeyboardMatrixSelectView>(R.id.mKeyboardMatrixSelectView)
            .apply {
                this.setOnMatrixSelectedListener(object : KeyboardMatrixSelectView.OnMatrixSelectedListener {

                    // Runs on every touch and move, so the label and the stored values follow the
                    // finger; only the confirm button passes them out.
                    override fun onSelect(line: Int, column: Int) {
                        requireView().findViewById<TextView>(R.id.mMatrixDescTxt).apply {
                            this.text = "$line X $column"
                        }
                        matrixDesc.apply {
                            this.setLine(line)
                            this.setCol(column)
                        }
                    }
                })
            }
        requireView().findViewById<TextView>(R.id.mMatrixConfirmBtn).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val line = matrixDesc.getLine()
                    val col = matrixDesc.getCol()
                    KLog.i("MatrixSelectDialog") { "onSelect matrix: $line X $col" }
                    // The values may be 0, meaning no cell was selected, and the listener receives
                    // them unchanged.
                    selectedListener?.onSelect(line, col)
                    dismiss()
                }
            })
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after onCreateView, so requireView returns the inflated layout here.
        initView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = dialog?.window
        window?.also {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_matrix, container,false)
    }

    private var selectedListener: KeyboardMatrixSelectView.OnMatrixSelectedListener? = null

    private var matrixDesc: MatrixDesc = MatrixDesc()

    companion object {
        // Does nothing when manager is null.
        fun show(manager: FragmentManager?, onMatrixSelectedListener: KeyboardMatrixSelectView.OnMatrixSelectedListener) {
            manager?.also {
                val dialog = MatrixSelectDialog().also {
                    it.setSelectedListener(onMatrixSelectedListener)
                }
                dialog.show(it, "MatrixSelectDialog")
            }
        }
    }


    fun setSelectedListener(onMatrixSelectedListener: KeyboardMatrixSelectView.OnMatrixSelectedListener) {
        this.selectedListener = onMatrixSelectedListener
    }

    override fun isFullScreen() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private data class MatrixDesc(
        private var line: Int = 0,
        private var col: Int = 0,
    ) {
        fun getLine() = line;
        fun getCol() = col;
        fun setLine(line: Int) {
            this.line = line
        }

        fun setCol(col: Int) {
            this.col = col
        }
    }


}
