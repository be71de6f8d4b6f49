/*
 * Captures the generic ArrayList<VideoItemInfo> type so Gson can parse videoInfos arrays.
 */
package com.yy.evnelor.search.result.model

import com.google.gson.reflect.TypeToken
import com.solbevio.player.model.VideoItemInfo
import java.util.ArrayList

class VideoInfosTypeToken: TypeToken<ArrayList<VideoItemInfo>>()
