package com.yy.evnelor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import app.video.VideoSearchEntity

/**
 *@Description:视频搜索历史
 */
@Dao
interface SearchHistoryDao {

    /**
     * 插入一条记录
     * @param entity 视频类
     */
    @Insert
    suspend fun insertHistory(entity: VideoSearchEntity)

    /**
     * 更新一条记录
     *
     * @param id 更新记录id
     * @param historyInput 更新搜索内容
     */
    @Query("update video_search_history set history_input = :historyInput where history_id = :id")
    suspend fun updateHistory(id: Long, historyInput: String)

    /**
     * 按内容精准查询记录
     *
     * @param str 查询条件
     * @return 查询结果
     */
    @Query("select * from video_search_history where history_input like :str order by search_time DESC")
    suspend fun selectHistoryForStr(str: String): MutableList<VideoSearchEntity>

    /**
     * 查询第一条
     *
     * @return 查询结果
     */
    @Query("select * from video_search_history order by search_time ASC limit 1")
    suspend fun getFirstHistory(): VideoSearchEntity?

    /**
     * 查询所有记录
     *
     * @return 查询结果
     */
    @Query("select * from video_search_history order by search_time DESC")
    suspend fun getAllSearchHistory(): MutableList<VideoSearchEntity>
}
