// Stand-in for the app's backend: the community posts endpoints (feed, publishing, detail, replies, likes, deletions).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import evnelor.config.ApiPaths;

/**
 * Posts are the rows of table "posts" (id, uid, content, url, width, height, createTime, views), replies the rows of
 * "post_replies" (id, postId, parentId: 0 for a reply to the post, else the reply whose thread it joins, toUid, uid,
 * content, url, width, height, createTime). Likes are kept in "post_likes" (uid, postId) and "reply_likes" (uid,
 * replyId). A post or a reply needs text or a picture; only its author deletes it.
 */
final class PostEndpoints {
    private PostEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_POSTS_LIST, PostEndpoints::postsList);
        server.route(ApiPaths.MY_POSTS, PostEndpoints::myPosts);
        server.route(ApiPaths.GET_PUBLISH_CONENT, PostEndpoints::publish);
        server.route(ApiPaths.GET_PRAISE_POST, PostEndpoints::praisePost);
        server.route(ApiPaths.SOME_POST_DETAILS, PostEndpoints::postDetails);
        server.route(ApiPaths.DELETE_POST, PostEndpoints::deletePost);
        server.route(ApiPaths.REPORT_VIEW_EVENT, PostEndpoints::reportView);
        server.route(ApiPaths.REPLY_LIST, PostEndpoints::replyList);
        server.route(ApiPaths.GET_REPLY_POST, PostEndpoints::replyPost);
        server.route(ApiPaths.GET_SOME_REPLY_DETAILS, PostEndpoints::replyDetails);
        server.route(ApiPaths.GET_REPLY_CHILDREN, PostEndpoints::replyChildren);
        server.route(ApiPaths.PRAISE_REPLY, PostEndpoints::praiseReply);
        server.route(ApiPaths.DELETE_REPLY, PostEndpoints::deleteReply);
    }

    /** All posts, newest first, paged by cursor. */
    static Reply postsList(Call call, Store store) {
        return Reply.ok(page(call, store, CommunityEndpoints.newest(store.select("posts", p -> true))));
    }

    /** The caller's own posts, newest first. */
    static Reply myPosts(Call call, Store store) {
        long uid = LoginEndpoints.uid(call, store);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        return Reply.ok(page(call, store, CommunityEndpoints.newest(store.select("posts", p -> Call.optLong(p, "uid", 0) == uid))));
    }

    /** Stores a post with its text and/or picture; an empty one is refused. */
    static Reply publish(Call call, Store store) {
        long uid = LoginEndpoints.uid(call, store);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        String content = call.optString("content", "").trim();
        String url = call.optString("picUrl", "");
        if (content.isEmpty() && url.isEmpty()) {
            return Reply.fail(1015, "Write something or add a picture");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", store.newId());
        p.addProperty("uid", uid);
        p.addProperty("content", content);
        p.addProperty("url", url);
        p.addProperty("width", call.optInt("picWidth", 0));
        p.addProperty("height", call.optInt("picHeight", 0));
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("views", 0);
        store.insert("posts", p);
        JsonObject result = new JsonObject();
        result.addProperty("postId", p.get("id").getAsLong());
        return Reply.ok(result);
    }

    /** operateType 1 likes the post, 2 takes the like back. */
    static Reply praisePost(Call call, Store store) {
        long postId = call.optLong("postId", 0);
        if (store.findBy("posts", "id", postId) == null) {
            return Reply.fail(1201, "This post has been deleted");
        }
        return like(call, store, "post_likes", "postId", postId);
    }

    static Reply postDetails(Call call, Store store) {
        JsonObject p = store.findBy("posts", "id", call.optLong("postId", 0));
        if (p == null) {
            return Reply.fail(1201, "This post has been deleted");
        }
        return Reply.ok(post(store, p, LoginEndpoints.uid(call, store)));
    }

    /** The author deletes a post with its replies and likes. */
    static Reply deletePost(Call call, Store store) {
        long id = call.optLong("postId", 0);
        JsonObject p = store.findBy("posts", "id", id);
        if (p == null || Call.optLong(p, "uid", 0) != LoginEndpoints.uid(call, store)) {
            return Reply.fail(1, "You can only delete your own post");
        }
        store.remove("posts", o -> Call.optLong(o, "id", 0) == id);
        for (JsonObject r : store.select("post_replies", o -> Call.optLong(o, "postId", 0) == id)) {
            removeReply(store, r.get("id").getAsLong());
        }
        store.remove("post_likes", o -> Call.optLong(o, "postId", 0) == id);
        return Reply.of(0, "The post has been deleted", null);
    }

    /** A view of a post (type 2) counts once each time its page is shown. */
    static Reply reportView(Call call, Store store) {
        if (call.optInt("type", 0) != 2) {
            return Reply.fail(1, "unknown view type");
        }
        synchronized (store) {
            JsonObject p = store.findBy("posts", "id", call.optLong("sourceId", 0));
            if (p == null) {
                return Reply.fail(1201, "This post has been deleted");
            }
            p.addProperty("views", Call.optLong(p, "views", 0) + 1);
            return Reply.ok();
        }
    }

    /** The replies to a post, newest first, each with the number of replies in its thread. */
    static Reply replyList(Call call, Store store) {
        long postId = call.optLong("postId", 0);
        if (store.findBy("posts", "id", postId) == null) {
            return Reply.fail(1201, "This post has been deleted");
        }
        long caller = LoginEndpoints.uid(call, store);
        List<JsonObject> rows = CommunityEndpoints.newest(store.select("post_replies",
                r -> Call.optLong(r, "postId", 0) == postId && Call.optLong(r, "parentId", 0) == 0));
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : slice(call, rows, result)) {
            JsonObject o = reply(store, r, caller, "reply");
            o.addProperty("commentCount", childrenOf(store, r.get("id").getAsLong()).size());
            o.addProperty("belongPostId", postId);
            list.add(o);
        }
        result.add("list", list);
        result.addProperty("total", rows.size());
        return Reply.ok(result);
    }

    /**
     * Stores a reply: type 0 answers the post (belongPostId), type 1 joins the thread of belongReplyId, addressed to
     * toUserId. Text or a picture is needed.
     */
    static Reply replyPost(Call call, Store store) {
        long uid = LoginEndpoints.uid(call, store);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        String content = call.optString("replyDesc", "").trim();
        String url = call.optString("replyUrl", "");
        if (content.isEmpty() && url.isEmpty()) {
            return Reply.fail(1015, "The reply is empty");
        }
        long parentId = call.optInt("type", 0) == 1 ? call.optLong("belongReplyId", 0) : 0;
        long postId = call.optLong("belongPostId", 0);
        if (parentId > 0) {
            JsonObject parent = store.findBy("post_replies", "id", parentId);
            if (parent == null) {
                return Reply.fail(1202, "This reply has been deleted");
            }
            postId = Call.optLong(parent, "postId", 0);
        }
        if (store.findBy("posts", "id", postId) == null) {
            return Reply.fail(1201, "This post has been deleted");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("postId", postId);
        r.addProperty("parentId", parentId);
        r.addProperty("toUid", call.optLong("toUserId", 0));
        r.addProperty("uid", uid);
        r.addProperty("content", content);
        r.addProperty("url", url);
        r.addProperty("width", call.optInt("replyImageWidth", 0));
        r.addProperty("height", call.optInt("replyImageHeight", 0));
        r.addProperty("createTime", System.currentTimeMillis());
        store.insert("post_replies", r);
        JsonObject result = new JsonObject();
        result.addProperty("replyId", r.get("id").getAsLong());
        return Reply.ok(result);
    }

    /** One reply to a post, the head of its thread. */
    static Reply replyDetails(Call call, Store store) {
        JsonObject r = store.findBy("post_replies", "id", call.optLong("replyId", 0));
        if (r == null) {
            return Reply.fail(1202, "This reply has been deleted");
        }
        JsonObject o = reply(store, r, LoginEndpoints.uid(call, store), "reply");
        long postId = Call.optLong(r, "postId", 0);
        o.addProperty("belongPostId", postId);
        o.addProperty("postUid", Call.optLong(store.findBy("posts", "id", postId), "uid", 0));
        return Reply.ok(o);
    }

    /** The replies in a reply's thread, oldest first. */
    static Reply replyChildren(Call call, Store store) {
        long replyId = call.optLong("replyId", 0);
        if (store.findBy("post_replies", "id", replyId) == null) {
            return Reply.fail(1202, "This reply has been deleted");
        }
        long caller = LoginEndpoints.uid(call, store);
        List<JsonObject> rows = childrenOf(store, replyId);
        rows.sort(Comparator.comparingLong(r -> Call.optLong(r, "createTime", 0)));
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : slice(call, rows, result)) {
            JsonObject o = reply(store, r, caller, "comment");
            o.addProperty("id", r.get("id").getAsLong());
            o.addProperty("uid", Call.optLong(r, "uid", 0));
            long to = Call.optLong(r, "toUid", 0);
            o.addProperty("toUid", to);
            o.addProperty("toNickName", Call.optString(CommunityEndpoints.user(store, to), "nickName", ""));
            list.add(o);
        }
        result.add("list", list);
        return Reply.ok(result);
    }

    /** operateType 1 likes the reply, 2 takes the like back. */
    static Reply praiseReply(Call call, Store store) {
        long replyId = call.optLong("replyId", 0);
        if (store.findBy("post_replies", "id", replyId) == null) {
            return Reply.fail(1202, "This reply has been deleted");
        }
        return like(call, store, "reply_likes", "replyId", replyId);
    }

    /** The author deletes a reply (replyType 1, with its thread) or a reply in a thread (replyType 2). */
    static Reply deleteReply(Call call, Store store) {
        long id = call.optLong("replyId", 0);
        JsonObject r = store.findBy("post_replies", "id", id);
        if (r == null || Call.optLong(r, "uid", 0) != LoginEndpoints.uid(call, store)) {
            return Reply.fail(1, "You can only delete your own reply");
        }
        removeReply(store, id);
        return Reply.of(0, "The reply has been deleted", null);
    }

    /** A post in the form the app reads (Post). */
    static JsonObject post(Store store, JsonObject p, long caller) {
        long id = p.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("postId", id);
        o.addProperty("postDesc", Call.optString(p, "content", ""));
        o.addProperty("postUrl", Call.optString(p, "url", ""));
        o.addProperty("postImgWidth", Call.optLong(p, "width", 0));
        o.addProperty("postImgHeight", Call.optLong(p, "height", 0));
        o.addProperty("createTime", Call.optLong(p, "createTime", 0));
        JsonObject user = CommunityEndpoints.user(store, Call.optLong(p, "uid", 0));
        o.add("postUser", user);
        o.addProperty("praiseCount", store.select("post_likes", l -> Call.optLong(l, "postId", 0) == id).size());
        o.addProperty("liked", liked(store, "post_likes", "postId", id, caller));
        o.addProperty("replyCount", store.select("post_replies", r -> Call.optLong(r, "postId", 0) == id).size());
        o.addProperty("viewCount", Call.optLong(p, "views", 0));
        o.addProperty("topping", false);
        o.addProperty("officeAccount", Call.optLong(user, "type", 0) == 1);
        return o;
    }

    /** The fields a reply (DiscussBean, PostCommentBean) and a reply in a thread (MoreReply, prefix "comment") share. */
    static JsonObject reply(Store store, JsonObject r, long caller, String prefix) {
        long id = r.get("id").getAsLong();
        JsonObject user = CommunityEndpoints.user(store, Call.optLong(r, "uid", 0));
        JsonObject o = new JsonObject();
        o.addProperty("replyId", id);
        o.addProperty("replyUId", Call.optLong(r, "uid", 0));
        o.addProperty(prefix + "Desc", Call.optString(r, "content", ""));
        o.addProperty(prefix + "Url", Call.optString(r, "url", ""));
        o.addProperty(prefix + "ImgWidth", Call.optLong(r, "width", 0));
        o.addProperty(prefix + "ImgHeight", Call.optLong(r, "height", 0));
        o.addProperty("createTime", Call.optLong(r, "createTime", 0));
        o.addProperty("avatarUrl", Call.optString(user, "avatarUrl", ""));
        o.addProperty("nickName", Call.optString(user, "nickName", ""));
        o.addProperty("type", Call.optLong(user, "type", 0));
        o.addProperty("like", store.select("reply_likes", l -> Call.optLong(l, "replyId", 0) == id).size());
        o.addProperty("liked", liked(store, "reply_likes", "replyId", id, caller));
        return o;
    }

    static JsonObject page(Call call, Store store, List<JsonObject> rows) {
        long caller = LoginEndpoints.uid(call, store);
        JsonObject result = new JsonObject();
        JsonArray posts = new JsonArray();
        for (JsonObject p : slice(call, rows, result)) {
            posts.add(post(store, p, caller));
        }
        result.add("posts", posts);
        result.addProperty("total", rows.size());
        return result;
    }

    /** The page of rows that starts at the cursor; sets the next page's cursor and hasNext in result. */
    static List<JsonObject> slice(Call call, List<JsonObject> rows, JsonObject result) {
        int from = Math.min(CommunityEndpoints.offset(call), rows.size());
        int next = Math.min(rows.size(), from + call.optInt("limit", CommunityEndpoints.PAGE));
        result.addProperty("cursor", String.valueOf(next));
        result.addProperty("hasNext", next < rows.size());
        return rows.subList(from, next);
    }

    static Reply like(Call call, Store store, String table, String field, long id) {
        long uid = LoginEndpoints.uid(call, store);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        synchronized (store) {
            store.remove(table, l -> Call.optLong(l, "uid", 0) == uid && Call.optLong(l, field, 0) == id);
            if (call.optInt("operateType", 0) == 1) {
                JsonObject l = new JsonObject();
                l.addProperty("uid", uid);
                l.addProperty(field, id);
                store.insert(table, l);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", store.select(table, l -> Call.optLong(l, field, 0) == id).size());
        return Reply.ok(result);
    }

    static boolean liked(Store store, String table, String field, long id, long caller) {
        return store.first(table, l -> Call.optLong(l, "uid", 0) == caller && Call.optLong(l, field, 0) == id) != null;
    }

    static List<JsonObject> childrenOf(Store store, long replyId) {
        return new ArrayList<>(store.select("post_replies", r -> Call.optLong(r, "parentId", 0) == replyId));
    }

    static void removeReply(Store store, long id) {
        store.remove("post_replies", o -> Call.optLong(o, "id", 0) == id || Call.optLong(o, "parentId", 0) == id);
        store.remove("reply_likes", o -> Call.optLong(o, "replyId", 0) == id);
    }
}
