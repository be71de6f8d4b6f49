/*
 * Loads the user's own posts page by page from MyPostRepository and publishes them through
 * renderLiveData. When needInit is true, the load starts from an empty cursor and replaces the
 * kept posts. Otherwise, new posts are added to the kept posts. Each success moves the cursor
 * forward and rebuilds the whole render list: a total-count header, then one item per kept post.
 * The same MyPostRenderInfo instance is changed and posted again each time.
 */
package mypost.state

import androidx.lifecycle.MutableLiveData

import com.yy.evnelor.community.friends.list.model.FriendsPostBean
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.community.friends.my.model.MyPostRepository

import app.friends.mypost.MyPostItem
import app.friends.mypost.PostTotalCountItem

/**
 * 该类作为 "我的动态" 页面的业务模型
 */
class MyPostViewModel {

    val renderLiveData = MutableLiveData<MyPostRenderInfo>()

    private val repository = MyPostRepository()

    /**
     * An empty string asks for the first page; each successful response replaces it.
     */
    private var cursor = ""

    private val posts = mutableListOf<Post>()

    /**
     * 加载想要的列表
     *
     * @param needInit 是否需要重新加载，如果为 false，代表加载更多
     */
    fun loadPosts(needInit: Boolean) {
        repository.loadPosts(
            cursor = if (needInit) "" else cursor,
            cb = object : MyPostRepository.ListCallback {
                override fun onError() {
                    // An error keeps the current list and only sets isError.
                    val renderInfo = renderLiveData.value ?: MyPostRenderInfo()
                    renderInfo.isError = true
                    renderLiveData.value = renderInfo
                }

                override fun onGet(bean: FriendsPostBean?) {
                    // A null bean changes nothing and posts nothing.
                    if (bean != null) {
                        if (needInit) {
                            posts.clear()
                        }
                        posts.addAll(bean.posts)
                        this@MyPostViewModel.cursor = bean.cursor
                        buildRenderInfo(bean.hasNext, bean.total, needInit)
                    }
                }
            }
        )
    }

    private fun buildRenderInfo(
        hasNext: Boolean,
        total: Int,
        updateTotal: Boolean
    ) {
        val renderInfo = renderLiveData.value ?: MyPostRenderInfo()
        renderInfo.isError = false
        renderInfo.hasNext = hasNext
        // Only a fresh load sets the total; loading more keeps the earlier count.
        if (updateTotal) {
            renderInfo.total = total
        }
        val list = renderInfo.renderList
        list.clear()
        list.add(PostTotalCountItem(renderInfo.total))
        posts.forEach {
            list.add(MyPostItem(it))
        }
        renderLiveData.value = renderInfo
    }
}
