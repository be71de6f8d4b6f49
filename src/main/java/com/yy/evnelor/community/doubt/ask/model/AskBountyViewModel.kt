/*
 * Holds the bounty choice for a question. requestCoinData loads the coin list, the balance and the
 * free times, and turns on free selection when free times remain. selectItem records the chosen
 * item or the free option, and publishes its type (or -1) and the balance left after the cost.
 * getCoinType, getCoinText and hasEnoughCoins then read that state. A free selection overrides any
 * item and reports type 6.
 */
package com.yy.evnelor.community.doubt.ask.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ask.answerer.request.AskBountyRespData
import ask.answerer.request.BountyCoinRequester

class AskBountyViewModel: ViewModel() {
    private val coinDataLiveData = MutableLiveData<AskBountyRespData>()
    private var selectedItem : AskBountyCoinItem? = null
    private var freeSelected: Boolean = false
    private val selectedType = MutableLiveData<Int>(-1)
    private val remainingCoins = MutableLiveData<Int>()

    fun getRemainingCoinsLiveData(): LiveData<Int> = remainingCoins

    fun getCoinDataLiveDataValue(): LiveData<AskBountyRespData> {
        return coinDataLiveData
    }

    fun getSelectedTypeLiveData(): LiveData<Int> = selectedType

    fun getCoinType(): Int? {
        return if (isFree()) {
            6
        } else {
            selectedItem?.type
        }
    }

    //用户货币
    private fun getTotalCoins(): Int? = coinDataLiveData.value?.data?.totalCoins

    fun getCoinText(): String {
        return if (isFree()) {
            "free"
        } else {
            selectedItem?.coin?.toString()?:""
        }
    }

    fun hasEnoughCoins(): Boolean {
        if (isFree()) {
            return true
        }
        val costCoin = selectedItem?.coin ?:0
        // While no balance has loaded, a paid choice is never affordable.
        val coins = getTotalCoins()?:return false
        return (coins - costCoin) >= 0
    }

    fun isFree(): Boolean {
        return freeSelected
    }

    fun hasSelectedItem(): Boolean {
        return getCoinType() != null
    }

    fun requestCoinData(askType: Int) {
        val bountyCoinRequester = BountyCoinRequester()
        bountyCoinRequester.requestBountyCoin({ askBountyCoinData ->
            freeSelected = askBountyCoinData.freeTimes > 0
            coinDataLiveData.value = AskBountyRespData(askBountyCoinData)
        },{ exception ->
            coinDataLiveData.value = AskBountyRespData(null, true, exception)
        }, askType)
    }

    /**
     * When hasSelect is false the selection is cleared, but coinItem's type is still checked
     * below. For example, with a balance of 50 and a paid item costing 20, remaining becomes 30.
     * With free set to true the cost is 0, so remaining is 50.
     */
    fun selectItem(hasSelect: Boolean,coinItem: AskBountyCoinItem , free: Boolean = false) {
        freeSelected = free
        val item = if (hasSelect) {
            coinItem
        } else {
            null
        }
        val costCoin = if (hasSelect && !free) {
            coinItem.coin
        } else {
            0
        }
        selectedItem = if (free) {
            null//免费的不要selectedItem
        } else {
            item
        }
        selectedType.value = item?.type?:-1
        val type = coinItem.type
        // Only types 0 to 6 and 100 update the remaining balance. Other types keep the old value,
        // and a negative result is never published.
        if (type in 0..5 || type == 6 || type == 100) {
            getTotalCoins()?.let {
                val remainingValue = it - costCoin
                if (remainingValue >= 0) {
                    remainingCoins.value = remainingValue
                }
            }
        }
    }

    /**
     * Treats the first list item as the default. For example, a balance of 10 against a first item
     * of 15 gives false. Missing data or an empty list also gives false.
     */
    fun canAffordDefault(): Boolean {
        val coinData = coinDataLiveData.value?.data?:return false
        val defaultCoinItem = coinData.list.getOrNull(0)?:return false
        return (coinData.totalCoins - defaultCoinItem.coin) >= 0
    }

}
