/*
 * Part of the stand-in for the app's own server (see Server): what the start and the first
 * screens of the four tabs ask for. Cities and areas, dictionaries, adverts; the mixed feeds of
 * articles (modelType 4 news, 10 article), videos (9), diary books (5 on the home tab, 7 on the
 * community tab) and questions (8); the organisation, category and product lists of the shop tab;
 * likes, follows and collections; the red-envelope campaign.
 *
 * Lists filter by the request's city or area (areaIds / areaId: a city id matches the record's
 * cityId, a district id its areaId; empty means everywhere), channel, column, category and flags,
 * and page by pageNum / pageSize.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static server.Server.array;
import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.dbl;
import static server.State.num;
import static server.State.str;

class Home {

    static void register() {
        route("common/getCityList", Home::cityList);
        route("common/getAreaTree", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.state.list("areas")) {
                if (str(a, "pId").equals(r.p("pId"))) {
                    out.add(a);
                }
            }
            return ok(array(out));
        });
        route("common/getCityId", Home::cityId);
        route("common/dictList", r -> {
            JsonArray list = r.state.dicts.getAsJsonArray(r.p("masterCode"));
            return ok(list == null ? new JsonArray() : list);
        });
        route("advertRecord/getAdvertRecord", Home::adverts);
        route("wxIndex/list4Page", r -> feed(r, Arrays.asList("articles", "videos", "diaries"), 5));
        route("wxIndex/list4PageShow", r -> feed(r, Arrays.asList("articles", "videos", "diaries", "questions"), 7));
        route("wxIndex/list4PageFocus", Home::focusFeed);
        route("smallVideo/list4PageForApp", Home::videos);
        route("diaryBook/list4PageForDiaryBook", Home::diaries);
        route("question/list4Page4App", Home::questions);
        route("customerRecord/save", Home::like);
        route("focusRecord/save", Home::follow);
        route("storeRecord/save", Home::collect);
        route("organ/list4PageWxMp", Home::organs);
        route("projectCate/listByCondition", Home::categories);
        route("commodity/commodityList", Home::products);
        route("redPacketActivity/queryActivityByCustId", Home::redPacket);
        route("customerPacket/loginAndShareEnvelope", Home::loginEnvelope);
    }

    // ---------------------------------------------------------------- cities, dictionaries, adverts

    /** Cities whose name or pinyin contains the typed text (all when empty), by pinyin. */
    private static JsonObject cityList(Server.Req r) {
        String typed = r.p("areaName").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state.list("cities")) {
            if (str(c, "areaName").contains(typed) || str(c, "pinyin").toLowerCase().startsWith(typed)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing(c -> str(c, "pinyin")));
        return ok(array(out));
    }

    /**
     * The id of the city or district with the name (the locator's "杭州市" matches "杭州"); "全国"
     * (everywhere) gives "". The reply is {code, msg, data: id}.
     */
    private static JsonObject cityId(Server.Req r) {
        String name = r.p("areaName");
        if (name.isEmpty() || name.equals("全国")) {
            return ok("", new com.google.gson.JsonPrimitive(""));
        }
        String bare = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (JsonObject c : r.state.list("cities")) {
            if (str(c, "areaName").equals(name) || str(c, "areaName").equals(bare)) {
                return ok(c.get("id"));
            }
        }
        for (JsonObject a : r.state.list("areas")) {
            if (str(a, "title").equals(name)) {
                return ok(a.get("id"));
            }
        }
        return fail(0, "暂未开通该城市: " + name);
    }

    /** The adverts of the place (advert position code), in their order, as a page. */
    private static JsonObject adverts(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.state.list("adverts")) {
            if (str(a, "place").equals(r.p("place"))) {
                JsonObject o = a.deepCopy();
                // skipParam is sent as the JSON text the app parses again
                if (a.has("skipParam") && a.get("skipParam").isJsonObject()) {
                    o.addProperty("skipParam", Server.absolute(a.get("skipParam").deepCopy(), r.base()).toString());
                }
                out.add(o);
            }
        }
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- feeds

    /** True when the record lies in the area the request names (or the request names none). */
    static boolean inArea(JsonObject o, String areaIds) {
        if (areaIds.isEmpty() || areaIds.equals("-1") || areaIds.equals("0")) {
            return true;
        }
        for (String id : areaIds.split(",")) {
            if (id.trim().equals(str(o, "cityId")) || id.trim().equals(str(o, "areaId"))) {
                return true;
            }
        }
        return false;
    }

    /** Follow record type of a record's author: 2 an organisation (posted by it), 6 a customer. */
    static int followType(JsonObject item) {
        return num(item, "createType") == 0 && num(item, "authorType") == 0 ? 2 : 6;
    }

    /** Like record type per table. */
    static int likeType(String table) {
        switch (table) {
            case "videos":
                return 9;
            case "diaries":
                return 5;
            case "questions":
                return 8;
            default:
                return 4;
        }
    }

    static String likeTable(String recordType) {
        switch (recordType) {
            case "9":
                return "videos";
            case "5":
                return "diaries";
            case "8":
                return "questions";
            case "11":
                return "comments";
            case "4":
            case "10":
                return "articles";
            default:
                return null;
        }
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject o) -> str(o, "createDate")).thenComparing(o -> num(o, "id")).reversed();
    }

    /**
     * One feed row (HomePageListBean / ShowGroundFollowBean / DiaryBean / ShowVideoBean /
     * QuestionsAnswersBean all read from it) for a record of the table, as seen by the viewer.
     */
    static JsonObject row(Server.Req r, String table, JsonObject item, int diaryModelType) {
        JsonObject viewer = r.viewer();
        JsonObject o = new JsonObject();
        String id = str(item, "id");
        o.addProperty("id", num(item, "id"));
        int modelType = table.equals("videos") ? 9 : table.equals("diaries") ? diaryModelType
                : table.equals("questions") ? 8 : num(item, "modelType");
        o.addProperty("modelType", modelType);
        o.addProperty("title", str(item, "title"));
        o.addProperty("content", str(item, "content"));
        o.addProperty("source", str(item, "source"));
        o.addProperty("channelName", str(item, "channelName"));
        o.addProperty("createType", num(item, "createType"));
        o.addProperty("authorType", num(item, "authorType"));
        o.addProperty("author", num(item, "author"));
        boolean byOrgan = followType(item) == 2;
        JsonObject author = r.state.find(byOrgan ? "organs" : "customers", str(item, "author"));
        o.addProperty("authorName", author == null ? "" : str(author, byOrgan ? "organName" : "nickName"));
        o.addProperty("authorIcon", author == null ? "" : str(author, byOrgan ? "logo" : "icon"));
        o.addProperty("isFollow", r.state.has(r.state.follows, viewer, followType(item), str(item, "author")) ? 1 : 0);
        o.addProperty("isThumbsUp", r.state.has(r.state.likes, viewer, likeType(table), id) ? 1 : 0);
        o.addProperty("fabulousNum", num(item, "fabulousNum"));
        o.addProperty("readNum", num(item, "readNum"));
        o.addProperty("commentNum", commentCount(r, table, id));
        o.addProperty("createDate", str(item, "createDate"));
        o.addProperty("releaseTime", str(item, "createDate"));
        o.addProperty("shortTimeString", shortTime(str(item, "createDate")));
        String cover = str(item, "cover");
        if (table.equals("diaries")) {
            o.addProperty("preFirstPhoto", str(item, "preFirstPhoto"));
            o.addProperty("afterFirstPhoto", str(item, "afterFirstPhoto"));
            cover = str(item, "preFirstPhoto") + "," + str(item, "afterFirstPhoto");
            JsonObject product = r.state.find("products", str(item, "productId"));
            JsonObject organ = r.state.find("organs", str(item, "organId"));
            o.addProperty("commName", str(product, "commName"));
            o.addProperty("rulePrice", str(product, "rulePrice"));
            o.addProperty("organName", str(organ, "organName"));
        }
        if (table.equals("videos")) {
            o.addProperty("playUrl", str(item, "videoUrl"));
            o.addProperty("videoUrl", str(item, "videoUrl"));
            o.addProperty("favouriteNum", num(item, "favouriteNum"));
            o.addProperty("isCollection", r.state.has(r.state.collections, viewer, 9, id) ? 1 : 0);
        }
        o.addProperty("cover", cover);
        return o;
    }

    /** Comments on the record (a diary book's are commentType 7, see Community). */
    static int commentCount(Server.Req r, String table, String id) {
        String type = table.equals("diaries") ? "7" : String.valueOf(likeType(table));
        int n = 0;
        for (JsonObject c : r.state.list("comments")) {
            if (str(c, "recordType").equals(type) && str(c, "recordId").equals(id)) {
                n++;
            }
        }
        return n;
    }

    /** "2026-12-01 10:00:00" -> "12-01". */
    static String shortTime(String date) {
        return date.length() >= 10 ? date.substring(5, 10) : date;
    }

    /**
     * A mixed feed of the tables' published records (auditState 1 where they have one):
     * recommended ones (isRecommend=1) or one channel (channelCode, the home tab's channel_type)
     * or column (columnId, the community tab's column_type), in the area, newest first.
     */
    private static JsonObject feed(Server.Req r, List<String> tables, int diaryModelType) {
        List<JsonObject[]> found = new ArrayList<>();
        String areaIds = r.p("areaIds");
        for (String table : tables) {
            for (JsonObject item : r.state.list(table)) {
                if (!inArea(item, areaIds) || item.has("auditState") && num(item, "auditState") != 1) {
                    continue;
                }
                if (r.p("isRecommend").equals("1") && num(item, "isRecommend") != 1) {
                    continue;
                }
                if (r.has("channelCode") && !r.p("channelCode").equals(str(item, "channelCode"))) {
                    continue;
                }
                if (r.has("columnId") && !r.p("columnId").equals(str(item, "columnCode"))) {
                    continue;
                }
                found.add(tagged(table, item));
            }
        }
        return ok(page(rows(r, found, diaryModelType), r));
    }

    /** A record with its table's name beside it. */
    private static JsonObject[] tagged(String table, JsonObject item) {
        JsonObject tag = new JsonObject();
        tag.addProperty("table", table);
        return new JsonObject[]{item, tag};
    }

    private static List<JsonObject> rows(Server.Req r, List<JsonObject[]> found, int diaryModelType) {
        Comparator<JsonObject> newest = newestFirst();
        found.sort((a, b) -> newest.compare(a[0], b[0]));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] f : found) {
            out.add(row(r, str(f[1], "table"), f[0], diaryModelType));
        }
        return out;
    }

    /**
     * Videos, articles, diary books and questions by the people and organisations the user follows
     * (none for a visitor, who follows nobody).
     */
    private static JsonObject focusFeed(Server.Req r) {
        JsonObject viewer = r.viewer();
        List<JsonObject[]> found = new ArrayList<>();
        for (String table : Arrays.asList("articles", "videos", "diaries", "questions")) {
            for (JsonObject item : r.state.list(table)) {
                if (r.state.has(r.state.follows, viewer, followType(item), str(item, "author"))) {
                    found.add(tagged(table, item));
                }
            }
        }
        return ok(page(rows(r, found, 7), r));
    }

    /** Small videos in the area (areaId), optionally only one createType or one author. */
    private static JsonObject videos(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> items = r.state.list("videos");
        items.sort(newestFirst());
        for (JsonObject v : items) {
            if (inArea(v, r.p("areaId")) && (!r.has("createType") || r.p("createType").equals(str(v, "createType")))
                    && (!r.has("author") || r.p("author").equals(str(v, "author")))) {
                out.add(row(r, "videos", v, 7));
            }
        }
        return ok(page(out, r));
    }

    /** Diary books in the area (areaIds), optionally of one organisation, doctor or author. */
    private static JsonObject diaries(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> items = r.state.list("diaries");
        items.sort(newestFirst());
        for (JsonObject d : items) {
            if (inArea(d, r.p("areaIds")) && matches(r, d, "organId", "servicePersonalId", "author")) {
                out.add(row(r, "diaries", d, 7));
            }
        }
        return ok(page(out, r));
    }

    /** Questions with the audit state asked for (1 = passed), newest first. */
    private static JsonObject questions(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> items = r.state.list("questions");
        items.sort(newestFirst());
        for (JsonObject q : items) {
            if (matches(r, q, "auditState", "author") && inArea(q, r.p("areaIds"))) {
                out.add(row(r, "questions", q, 7));
            }
        }
        return ok(page(out, r));
    }

    /** True when the record has each of the fields the request sends (fields not sent don't count). */
    static boolean matches(Server.Req r, JsonObject o, String... fields) {
        for (String f : fields) {
            if (r.has(f) && !r.p(f).equals(str(o, f))) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- likes, follows, collections

    /** The logged-in customer acting on their own behalf, or null (then the reply is the failure). */
    static JsonObject actor(Server.Req r) {
        JsonObject user = r.user();
        if (user == null || (r.has("custId") && !r.p("custId").equals(str(user, "id")))) {
            return null;
        }
        return user;
    }

    /** state 1 likes the record (recordType: 9 video, 5 diary, 4 article, 8 question, 11 comment), -1 unlikes. */
    private static JsonObject like(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        String table = likeTable(r.p("recordType"));
        JsonObject item = table == null ? null : r.state.find(table, r.p("recordId"));
        if (item == null && r.p("recordType").equals("5")) {
            item = r.state.find("diaryEntries", r.p("recordId"));
        }
        if (item == null) {
            return fail(0, "内容不存在");
        }
        String type = r.p("recordType").equals("10") ? "4" : r.p("recordType");
        String key = State.key(str(user, "id"), type, r.p("recordId"));
        boolean on = r.p("state").equals("1");
        if (on ? r.state.likes.add(key) : r.state.likes.remove(key)) {
            item.addProperty("fabulousNum", Math.max(0, num(item, "fabulousNum") + (on ? 1 : -1)));
        }
        return ok(on ? "点赞成功" : "已取消点赞", null);
    }

    /** state 1 follows (recordType 1 doctor, 2 organisation, 6 customer), -1 unfollows. */
    private static JsonObject follow(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        String type = r.p("recordType");
        String table = type.equals("1") ? "doctors" : type.equals("2") ? "organs" : type.equals("6") ? "customers" : null;
        if (table == null || r.state.find(table, r.p("recordId")) == null) {
            return fail(0, "关注对象不存在");
        }
        if (type.equals("6") && r.p("recordId").equals(str(user, "id"))) {
            return fail(0, "不能关注自己");
        }
        String key = State.key(str(user, "id"), type, r.p("recordId"));
        boolean on = r.p("state").equals("1");
        if (on) {
            r.state.follows.add(key);
        } else {
            r.state.follows.remove(key);
        }
        return ok(on ? "关注成功" : "已取消关注", null);
    }

    /**
     * state 1 collects (recordType 3 product, 4 article, 9 video), -1 lets go; one recordId, or
     * several as recordIds ("[5001, 5002]", the cart's move to favourites).
     */
    private static JsonObject collect(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        String type = r.p("recordType");
        String table = type.equals("3") ? "products" : type.equals("4") ? "articles" : type.equals("9") ? "videos" : null;
        List<String> ids = r.has("recordIds") ? Shop.ids(r.p("recordIds")) : Arrays.asList(r.p("recordId"));
        if (ids.isEmpty()) {
            return fail(0, "请选择要收藏的内容");
        }
        for (String id : ids) {
            if (table == null || r.state.find(table, id) == null) {
                return fail(0, "内容不存在");
            }
        }
        boolean on = r.p("state").equals("1");
        for (String id : ids) {
            JsonObject item = r.state.find(table, id);
            String key = State.key(str(user, "id"), type, id);
            if (on ? r.state.collections.add(key) : r.state.collections.remove(key)) {
                item.addProperty("favouriteNum", Math.max(0, num(item, "favouriteNum") + (on ? 1 : -1)));
            }
        }
        return ok(on ? "收藏成功" : "已取消收藏", null);
    }

    // ---------------------------------------------------------------- shop tab

    /** Kilometres between the request's lat/lng and the record's, or -1 when either is unknown. */
    static double distance(Server.Req r, JsonObject o) {
        double lat = r.d("lat", Double.NaN), lng = r.d("lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || !o.has("lat")) {
            return -1;
        }
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(dbl(o, "lat"));
        double dp = p2 - p1, dl = Math.toRadians(dbl(o, "lng") - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    /** Sold count of the organisation's products plus its followers. */
    static int popularity(Server.Req r, JsonObject organ) {
        int n = r.state.count(r.state.follows, 2, str(organ, "id"));
        for (JsonObject p : r.state.list("products")) {
            if (str(p, "organId").equals(str(organ, "id"))) {
                n += num(p, "buyNum");
            }
        }
        return n;
    }

    /**
     * Organisations (UnionGoodShopBean) in the area: isCoop 1 only the union's members, nature
     * (0 hospital, 1 outpatient department, 2 clinic), distType (within so many km); sortType 0
     * nearest, 1 best rated, 2 most popular, none by id.
     */
    private static JsonObject organs(Server.Req r) {
        JsonObject viewer = r.viewer();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject organ : r.state.list("organs")) {
            double km = distance(r, organ);
            if (!inArea(organ, r.p("areaId")) || (r.p("isCoop").equals("1") && num(organ, "isCoop") != 1)
                    || (r.has("nature") && !r.p("nature").equals(str(organ, "nature")))
                    || (r.has("distType") && km >= 0 && km > r.d("distType", Double.MAX_VALUE))) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "organName", "channelName", "areaName", "starScore", "logo",
                    "completePicture", "address", "natureName", "phone"}) {
                if (organ.has(f)) {
                    o.add(f, organ.get(f));
                }
            }
            o.addProperty("distance", Math.max(0, km));
            o.addProperty("popularity", popularity(r, organ));
            boolean followed = r.state.has(r.state.follows, viewer, 2, str(organ, "id"));
            o.addProperty("isFavourite", followed);
            o.addProperty("favourite", followed);
            JsonArray comms = new JsonArray();
            for (JsonObject p : r.state.list("products")) {
                if (str(p, "organId").equals(str(organ, "id"))) {
                    comms.add(product(r, p));
                }
            }
            o.add("commList", comms);
            JsonArray coupons = new JsonArray();
            for (JsonObject c : r.state.list("coupons")) {
                if (str(c, "organId").equals(str(organ, "id"))) {
                    coupons.add(c);
                }
            }
            o.add("couponChild", coupons);
            out.add(o);
        }
        switch (r.p("sortType")) {
            case "0":
                out.sort(Comparator.comparing((JsonObject o) -> dbl(o, "distance")));
                break;
            case "1":
                out.sort(Comparator.comparing((JsonObject o) -> dbl(o, "starScore")).reversed());
                break;
            case "2":
                out.sort(Comparator.comparing((JsonObject o) -> num(o, "popularity")).reversed());
                break;
            default:
                break;
        }
        return ok(page(out, r));
    }

    /** Project categories of the channel: tier 2 the first level, tier 3 the children of pId. */
    private static JsonObject categories(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state.list("projectCates")) {
            boolean level = r.p("tier").equals("3") ? str(c, "pId").equals(r.p("pId"))
                    : num(c, "pId") == 0 && (!r.has("channelCode") || r.p("channelCode").equals(str(c, "channelCode")));
            if (level) {
                out.add(c);
            }
        }
        return ok(array(out));
    }

    /** A product as ShareCommodityListBean (and the union's deal rows) read it. */
    static JsonObject product(Server.Req r, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject organ = r.state.find("organs", str(p, "organId"));
        o.addProperty("organName", str(organ, "organName"));
        o.addProperty("logo", str(organ, "logo"));
        o.addProperty("distance", Math.max(0, distance(r, organ == null ? new JsonObject() : organ)));
        JsonObject doctor = r.state.find("doctors", str(p, "servicePersonalId"));
        o.addProperty("servicePersonalName", str(doctor, "name"));
        JsonObject cate = r.state.find("projectCates", str(p, "categoryId"));
        o.addProperty("projectName", str(cate, "cateName"));
        o.addProperty("favourite", r.state.has(r.state.collections, r.viewer(), 3, str(p, "id")) ? 1 : 0);
        return o;
    }

    /**
     * Products (ShareCommodityListBean) in the area: by channelCode, categoryId (tier 3 a
     * second-level category, tier 2 a first-level one), organId, doctor, keyword, isStage,
     * isInsurance, distType km; sortState M as listed, S nearest, N newest, PU most sold, PD dearest.
     */
    private static JsonObject products(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.state.list("products")) {
            JsonObject organ = r.state.find("organs", str(p, "organId"));
            if (organ == null || !inArea(organ, r.p("areaId")) || !matches(r, p, "channelCode", "organId", "servicePersonalId")) {
                continue;
            }
            if (r.p("isStage").equals("1") && num(p, "isStage") != 1 || r.p("isInsurance").equals("1") && num(p, "isInsurance") != 1) {
                continue;
            }
            if (r.has("categoryId")) {
                JsonObject cate = r.state.find("projectCates", str(p, "categoryId"));
                String wanted = r.p("categoryId");
                if (!(wanted.equals(str(p, "categoryId")) || (!r.p("tier").equals("3") && wanted.equals(str(cate, "pId"))))) {
                    continue;
                }
            }
            if (r.has("keyword") && !str(p, "commName").contains(r.p("keyword"))) {
                continue;
            }
            JsonObject o = product(r, p);
            if (r.has("distType") && distance(r, organ) >= 0 && distance(r, organ) > r.d("distType", Double.MAX_VALUE)) {
                continue;
            }
            out.add(o);
        }
        switch (r.p("sortState")) {
            case "S":
                out.sort(Comparator.comparing((JsonObject o) -> dbl(o, "distance")));
                break;
            case "N":
                out.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
                break;
            case "PU":
                out.sort(Comparator.comparing((JsonObject o) -> num(o, "buyNum")).reversed());
                break;
            case "PD":
                out.sort(Comparator.comparing((JsonObject o) -> dbl(o, "price")).reversed());
                break;
            default:
                break;
        }
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- campaign

    /**
     * The running red-envelope campaign with the customer's part in it (redPacketJoinState 0 not
     * joined, 1 claimed, 2 inviting done; remainMoney what is left of their envelope to open), or
     * data null when none runs.
     */
    private static JsonObject redPacket(Server.Req r) {
        List<JsonObject> campaigns = r.state.list("redPacketActivities");
        if (campaigns.isEmpty()) {
            return ok(null);
        }
        JsonObject o = campaigns.get(0).deepCopy();
        JsonObject viewer = r.viewer();
        JsonObject part = null;
        if (viewer != null) {
            for (JsonObject p : r.state.list("customerPackets")) {
                if (str(p, "custId").equals(str(viewer, "id")) && str(p, "activityId").equals(str(o, "id"))
                        && str(p, "activityType").equals("1")) {
                    part = p;
                }
            }
        }
        o.addProperty("redPacketJoinState", part == null ? 0 : num(part, "state"));
        o.addProperty("customerPacketId", part == null ? "" : str(part, "id"));
        if (part != null) {
            o.addProperty("remainMoney", Launch.remaining(r.state, part, o));
        }
        return ok(o);
    }

    /**
     * The login reward of the running campaign (activityType 2): the first call of a logged-in
     * customer receives loginPacketAmount into their cash account, later calls receive "0.00".
     */
    private static JsonObject loginEnvelope(Server.Req r) {
        JsonObject user = actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<JsonObject> campaigns = r.state.list("redPacketActivities");
        if (campaigns.isEmpty()) {
            return fail(0, "活动已结束");
        }
        JsonObject campaign = campaigns.get(0);
        String type = r.has("activityType") ? r.p("activityType") : "2";
        boolean received = false;
        for (JsonObject p : r.state.list("customerPackets")) {
            if (str(p, "custId").equals(str(user, "id")) && str(p, "activityId").equals(str(campaign, "id"))
                    && str(p, "activityType").equals(type)) {
                received = true;
            }
        }
        double amount = received || !type.equals("2") ? 0 : dbl(campaign, "loginPacketAmount");
        if (amount > 0) {
            JsonObject packet = new JsonObject();
            packet.addProperty("custId", num(user, "id"));
            packet.addProperty("activityId", num(campaign, "id"));
            packet.addProperty("activityType", type);
            packet.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
            packet.addProperty("state", 1);
            r.state.insert("customerPackets", packet);
            user.addProperty("account", String.format(Locale.ROOT, "%.2f", dbl(user, "account") + amount));
        }
        JsonObject data = new JsonObject();
        data.addProperty("receivedDrawAmount", String.format(Locale.ROOT, "%.2f", amount));
        data.addProperty("activityImg", str(campaign, "activityImg"));
        return ok(data);
    }
}
