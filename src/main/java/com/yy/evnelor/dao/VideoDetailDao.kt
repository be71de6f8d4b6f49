package com.yy.evnelor.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import app.video.VideoDetailEntity

/**
 * @Description:视频本地记录
 */
@Dao
interface VideoDetailDao {

    /**
     * 插入一条记录
     * @param entity 视频类
     */
    @Insert
    suspend fun insert(entity: VideoDetailEntity)

    /**
     * 插入多条记录
     * @param entity 视频类
     */
    @Insert
    suspend fun insertAll(entity: Array<VideoDetailEntity>)

    /**
     * 删除一条记录
     * @param entity 要删除的记录
     */
    @Delete
    suspend fun delete(entity: VideoDetailEntity)

    /**
     * 获取所有视频本地记录
     *
     * @return 返回查询到的list
     */
    @Query("select * from video_detail")
    suspend fun getAll(): MutableList<VideoDetailEntity>

    /**
     * 通过视频ID查询视频本地记录
     *
     * @param videoId 视频ID
     * @return VideoDetailEntity
     */
    @Query("select * from video_detail where videoId == :videoId")
    suspend fun loadById(videoId: String): VideoDetailEntity?

    /**
     * 通过视频ID编辑点赞状态
     *
     * @param videoId 视频ID
     * @param praise Boolean
     */
    @Query("update video_detail set praise = :praise where videoId == :videoId")
    suspend fun updateLike(videoId: String, praise: Boolean)

    /**
     * 通过视频ID编辑取消点赞状态
     *
     * @param videoId 视频ID
     * @param unlike Boolean
     */
    @Query("update video_detail set unlike = :unlike where videoId == :videoId")
    suspend fun updateUnLike(videoId: String, unlike: Boolean)
}
