/*
 * Holds one shared, nullable history-refresh view model reference for other code.
 */
package app.evnelor.text

import com.yy.evnelor.HistoryShouldRefreshViewModel

object HistoryRefreshHolder {
    var viewModel: HistoryShouldRefreshViewModel? = null
}
