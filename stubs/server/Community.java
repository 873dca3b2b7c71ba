/*
 * Part of the stand-in for the app's own server (see Server): the community tab's details and
 * what its users write. A video, a diary book with its entries (table diaryEntries) and a question
 * as their detail screens read them; comments (commentType 9 video, 7 diary book, 5 diary entry,
 * 8 question, 11 a reply to the comment commentId) and their lists; a user's diary entries;
 * publishing a video (upload credentials, the VOD upload stand-in's upload or a video sent
 * straight to VOD, its play address, the save), a diary book from an order, a diary entry, a
 * question, an article; pictures (and a video's cover) uploaded for them. What is saved is
 * published at once (auditState 1) and so shows in the feeds (Home).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static server.Home.actor;
import static server.Home.row;
import static server.Server.array;
import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.num;
import static server.State.str;

class Community {

    static void register() {
        route("smallVideo/queryOneByPkAndUserId", Community::video);
        route("diaryBook/queryOneForDiaryBook", Community::diaryBook);
        route("diary/queryOneByPkAndUserId", Community::diaryEntry);
        route("diary/list4Page", Community::diaryEntries);
        route("question/queryOneByPk", Community::question);
        route("comment/save", Community::commentSave);
        route("comment/list4Page", Community::comments);
        route("uploadImgs/uploadImg", Community::uploadImages);
        route("uploadImgs/upload", Community::uploadFile);
        route("uploadVideo/uploadStreamToVOD", Community::uploadStream);
        route("uploadVideo/getUploadVideoAuth", Community::uploadAuth);
        route("uploadVideo/upload", Community::uploadVideo);
        route("uploadVideo/getPlayInfoFromVOD", Community::playInfo);
        route("smallVideo/save", Community::videoSave);
        route("diaryBook/list4PageForChooseDiaryBook", Community::ownDiaryBooks);
        route("order/listByCustIdForDiaryBook", Community::ordersForDiaryBook);
        route("diaryBook/save", Community::diaryBookSave);
        route("diary/save", Community::diarySave);
        route("question/saveOrEditOnApp", Community::questionSave);
        route("article/save", Community::articleSave);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- details

    /** One video (ShowVideoDetailBean) as the viewer sees it; each look counts as a read. */
    private static JsonObject video(Server.Req r) {
        JsonObject v = r.state.find("videos", r.p("id"));
        if (v == null) {
            return fail(0, "视频不存在");
        }
        v.addProperty("readNum", num(v, "readNum") + 1);
        return ok(row(r, "videos", v, 7));
    }

    /** The doctor's name, product and category of a diary book, as the diary screens show them. */
    private static void bookInfo(Server.Req r, JsonObject book, JsonObject o) {
        JsonObject doctor = r.state.find("doctors", str(book, "servicePersonalId"));
        o.addProperty("personalName", str(doctor, "name"));
        JsonObject product = r.state.find("products", str(book, "productId"));
        o.addProperty("detailName", str(product, "channelName"));
        o.addProperty("tagName", str(book, "tagName"));
    }

    /** An entry of a diary book (DiaryBookDetailsBean.DiaryListBean). */
    private static JsonObject entry(Server.Req r, JsonObject e) {
        JsonObject o = e.deepCopy();
        JsonObject book = r.state.find("diaries", str(e, "diaryBookId"));
        JsonObject author = r.state.find("customers", str(e, "author"));
        o.addProperty("diaryBookName", str(book, "title"));
        o.addProperty("authorName", str(author, "nickName"));
        o.addProperty("authorIcon", str(author, "icon"));
        o.addProperty("isThumbsUp", r.state.has(r.state.likes, r.viewer(), 5, str(e, "id")) ? 1 : 0);
        o.addProperty("commentNum", commentCount(r, "5", str(e, "id")));
        return o;
    }

    private static List<JsonObject> entriesOf(Server.Req r, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.state.list("diaryEntries")) {
            if (str(e, field).equals(value)) {
                out.add(entry(r, e));
            }
        }
        return out;
    }

    /** A diary book (DiaryBookDetailsBean) with its entries, oldest first. */
    private static JsonObject diaryBook(Server.Req r) {
        JsonObject book = r.state.find("diaries", r.p("id"));
        if (book == null) {
            return fail(0, "日记本不存在");
        }
        book.addProperty("readNum", num(book, "readNum") + 1);
        JsonObject o = row(r, "diaries", book, 7);
        bookInfo(r, book, o);
        o.addProperty("prePhoto", str(book, "prePhoto").isEmpty() ? str(book, "preFirstPhoto") : str(book, "prePhoto"));
        o.addProperty("afterPhoto", str(book, "afterFirstPhoto"));
        o.addProperty("diaryContent", str(book, "content"));
        o.addProperty("updateTime", str(book, "createDate"));
        o.add("diaryList", array(entriesOf(r, "diaryBookId", str(book, "id"))));
        return ok(o);
    }

    /** One diary entry with its book's author, product and organisation (HeadDiaryDetailsBean). */
    private static JsonObject diaryEntry(Server.Req r) {
        JsonObject e = r.state.find("diaryEntries", r.p("id"));
        if (e == null) {
            return fail(0, "日记不存在");
        }
        JsonObject book = r.state.find("diaries", str(e, "diaryBookId"));
        JsonObject o = row(r, "diaries", book, 7);
        bookInfo(r, book, o);
        o.addProperty("content", str(e, "content"));
        o.addProperty("createDate", str(e, "createDate"));
        return ok(o);
    }

    /** The diary entries of an author, newest first. */
    private static JsonObject diaryEntries(Server.Req r) {
        List<JsonObject> out = entriesOf(r, "author", r.p("author"));
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    /** One question (AskAnswerDetailsBean). */
    private static JsonObject question(Server.Req r) {
        JsonObject q = r.state.find("questions", r.p("id"));
        if (q == null) {
            return fail(0, "问答不存在");
        }
        q.addProperty("readNum", num(q, "readNum") + 1);
        return ok(row(r, "questions", q, 7));
    }

    // ---------------------------------------------------------------- comments

    static int commentCount(Server.Req r, String type, String id) {
        int n = 0;
        for (JsonObject c : r.state.list("comments")) {
            if (str(c, "recordType").equals(type) && str(c, "recordId").equals(id)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A comment on a record (contentId, commentType) or, with commentType 11, a reply to the comment
     * commentId. Empty text is refused.
     */
    private static JsonObject commentSave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (!r.has("content")) {
            return fail(0, "请输入评论内容");
        }
        String type = r.p("commentType");
        JsonObject c = new JsonObject();
        if (type.equals("11")) {
            JsonObject parent = r.state.find("comments", r.p("commentId"));
            if (parent == null) {
                return fail(0, "评论不存在");
            }
            c.addProperty("commentId", num(parent, "id"));
        } else {
            String table = type.equals("9") ? "videos" : type.equals("7") ? "diaries" : type.equals("5") ? "diaryEntries"
                    : type.equals("8") ? "questions" : null;
            if (table == null || r.state.find(table, r.p("contentId")) == null) {
                return fail(0, "内容不存在");
            }
        }
        c.addProperty("recordType", Integer.parseInt(type));
        c.addProperty("recordId", r.i("contentId", 0));
        c.addProperty("custId", num(user, "id"));
        c.addProperty("content", r.p("content"));
        c.addProperty("createDate", now());
        c.addProperty("fabulousNum", 0);
        r.state.insert("comments", c);
        return ok("评论成功", null);
    }

    /** The comments on a record, newest first, each with its replies (CommentBean). */
    private static JsonObject comments(Server.Req r) {
        List<JsonObject> all = r.state.list("comments");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all) {
            if (!str(c, "recordType").equals(r.p("commentType")) || !str(c, "recordId").equals(r.p("contentId"))) {
                continue;
            }
            JsonObject critic = r.state.find("customers", str(c, "custId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("commentId", num(c, "id"));
            o.addProperty("contentId", num(c, "recordId"));
            o.addProperty("criticId", num(c, "custId"));
            o.addProperty("createType", 1);
            o.addProperty("nickName", str(critic, "nickName"));
            o.addProperty("icon", str(critic, "icon"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("createDate", str(c, "createDate"));
            o.addProperty("fabulousNum", num(c, "fabulousNum"));
            o.addProperty("isThumbsUp", r.state.has(r.state.likes, r.viewer(), 11, str(c, "id")) ? 1 : 0);
            JsonArray children = new JsonArray();
            for (JsonObject reply : all) {
                if (str(reply, "recordType").equals("11") && str(reply, "commentId").equals(str(c, "id"))) {
                    JsonObject child = new JsonObject();
                    child.addProperty("nickName", str(r.state.find("customers", str(reply, "custId")), "nickName"));
                    child.addProperty("content", str(reply, "content"));
                    children.add(child);
                }
            }
            o.add("children", children);
            out.add(o);
        }
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- publishing

    /** Keeps the uploaded pictures; the answer is their addresses, in order. */
    private static JsonObject uploadImages(Server.Req r) {
        if (r.user() == null) {
            return fail(0, "请先登录");
        }
        if (r.files.isEmpty()) {
            return fail(0, "请选择图片");
        }
        JsonArray urls = new JsonArray();
        for (Server.Part part : r.files) {
            urls.add(r.state.keep(part));
        }
        return ok(urls);
    }

    /** Keeps one uploaded file; the answer is its address. */
    private static JsonObject uploadFile(Server.Req r) {
        if (r.files.isEmpty()) {
            return fail(0, "请选择文件");
        }
        return ok(new JsonPrimitive(r.state.keep(r.files.get(0))));
    }

    /** A video sent straight to VOD: its videoId, which getPlayInfoFromVOD then plays. */
    private static JsonObject uploadStream(Server.Req r) {
        if (r.files.isEmpty()) {
            return fail(0, "缺少视频");
        }
        JsonObject vod = new JsonObject();
        vod.addProperty("videoId", UUID.randomUUID().toString().replace("-", ""));
        vod.addProperty("mp4Url", r.state.keep(r.files.get(0)));
        r.state.insert("vodVideos", vod);
        return ok(new JsonPrimitive(str(vod, "videoId")));
    }

    /** Credentials for one video upload: uploadAuth is what the upload must carry. */
    private static JsonObject uploadAuth(Server.Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("uploadAuth", UUID.randomUUID().toString().replace("-", ""));
        auth.addProperty("requestId", UUID.randomUUID().toString());
        auth.addProperty("custId", num(user, "id"));
        r.state.insert("uploadAuths", auth);
        JsonObject data = new JsonObject();
        data.addProperty("uploadAuth", str(auth, "uploadAuth"));
        data.addProperty("requestId", str(auth, "requestId"));
        return ok(data);
    }

    /**
     * The VOD upload stand-in's upload (multipart video and image, its credentials in the
     * UploadAuth header): {videoId, imageUrl}, not an envelope; the file is then played from here.
     */
    private static com.google.gson.JsonElement uploadVideo(Server.Req r) {
        JsonObject auth = r.state.findBy("uploadAuths", "uploadAuth", r.header("UploadAuth"));
        Server.Part video = null, image = null;
        for (Server.Part part : r.files) {
            if (part.name.equals("video")) {
                video = part;
            } else if (part.name.equals("image")) {
                image = part;
            }
        }
        if (auth == null || video == null || image == null) {
            return fail(0, auth == null ? "上传凭证无效" : "缺少视频或封面");
        }
        r.state.table("uploadAuths").remove(auth);
        JsonObject vod = new JsonObject();
        vod.addProperty("videoId", UUID.randomUUID().toString().replace("-", ""));
        vod.addProperty("mp4Url", r.state.keep(video));
        vod.addProperty("imageUrl", r.state.keep(image));
        r.state.insert("vodVideos", vod);
        JsonObject answer = new JsonObject();
        answer.addProperty("videoId", str(vod, "videoId"));
        answer.addProperty("imageUrl", str(vod, "imageUrl"));
        return answer;
    }

    /** Where an uploaded video plays from (PlayInfoFromVODBean). */
    private static JsonObject playInfo(Server.Req r) {
        JsonObject vod = r.state.findBy("vodVideos", "videoId", r.p("videoId"));
        if (vod == null) {
            return fail(0, "视频不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoId", str(vod, "videoId"));
        data.addProperty("mp4Url", str(vod, "mp4Url"));
        return ok(data);
    }

    /** The first city id of "[330100]" or "330100", else the customer's city. */
    private static String city(Server.Req r, JsonObject user) {
        String ids = r.p("areaIds").replace("[", "").replace("]", "").trim();
        String first = ids.split(",")[0].trim();
        return first.isEmpty() || first.equals("null") ? str(user, "cityId") : first;
    }

    /** A new record of the customer's, published at once. */
    private static JsonObject authored(Server.Req r, JsonObject user, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.addProperty(f, r.p(f));
        }
        o.addProperty("author", num(user, "id"));
        o.addProperty("createType", 1);
        o.addProperty("authorType", 1);
        o.addProperty("auditState", 1);
        o.addProperty("cityId", city(r, user));
        o.addProperty("areaId", 0);
        o.addProperty("readNum", 0);
        o.addProperty("fabulousNum", 0);
        o.addProperty("createDate", now());
        return o;
    }

    /** A short video (columnId: its column) whose file was uploaded (videoId). */
    private static JsonObject videoSave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject vod = r.state.findBy("vodVideos", "videoId", r.p("videoId"));
        if (vod == null || !r.has("title")) {
            return fail(0, vod == null ? "视频未上传" : "请输入标题");
        }
        JsonObject v = authored(r, user, "title", "content");
        v.addProperty("columnCode", r.p("columnId"));
        v.addProperty("videoUrl", str(vod, "mp4Url"));
        v.addProperty("cover", r.p("cover").split(",")[0]);
        v.addProperty("favouriteNum", 0);
        r.state.insert("videos", v);
        return ok("发布成功", null);
    }

    /** The customer's own diary books (DiariesListBean), to add an entry to. */
    private static JsonObject ownDiaryBooks(Server.Req r) {
        JsonObject user = actor(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.state.list("diaries")) {
            if (user != null && str(d, "author").equals(str(user, "id"))) {
                JsonObject o = row(r, "diaries", d, 7);
                o.addProperty("diaryNum", entriesOf(r, "diaryBookId", str(d, "id")).size());
                out.add(o);
            }
        }
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    /** The customer's paid orders (osId 2 to use, 7 done; see Me) that have no diary book yet (OrderDiaryChoose). */
    private static JsonObject ordersForDiaryBook(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : r.state.list("orders")) {
            int state = num(order, "osId");
            if (!str(order, "custId").equals(str(user, "id")) || state != 2 && state != 7
                    || r.state.findBy("diaries", "orderId", str(order, "id")) != null) {
                continue;
            }
            JsonObject product = r.state.find("products", str(order, "commodityId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", num(order, "id"));
            o.addProperty("commodityId", num(product, "id"));
            o.addProperty("commodityName", str(product, "commName"));
            o.addProperty("commImg", str(product, "commImg"));
            o.addProperty("rulePrice", str(product, "rulePrice"));
            o.addProperty("price", str(product, "price"));
            o.addProperty("organId", num(product, "organId"));
            o.addProperty("organName", str(r.state.find("organs", str(product, "organId")), "organName"));
            o.addProperty("servicePersonalId", str(product, "servicePersonalId"));
            out.add(o);
        }
        return ok(array(out));
    }

    /** A diary book for an order of the customer's, with the pictures from before. */
    private static JsonObject diaryBookSave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (!r.has("title")) {
            return fail(0, "请填写日记本名称！");
        }
        JsonObject d = authored(r, user, "title", "organId", "servicePersonalId", "orderId", "prePhoto");
        d.addProperty("productId", r.p("commId"));
        d.addProperty("preFirstPhoto", r.p("prePhoto").split(",")[0]);
        d.addProperty("afterFirstPhoto", "");
        d.addProperty("content", "");
        d.addProperty("tagName", r.p("tag"));
        JsonObject product = r.state.find("products", r.p("commId"));
        d.addProperty("channelCode", str(product, "channelCode"));
        r.state.insert("diaries", d);
        return ok("保存成功", null);
    }

    /** An entry in one of the customer's diary books; its picture becomes the book's "after" one. */
    private static JsonObject diarySave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject book = r.state.find("diaries", r.p("diaryBookId"));
        if (book == null || !str(book, "author").equals(str(user, "id"))) {
            return fail(0, "日记本不存在");
        }
        if (!r.has("content")) {
            return fail(0, "请输入内容！");
        }
        JsonObject e = authored(r, user, "content", "afterPhoto");
        e.addProperty("diaryBookId", num(book, "id"));
        e.addProperty("afterDay", r.i("afterDay", 0));
        r.state.insert("diaryEntries", e);
        book.addProperty("afterFirstPhoto", r.p("afterPhoto").split(",")[0]);
        book.addProperty("content", r.p("content"));
        book.addProperty("createDate", str(e, "createDate"));
        return ok("发布成功", null);
    }

    /** A question (its pictures, if any, in imgUrl). */
    private static JsonObject questionSave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (!r.has("content")) {
            return fail(0, "请输入问答内容！");
        }
        JsonObject q = authored(r, user, "title", "content");
        q.addProperty("cover", r.p("imgUrl"));
        q.addProperty("columnCode", r.p("columnId"));
        r.state.insert("questions", q);
        return ok("发布成功", null);
    }

    /** An article of a column (modelType 10). */
    private static JsonObject articleSave(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (!r.has("title") || !r.has("content")) {
            return fail(0, "请输入标题和内容");
        }
        JsonObject a = authored(r, user, "title", "content", "cover");
        a.addProperty("modelType", 10);
        a.addProperty("columnCode", r.p("columnId"));
        a.addProperty("source", str(user, "nickName"));
        r.state.insert("articles", a);
        return ok("发布成功", null);
    }
}
