/*
 * Bundles bounty coin data with flags for client and server errors.
 */
package ask.answerer.request

import com.yy.evnelor.community.doubt.ask.model.AskBountyCoinData

data class AskBountyRespData(val data: AskBountyCoinData? = null, var isError: Boolean = false, var  isServerError: Boolean = false)
