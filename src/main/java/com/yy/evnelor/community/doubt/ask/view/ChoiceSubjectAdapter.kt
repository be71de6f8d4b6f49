/*
 * Shows subject entries as tappable text rows and reports the chosen ids to a
 * SubjectGroupViewModel taken from the attached fragment. The isSelect flags on the entities hold
 * the selection that each bind draws. In single-select mode a tap selects one row and sends its id
 * through setSelectedGroupId. In multi-select mode a tap builds a fresh id list from the view
 * model's current ids and sends it through setSubjects. setFragment must be called first, or taps
 * change the flags without reaching the view model.
 */
package com.yy.evnelor.community.doubt.ask.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ask.choice.SubjectEntity
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.SubjectGroupViewModel

class ChoiceSubjectAdapter(context: Context, subjectEntitys: MutableList<SubjectEntity>) :
    RecyclerView.Adapter<ChoiceSubjectAdapter.SubjectViewHolder>() {
    /**
     * The list is held by reference, so flag changes made here are seen by whoever passed it in or
     * reads getSubjects.
     */
    private val subjects: MutableList<SubjectEntity> = subjectEntitys
    private var fragment: Fragment? = null
    private var multiSelect = false
    /**
     * Null keeps the layout's own text size and typeface; itemBold only takes effect once a size
     * is set.
     */
    private var itemTextSize: Float? = null
    private var itemBold = false

    /**
     * Only the flags change; views update when the caller rebinds, as the click handler does.
     */
    fun clearSelection() {
        for (entry in subjects) {
            entry.isSelect = false
        }
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun getSubjects(): MutableList<SubjectEntity> {
        return subjects
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subject_group_layout, parent, false)
        return SubjectViewHolder(view)
    }

    fun setMultiSelect(enabled: Boolean) {
        multiSelect = enabled
    }

    fun setItemTextSize(size: Float, bold: Boolean) {
        itemTextSize = size
        itemBold = bold
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.subjectClassView.text = subjects.get(position).name
        itemTextSize?.let {
            holder.subjectClassView.textSize = it
            holder.subjectClassView.typeface = if (itemBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        holder.subjectClassView.isSelected = subjects.get(position).isSelect
        holder.subjectClassView.setOnClickListener {
            if (multiSelect) {
                var list = mutableListOf<Int>()
                // Deselecting starts from the view model's ids and drops this row's id; with no
                // ids there, the list stays empty.
                if (subjects.get(position).isSelect) {
                    val selectedSubjects = fragment?.viewModels<SubjectGroupViewModel>()?.value?.subjectsData?.value
                    list.addAll(selectedSubjects ?: mutableListOf<Int>())
                    list.remove(subjects.get(position).uploadData)
                    subjects.get(position).isSelect = false
                } else {
                    // TOPIC_ALL replaces every other choice, while any other pick keeps the
                    // current ids minus TOPIC_ALL, e.g. ids [3, TOPIC_ALL] plus a tap on 5 gives
                    // [3, 5].
                    if (subjects.get(position).uploadData == SubjectGroupView.TOPIC_ALL) {
                        clearSelection()
                    } else {
                        getSelectedIds()?.forEach { list.add(it) }
                        if (list.contains(SubjectGroupView.TOPIC_ALL)) list.remove(SubjectGroupView.TOPIC_ALL)
                    }
                    list.add(subjects.get(position).uploadData)
                    subjects.get(position).isSelect = true
                }
                fragment?.viewModels<SubjectGroupViewModel>()?.value?.setSubjects(list)
            } else {
                clearSelection()
                subjects.get(position).isSelect = true
                fragment?.viewModels<SubjectGroupViewModel>()?.value?.setSelectedGroupId(subjects.get(position).uploadData)
            }
            // A tap can change flags on any row, so every row is rebound.
            notifyDataSetChanged()
        }
    }


    inner class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectClassView = itemView.findViewById<TextView>(R.id.askSubjectItem)
    }

    // Marks each subject selected when the view model holds its id; the -1 entry is never marked.
    fun getSelectedIds(): List<Int>? {
        val ids = fragment?.viewModels<SubjectGroupViewModel>()?.value?.subjectsData?.value
        subjects.forEach {
            it.isSelect = ids?.contains(it.uploadData) == true && it.uploadData != SubjectGroupView.TOPIC_ALL
        }
        return ids
    }

}
