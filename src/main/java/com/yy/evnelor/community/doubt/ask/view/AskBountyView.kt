/*
 * Builds and drives the bounty picker for asking a question, backed by an AskBountyViewModel
 * scoped to the host fragment. loadBounty starts the coin request and observes its result, and
 * each successful result goes to showCoinData. showCoinData shows the free-count and total-coin
 * texts, re-registers observers for remaining coins and the selected type, picks a starting type
 * by answerer, and lays out the coin items in rows. Type 6 marks free bounty and type 7 normal
 * bounty. Every item view also observes the selected type to update its own selected and activated
 * states.
 */
package com.yy.evnelor.community.doubt.ask.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.lang.ext.exhaustive
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.AskBountyCoinData
import com.yy.evnelor.community.doubt.ask.model.AskBountyCoinItem
import com.yy.evnelor.community.doubt.ask.model.AskBountyViewModel
import com.yy.evnelor.model.community.Answerer
import kotlin.math.ceil

class AskBountyView(
        private val fragment: Fragment,
        rootView: View,
        val answerer: Answerer?
) {
    private val rootContainer: LinearLayout = rootView.findViewById(R.id.mAskBountyRootContainer)
    private val freeBountyContainer: LinearLayout = rootView.findViewById(R.id.mAskFreeBountyCntTxtContainer)
    private val freeBountyCntTxt: TextView = rootView.findViewById(R.id.mAskFreeBountyCntTxt)
    private val totalCoinTxt: TextView = rootView.findViewById(R.id.mAskBountyTotalCoinTxt)            //总剩余

    private val itemContainer: LinearLayout = rootView.findViewById(R.id.mAskBountyItemContainer)

    private val payCoinTip: TextView = rootView.findViewById(R.id.mTvPayCoinTip)

    /**
     * Scoped to the fragment, so any other code using fragment.viewModels() for this class on the
     * same fragment shares this instance and its LiveData.
     */
    private val viewModel: AskBountyViewModel by fragment.viewModels()

    fun requestBountyData() {
        // A null answerer requests with type 0.
        viewModel.requestCoinData(answerer?.type ?: 0)
    }

    /**
     * Each call adds another observer tied to the fragment's view lifecycle, so both callbacks
     * fire on every later emission; onSucc runs before the panel is drawn.
     */
    fun loadBounty(onSucc: () -> Unit, onError: (Boolean) -> Unit) {
        requestBountyData()
        viewModel.getCoinDataLiveDataValue().observe(fragment.viewLifecycleOwner, Observer {
            if (it.isError) {
                onError(it.isServerError)
            } else {
                onSucc()
                it.data?.let(::showCoinData)
            }
        })
    }

    private fun showCoinData(data: AskBountyCoinData) {
        // Observers for the selected type are all owned by the fragment, including those added per
        // item in bindItemView, so this clears the previous render's observers before new ones are
        // added.
        viewModel.getSelectedTypeLiveData().removeObservers(fragment)      //移除之前的类型监听
        if (rootContainer.visibility != View.VISIBLE) {
            rootContainer.setVisibility(View.VISIBLE)
        }

        // The free row appears only for Answerer.User with at least one free time; teachers and a
        // null answerer always hide it.
        if (data.freeTimes > 0 && answerer == Answerer.User) {
            if (freeBountyContainer.visibility != View.VISIBLE) {
                freeBountyContainer.setVisibility(View.VISIBLE)
            }
        } else {
            freeBountyContainer.setVisibility(View.GONE)
        }


        freeBountyCntTxt.setText(freeBountyCntTxt.resources.getString(R.string.ask_bounty_free, data.freeTimes))


        totalCoinTxt.setText(data.totalCoins.toString())
        // Removing first keeps repeated results from stacking observers that all write the same
        // text.
        viewModel.getRemainingCoinsLiveData().removeObservers(fragment)
        viewModel.getRemainingCoinsLiveData().observe(fragment, Observer { totalCoinTxt.setText(it.toString()) })

        viewModel.getSelectedTypeLiveData().observe(fragment, Observer {
            when(it) {
                6 -> {      //免费赏金
                    freeBountyCntTxt.setSelected(true)
                    totalCoinTxt.setSelected(false)
                }
                7 -> {      //普通赏金
                    freeBountyCntTxt.setSelected(false)
                    totalCoinTxt.setSelected(true)
                    // Auto-selects the first item only if the coins cover it, e.g. totalCoins 5
                    // and a first item of 10 coins leaves nothing selected.
                    data.list.getOrNull(0)?.let { coinItem ->
                        if (data.totalCoins >= coinItem.coin) {      //有足够的值
                            viewModel.selectItem(true, coinItem, false)
                        }
                    }
                }
            }
        })

        //控制选择
        answerer.dispatchByAnswerer({
            // Teachers always use the paid type 7. Other answerers use free type 6 only while
            // viewModel.isFree() holds.
            payCoinTip.setText(fragment.getString(R.string.ask_teacher_bounty_title))
            viewModel.selectItem(true, AskBountyCoinItem(7, 0), false)
        },{
            // A null answerer also lands here and gets the free or normal start depending on
            // isFree(); the selected-type observer above is already registered, so it reacts to
            // this choice.
            payCoinTip.setText(fragment.getString(R.string.ask_bounty_title))
            if (viewModel.isFree()) {
                viewModel.selectItem(true, AskBountyCoinItem(6, 0), true)
            } else {
                viewModel.selectItem(true, AskBountyCoinItem(7, 0), false)
            }
        })

        // Only the type-6 selection passes true as the third argument; both texts select a
        // placeholder item with 0 coins.
        freeBountyCntTxt.setOnClickListener {
            viewModel.selectItem(true, AskBountyCoinItem(6, 0), true)
        }
        totalCoinTxt.setOnClickListener {
            viewModel.selectItem(true, AskBountyCoinItem(7, 0), false)
        }

        //列表
        renderItems(itemContainer, data.list)
    }

    /**
     * Worked example with 5 per row: 12 items give rowCount ceil(2.4)=3 and a last row of 12%5=2;
     * 10 items give 2 rows and, since the remainder is 0, a full last row of 5. An empty list
     * gives no rows.
     */
    private fun renderItems(layout: LinearLayout, list: List<AskBountyCoinItem>, itemCountPerRow: Int = 5) {
        layout.removeAllViews()
        layout.orientation = LinearLayout.VERTICAL

        val itemCount = list.size
        val rowCount = ceil((itemCount.toFloat() / itemCountPerRow)).toInt()
        var lastRowItemCount = itemCount % itemCountPerRow
        lastRowItemCount = if (lastRowItemCount == 0) itemCountPerRow else lastRowItemCount

        val context = layout.context

        for (rowIndex in (0 until rowCount)) {
            val rowLayout = LinearLayout(context)
            rowLayout.orientation = LinearLayout.HORIZONTAL

            var colCount = if (rowIndex == rowCount - 1) lastRowItemCount else itemCountPerRow

            for (colIndex in (0 until colCount)) {
                // Items are read row-major, so row 1 column 2 is list[7].
                val item = list[rowIndex * itemCountPerRow + colIndex]

                // A 10dp spacer sits between neighbouring items, and teachers also get one before
                // the first item of each row.
                if (colIndex != 0) {
                    addSpacer(rowLayout, context, 10.dpToPx())
                }

                if (colIndex == 0) {
                    if (answerer == Answerer.Teacher) {
                        addSpacer(rowLayout, context, 10.dpToPx())
                    }
                }

                val view = LayoutInflater.from(layout.context).inflate(R.layout.ask_bounty_item_layout, null)
                // Zero width with weight 1 splits the row evenly, so a short last row spreads its
                // fewer items wider.
                rowLayout.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                bindItemView(view, item)
            }

            // Rows after the first get a 10dp gap above them.
            val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (rowIndex != 0) {
                    topMargin = 10.dpToPx()
                }
            }

            // Runs once per row but always sets the same zero width on the container.
            if (answerer == Answerer.Teacher) {
                val lp = layout.getLayoutParams()
                lp.width = 0
                layout.setLayoutParams(lp)
            }

            layout.addView(rowLayout, rowParams)

        }
    }

    private fun bindItemView(view: View, item: AskBountyCoinItem) {
        val coinImg = view.findViewById<ImageView>(R.id.mAskBountyItemCoinImg)
        val coinCntTxt = view.findViewById<TextView>(R.id.mAskBountyItemCoinCntTxt)
        coinCntTxt.setText(item.coin.toString())

        view.setOnClickListener {
            // Taps are ignored while type 6 is selected or when canAffordDefault() is false;
            // otherwise the tap toggles this item based on its current selected state.
            if (viewModel.getCoinType() != 6 && viewModel.canAffordDefault()) {  //不在免费赏金模式下
                val select = !view.isSelected
                viewModel.selectItem(select, item)
            }
        }

        // One observer per item, all owned by the fragment; the next showCoinData removes them.
        viewModel.getSelectedTypeLiveData().observe(fragment, Observer {
            val isSelected = it == item.type
            view.isSelected = isSelected

            //免费赏金模式下
            view.isActivated = isSelected || !viewModel.isFree()
            // Equivalent to isSelected || !isFree(), matching the view's own state.
            coinImg.isActivated = !(!isSelected && viewModel.isFree())
            coinCntTxt.isSelected = isSelected

            // Unaffordable defaults deactivate everything, overriding the states set above.
            if (!viewModel.canAffordDefault()) {
                view.isActivated = false
                coinImg.isActivated = false
                coinCntTxt.isActivated = false
            }
        })
    }

    /**
     * A null context adds nothing; spacers are 1dp tall and only set horizontal spacing.
     */
    private fun addSpacer(layout: LinearLayout, context: Context?, width: Int) {
        context?.also {
            val spacer = View(it)
            layout.addView(spacer, LinearLayout.LayoutParams(width, dpToPx(1)))
        }
    }

    // 老师走第一个回调，其余回答者走第二个回调
    private fun Answerer?.dispatchByAnswerer(onTeacher: (() -> Unit)?, onOther: (() -> Unit)?) {
        // A null answerer falls to else and runs onOther, and a null callback means nothing runs.
        when (this) {
            Answerer.Teacher -> onTeacher?.invoke()
            Answerer.User -> onOther?.invoke()
            else -> onOther?.invoke()
        }.exhaustive
    }
}
