/*
 * Binds one school search row. The row shows the school name and its cluster and block, and a tap
 * hands that school to the hosting fragment's SchoolInfoViewModel.
 */
package com.yy.evnelor.invite.school

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import f.o.f.school.search.SchoolSearchItem

class SchoolListVh(parent: ViewGroup): FooterHolder<SchoolSearchItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.school_list_item_layout, parent, false)
) {
    private val schoolNameView: TextView = rootView.findViewById(R.id.schoolListItem)
    private val schoolSecondNameView: TextView = rootView.findViewById(R.id.schoolListSecondName)

    override fun bind(item: SchoolSearchItem) {
        schoolNameView.text = item.data.name
        // For example, cluster A and block 3 show as (A,3).
        schoolSecondNameView.text = "(${item.data.cluster},${item.data.block})"
        rootView.setOnClickListener {
            // fragment is nullable, and when it is null a tap does nothing.
            fragment?.run {
                // 点击学校条目时，把选中的学校交给所在 Fragment 的 ViewModel
                val viewModel by viewModels<SchoolInfoViewModel>()
                // The lazy delegate resolves here from the fragment's ViewModelStore, so it
                // reaches the same instance as any other viewModels<SchoolInfoViewModel>() call in
                // that fragment.
                viewModel.selectSchool(item.data)
            }
        }
    }

}
