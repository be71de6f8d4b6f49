/*
 * Shows class or grade entries as selectable text items and reports the user's picks through
 * LiveData. setData fills classEntities and can put a synthetic "All" entry with config value "-1"
 * at the front. setGrade and the click handler set each entity's isChoice flag, and
 * onBindViewHolder turns that flag into the TextView's selected state. Once a multiple-choice
 * LiveData is set, clicks add or remove entries in selectedEntities and keep "All" from being
 * chosen together with other entries; otherwise a click marks a single entry and posts it to the
 * single-choice LiveData.
 */
package com.yy.evnelor.personinfo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.util.log.Logger
import app.report.profile.ChoiceClassViewEntity
import com.yy.evnelor.R
import com.yy.evnelor.personinfo.model.BaseClassEntity
import com.yy.evnelor.personinfo.model.ClassEntity

class ChoiceClassAdapter(var context: Context?)
    : RecyclerView.Adapter<ChoiceClassAdapter.ClassNameViewHolder>() {
    private val logTag = "ChoiceClassAdapter"
    private val classEntities: MutableList<ClassEntity> = ArrayList()
    private val selectedEntities: MutableList<ChoiceClassViewEntity> = ArrayList()
    /**
     * Stays null until setData (when choice is not disabled) or setGrade assigns it; once it is
     * non-null, later setData calls leave it unchanged.
     */
    private var selectedGrade: String? = null   //当前年级的configvalue
    private var viewHolder: ClassNameViewHolder? = null
    private var singleChoiceLiveData: MutableLiveData<ChoiceClassViewEntity>? = null
    private var multipleChoiceLiveData: MutableLiveData<List<ChoiceClassViewEntity>>? = null
    private var choiceDisabled = false  // 为true时setData不再设置默认年级
    private var selectedPosition = 0 //默认当前班级选择列表中选择的position
    private var itemTextSize: Float? = null
    private var itemBold = false


    fun setData(mutableList: MutableList<ClassEntity>, showAll: Boolean) {
        // An empty list returns early, so the previous entries and the view stay as they were.
        if (mutableList.isEmpty()) {
            Logger.info(logTag) { "setData mutableList isEmpty" }
            return
        }
        classEntities.clear()
        // The default grade comes from the incoming list's first element before "All" is added, so
        // with showAll it points at the first real entry; no entity's isChoice is set here.
        if (selectedGrade == null && !choiceDisabled) {
            selectedGrade = mutableList[0].baseClassEntity.configValue
            selectedPosition = 0
        }
        classEntities.addAll(mutableList)
        if (showAll) {
            // "All" always goes in at index 0; the multiple-choice click handler relies on that
            // position when it clears the "All" mark.
            classEntities.add(0, ClassEntity(BaseClassEntity(GRADE_LIST_TYPE, ALL_CONFIG_VALUE, ALL_NAME), false))
        }
        notifyDataSetChanged()
    }

    fun setFlag(flag: Boolean) {
    }

    fun setItemTextSize(size: Float, bold: Boolean) {
        itemTextSize = size
        itemBold = bold
    }

    fun setMultipleChoiceLiveData(multipleChoiceLiveData: MutableLiveData<List<ChoiceClassViewEntity>>) {
        this.multipleChoiceLiveData = multipleChoiceLiveData
    }

    /**
     * Needs at least one entry, because index 0 throws on an empty list. Earlier selections are
     * kept and the view is not refreshed here.
     */
    fun selectFirstChoice() {
        classEntities[0].isChoice = true
        val list = ArrayList<ChoiceClassViewEntity>()
        list.add(ChoiceClassViewEntity(classEntities[0], true))
        selectedEntities.addAll(list)
        multipleChoiceLiveData?.value = selectedEntities
    }

    /**
     * Resets only the flags; selectedEntities and the view are left for the caller to update.
     */
    fun clearChoices() {
        for (entity in classEntities) {
            entity.isChoice = false
        }
    }

    override fun getItemCount(): Int {
        return classEntities.size
    }

    override fun onBindViewHolder(holder: ClassNameViewHolder, position: Int) {
        val dataModelName = classEntities[holder.adapterPosition].baseClassEntity.name
        // Names longer than two characters get 15sp and shorter names get 20sp, e.g. "ALL" has
        // three characters and gets 15sp.
        if (dataModelName.length > 2) {
            holder.classNameView.textSize = 15f
        } else {
            holder.classNameView.textSize = 20f
        }
        // A size set through setItemTextSize overrides both sizes above and also sets the
        // typeface.
        itemTextSize?.let {
            holder.classNameView.textSize = it
            holder.classNameView.typeface = if (itemBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        holder.classNameView.text = dataModelName
        holder.classNameView.isSelected = classEntities[holder.adapterPosition].isChoice
        holder.classNameView.setOnClickListener {
            if (multipleChoiceLiveData != null) { // 使用多选监听
                // Deselecting removes every selected entry whose name equals the clicked text, and
                // also any "All" entry, so entries that share a display name go out together.
                if (classEntities[holder.adapterPosition].isChoice) {
                    val iterator = selectedEntities.iterator()
                    // 移除已经存在的班级, 移除"全部"
                    while (iterator.hasNext()) {
                        val choiceClassViewEntity = iterator.next()
                        if (choiceClassViewEntity.classEntity.baseClassEntity.name == holder.classNameView.text ||
                                choiceClassViewEntity.classEntity.baseClassEntity.configValue == getAllConfigValue()) {
                            classEntities[holder.adapterPosition].isChoice = false
                            iterator.remove()
                        }
                    }
                } else {
                    // 添加的班级为"全部", 清空所有已选项, 移除"全部"，并添加当前点击项到集合中
                    if (classEntities[holder.adapterPosition].baseClassEntity.configValue == getAllConfigValue()) {
                        clearChoices()
                        selectedEntities.clear()
                    } else { // 点击的是其他班级, 移除"全部"
                        // Choosing any other entry drops "All" from the selection and unmarks
                        // index 0, where setData placed it.
                        val iterator = selectedEntities.iterator()
                        while (iterator.hasNext()) {
                            val choiceClassViewEntity = iterator.next()
                            if (choiceClassViewEntity.classEntity.baseClassEntity.configValue == getAllConfigValue()) {
                                classEntities[0].isChoice = false
                                iterator.remove()
                            }
                        }
                    }
                    val choiceClassEntity = ChoiceClassViewEntity(classEntities[holder.adapterPosition])
                    choiceClassEntity.classEntity.isChoice = true
                    selectedEntities.add(choiceClassEntity)
                }
                notifyDataSetChanged() // 更新选中状态
                // Posts the adapter's own list object, so observers hold a reference that later
                // clicks change.
                multipleChoiceLiveData?.value = selectedEntities // 发送通知
            } else if (classEntities.isNotEmpty()) { // 使用单选监听
                // In single-choice mode exactly one entity is flagged after a click.
                clearChoices()
                classEntities[position].isChoice = true
                singleChoiceLiveData?.value = ChoiceClassViewEntity(classEntities[position], true)
            }
            notifyDataSetChanged()
        }
    }

    fun setSingleChoiceLiveData(choiceLiveData: MutableLiveData<ChoiceClassViewEntity>) {
        this.singleChoiceLiveData = choiceLiveData
    }

    /**
     * Marks the entity whose configValue matches, or index 0 when none matches. For example, with
     * values "-1", "7", "8" and grade "8", selectedPosition becomes 2. If several entries match,
     * each one is posted and the last sets selectedPosition. With no entries the grade is only
     * stored.
     */
    fun setGrade(grade: String) {
        selectedGrade = grade
        if (classEntities.isNotEmpty()) {
            var isFound = false
            for ((index, entity) in classEntities.withIndex()) {
                entity.isChoice = false
                if (entity.baseClassEntity.configValue == selectedGrade) {
                    selectedPosition = index
                    entity.isChoice = true
                    singleChoiceLiveData?.value = ChoiceClassViewEntity(classEntities[selectedPosition])
                    isFound = true
                }
            }
            if (!isFound) {
                selectedPosition = 0
                classEntities[0].isChoice = true
                singleChoiceLiveData?.value = ChoiceClassViewEntity(classEntities[0])
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first entry whose configValue is "10", otherwise the first entry (which is "All"
     * when it was added), or null when the list is empty.
     */
    fun getTenthGradeOrFirst(): ClassEntity? {
        var result: ClassEntity? = null
        for (entity in classEntities) {
            if (entity.baseClassEntity.configValue == "10") {
                result = entity
                Logger.info(logTag) { "getTenthGradeOrFirst()->successfully get 10th grade form config, classEntity=$result" }
                break
            }
        }
        if (result == null && classEntities.isNotEmpty()) {
            result = classEntities[0]
            Logger.info(logTag) { "getTenthGradeOrFirst()->failed to get 10th grade form config, attempt to get first classEntity in list, classEntity=$result" }
        }
        return result
    }

    /**
     * 禁用选择
     */
    fun disableChoice() {
        // Besides clearing the marks, this stops later setData calls from picking a default grade.
        choiceDisabled = true
        for (entity in classEntities) {
            entity.isChoice = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassNameViewHolder {
        // The field keeps only the most recently created holder.
        viewHolder = ClassNameViewHolder(LayoutInflater.from(context).inflate(R.layout.person_info_item, parent, false))
        return viewHolder as ClassNameViewHolder
    }

    inner class ClassNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ResourceType")
        internal var classNameView: TextView = itemView.findViewById(R.id.person_info_item_class)
    }

    companion object {
        val GRADE_LIST_TYPE = "GRADE_LIST"
        private val ALL_CONFIG_VALUE = "-1"
        val ALL_NAME = "ALL"

        /**
         * ALL_CONFIG_VALUE is private, so code outside the companion reads it through this method.
         */
        fun getAllConfigValue(): String {
            return ALL_CONFIG_VALUE
        }
    }
}
