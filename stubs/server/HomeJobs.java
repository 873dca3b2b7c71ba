/*
 * Part of the stand-in for the app's own server (see Server): what the home tab's jobs ask for
 * beyond its first screen. The read-for-money campaign check; global search (each search a
 * logged-in customer makes is kept as their recent keyword, and all searches rank the popular
 * ones); group-buy (groupGoods: a product sold at groupPrice once clusterNo customers join;
 * starting or joining saves an unpaid order, and the group keeps its members); the points mall
 * (pointGoods, the limited-time slots of pointActivities, exchange orders that spend the
 * customer's points); points history and daily sign-in (pointRecords); the business union's hot
 * products and its coupons (claimed coupons are customerCoupons).
 *
 * Times are this machine's local time as "yyyy-MM-dd HH:mm:ss".
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static server.Server.array;
import static server.Server.envelope;
import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.dbl;
import static server.State.num;
import static server.State.str;

class HomeJobs {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RANDOM = new Random();
    /** Days an exchanged item or a claimed coupon stays valid. */
    private static final int VALID_DAYS = 30;

    static void register() {
        route("redPacketActivity/queryActivityIsEnabled", HomeJobs::readCampaign);
        route("searchHistory/listByCondition", HomeJobs::recentWords);
        route("searchHistory/listByConditionHotkeyword", HomeJobs::popularWords);
        route("elasticSearch/findByCondition", HomeJobs::search);
        route("fightGroup/list4PageGroupVersion4", HomeJobs::groupGoods);
        route("commodity/queryOneGroupCommidityByPk", HomeJobs::groupGood);
        route("groupOrder/saveGroupOrder", HomeJobs::saveGroupOrder);
        route("groupOrder/inviteJoin", HomeJobs::inviteJoin);
        route("pointCommodity/queryTimePoint", HomeJobs::timePoint);
        route("pointCommodity/queryEveryConvert", HomeJobs::everyConvert);
        route("pointCommodity/queryAll", r -> pointGoods(r, false));
        route("pointCommodity/queryCommoidty", r -> pointGoods(r, true));
        route("pointOrder/save", HomeJobs::exchange);
        route("pointOrder/queryOneByPk", HomeJobs::exchangeOrder);
        route("pointOrder/list4Page", HomeJobs::exchangeOrders);
        route("customerPointRecord/list4Page", HomeJobs::pointRecords);
        route("customerPointRecord/customerSignList", HomeJobs::signState);
        route("customerPointRecord/customerSign", HomeJobs::sign);
        route("organCooperate/queryHotCommodity", HomeJobs::hotProducts);
        route("customerCoupon/save", HomeJobs::claimCoupon);
        route("customerCoupon/custQueryCoupon", HomeJobs::coupon);
        route("customerCoupon/list4Page", HomeJobs::myCoupons);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String later(int days) {
        return LocalDateTime.now().plusDays(days).format(TIME);
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    private static boolean contains(JsonObject o, String field, String word) {
        return str(o, field).contains(word);
    }

    // ---------------------------------------------------------------- read-for-money campaign

    /**
     * 1 with the campaign (isUpper 1 once the customer has had today's share-read rewards,
     * activityType 3, as many times as shareReadTimes allows) while one runs; -2 when none runs.
     */
    private static JsonObject readCampaign(Server.Req r) {
        List<JsonObject> campaigns = r.state.list("redPacketActivities");
        if (campaigns.isEmpty()) {
            return fail(-2, "暂无阅读领钱活动");
        }
        JsonObject campaign = campaigns.get(0);
        JsonObject viewer = r.viewer();
        int today = 0;
        for (JsonObject p : r.state.list("customerPackets")) {
            if (viewer != null && str(p, "custId").equals(str(viewer, "id")) && str(p, "activityType").equals("3")
                    && str(p, "createDate").startsWith(LocalDate.now().toString())) {
                today++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isUpper", campaign.has("shareReadTimes") && today >= num(campaign, "shareReadTimes") ? 1 : 0);
        data.addProperty("activityImg", str(campaign, "activityImg"));
        data.addProperty("activityTitle", str(campaign, "activityTitle"));
        return ok(data);
    }

    // ---------------------------------------------------------------- search

    /** The customer's keywords, the latest first. */
    private static JsonObject recentWords(Server.Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : r.state.list("searchHistory")) {
            if (r.has("custId") && str(h, "custId").equals(r.p("custId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("searchWord", str(h, "searchWord"));
                o.addProperty("searchTime", str(h, "searchTime"));
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "searchTime")).reversed());
        return ok(array(mine.subList(0, Math.min(10, mine.size()))));
    }

    /** The showNum keywords searched most, over all customers. */
    private static JsonObject popularWords(Server.Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject h : r.state.list("searchHistory")) {
            counts.merge(str(h, "searchWord"), num(h, "searchNum"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(r.i("showNum", 10), ranked.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("searchWord", e.getKey());
            o.addProperty("searchNum", e.getValue());
            out.add(o);
        }
        return ok(array(out));
    }

    /** Counts the keyword once more for the customer (or for a visitor, custId ""). */
    private static void keep(Server.Req r, String word) {
        String custId = r.user() == null ? "" : str(r.user(), "id");
        JsonObject row = null;
        for (JsonObject h : r.state.list("searchHistory")) {
            if (str(h, "custId").equals(custId) && str(h, "searchWord").equals(word)) {
                row = h;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("custId", custId);
            row.addProperty("searchWord", word);
            row.addProperty("searchNum", 0);
            r.state.insert("searchHistory", row);
        }
        row.addProperty("searchNum", num(row, "searchNum") + 1);
        row.addProperty("searchTime", now() + String.format(Locale.ROOT, ".%09d", System.nanoTime() % 1000000000L));
    }

    /** type organ, commodity, diary, question or doctor, whose names or texts hold param; a search is kept once (type organ). */
    private static JsonObject search(Server.Req r) {
        String word = r.p("param");
        if (word.isEmpty()) {
            return fail(0, "请输入搜索关键字");
        }
        if (r.p("type").equals("organ") && r.i("pageNum", 1) == 1) {
            keep(r, word);
        }
        List<JsonObject> out = new ArrayList<>();
        switch (r.p("type")) {
            case "organ":
                for (JsonObject o : r.state.list("organs")) {
                    if (contains(o, "organName", word)) {
                        JsonObject row = new JsonObject();
                        for (String f : new String[]{"id", "organName", "address", "natureName", "logo"}) {
                            row.add(f, o.get(f));
                        }
                        out.add(row);
                    }
                }
                break;
            case "commodity":
                for (JsonObject p : r.state.list("products")) {
                    if (contains(p, "commName", word)) {
                        JsonObject row = Home.product(r, p);
                        row.addProperty("doctorName", str(row, "servicePersonalName"));
                        row.addProperty("price", String.format(Locale.ROOT, "%.2f", dbl(p, "price")));
                        out.add(row);
                    }
                }
                break;
            case "diary":
                for (JsonObject d : r.state.list("diaries")) {
                    if (num(d, "auditState") == 1 && (contains(d, "title", word) || contains(d, "content", word))) {
                        JsonObject row = authored(r, d);
                        row.addProperty("afterPhoto", str(d, "afterFirstPhoto"));
                        out.add(row);
                    }
                }
                break;
            case "question":
                for (JsonObject q : r.state.list("questions")) {
                    if (num(q, "auditState") == 1 && (contains(q, "title", word) || contains(q, "content", word))) {
                        JsonObject row = authored(r, q);
                        int comments = 0;
                        for (JsonObject c : r.state.list("comments")) {
                            if (str(c, "recordType").equals("8") && str(c, "recordId").equals(str(q, "id"))) {
                                comments++;
                            }
                        }
                        row.addProperty("commentNum", comments);
                        out.add(row);
                    }
                }
                break;
            case "doctor":
                for (JsonObject d : r.state.list("doctors")) {
                    if (contains(d, "name", word)) {
                        JsonObject organ = r.state.find("organs", str(d, "organId"));
                        JsonObject row = new JsonObject();
                        row.add("id", d.get("id"));
                        row.addProperty("personalName", str(d, "name"));
                        row.addProperty("icon", str(d, "icon"));
                        row.addProperty("oragnId", num(d, "organId"));
                        row.addProperty("organName", str(organ, "organName"));
                        row.addProperty("areaName", str(organ, "areaName"));
                        row.addProperty("fieldsName", str(d, "technical"));
                        row.addProperty("favouriteNum", r.state.count(r.state.follows, 1, str(d, "id")));
                        int products = 0;
                        for (JsonObject p : r.state.list("products")) {
                            if (str(p, "servicePersonalId").equals(str(d, "id"))) {
                                products++;
                            }
                        }
                        row.addProperty("commodityNum", products);
                        out.add(row);
                    }
                }
                break;
            default:
                return fail(0, "未知的搜索类型: " + r.p("type"));
        }
        return ok(page(out, r));
    }

    /** A diary or question row of the search: its text, author and time. */
    private static JsonObject authored(Server.Req r, JsonObject o) {
        JsonObject author = r.state.find("customers", str(o, "author"));
        JsonObject row = new JsonObject();
        row.add("id", o.get("id"));
        row.addProperty("content", str(o, "title").isEmpty() ? str(o, "content") : str(o, "title"));
        row.addProperty("authorId", str(o, "author"));
        row.addProperty("nickName", str(author, "nickName"));
        row.addProperty("createTime", str(o, "createDate"));
        row.addProperty("createType", num(o, "createType"));
        return row;
    }

    // ---------------------------------------------------------------- group-buy

    /** A group-buy activity as its list row (AssembleBean) reads it. */
    private static JsonObject groupRow(Server.Req r, JsonObject g) {
        JsonObject p = r.state.find("products", str(g, "commId"));
        JsonObject organ = r.state.find("organs", str(p, "organId"));
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("groupCommId", g.get("id"));
        o.add("commId", g.get("commId"));
        o.addProperty("commName", str(p, "commName"));
        o.addProperty("commImg", str(p, "commImg"));
        o.addProperty("remark", str(p, "remark"));
        o.addProperty("cover", str(p, "commImg"));
        o.addProperty("title", str(p, "commName"));
        o.addProperty("organName", str(organ, "organName"));
        o.addProperty("groupPrice", String.format(Locale.ROOT, "%.2f", dbl(g, "groupPrice")));
        o.addProperty("price", String.format(Locale.ROOT, "%.2f", dbl(p, "price")));
        o.addProperty("isStage", num(p, "isStage"));
        o.addProperty("isInsurance", num(p, "isInsurance"));
        o.addProperty("clusterNo", str(g, "clusterNo"));
        o.addProperty("groupState", str(g, "onState"));
        o.addProperty("endTime", str(g, "endTime"));
        o.addProperty("timeFlag", now().compareTo(str(g, "endTime")) < 0);
        return o;
    }

    /** onState 1 running, 0 coming; in the city (areaId) or of the organisation (organId). */
    private static JsonObject groupGoods(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.state.list("groupGoods")) {
            JsonObject p = r.state.find("products", str(g, "commId"));
            JsonObject organ = r.state.find("organs", str(p, "organId"));
            if (organ == null || !Home.inArea(organ, r.p("areaId")) || (r.has("organId") && !r.p("organId").equals(str(organ, "id")))
                    || (r.has("onState") && !r.p("onState").equals(str(g, "onState")))) {
                continue;
            }
            out.add(groupRow(r, g));
        }
        return ok(page(out, r));
    }

    /** The group-buy activity with its product (comm), organisation and doctor. */
    private static JsonObject groupGood(Server.Req r) {
        JsonObject g = r.state.find("groupGoods", r.p("id"));
        if (g == null) {
            return fail(0, "拼团活动不存在");
        }
        JsonObject comm = Home.product(r, r.state.find("products", str(g, "commId")));
        comm.add("commId", g.get("commId"));
        comm.add("groupCommId", g.get("id"));
        comm.add("groupPrice", g.get("groupPrice"));
        comm.add("stock", g.get("stock"));
        comm.addProperty("rulePrice", dbl(comm, "rulePrice"));
        JsonObject data = new JsonObject();
        data.add("comm", comm);
        JsonObject organ = r.state.find("organs", str(comm, "organId")).deepCopy();
        organ.addProperty("starScore", num(organ, "starScore"));
        data.add("organ", organ);
        JsonObject doctor = r.state.find("doctors", str(comm, "servicePersonalId"));
        JsonObject personal = doctor == null ? null : doctor.deepCopy();
        if (personal != null) {
            personal.addProperty("personalName", str(doctor, "name"));
        }
        data.add("servicePersonal", personal);
        return ok(data);
    }

    private static List<String> members(JsonObject group) {
        return str(group, "members").isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(str(group, "members").split(",")));
    }

    /**
     * Starts a group (isOwner 1) or joins group goId (isOwner 0) and saves the unpaid order
     * (orderType 2); data is the order's id. Refusals carry a reason in data: -3 no stock, -5 the
     * owner joining their own group, -6 already in it, -7 the group is full.
     */
    private static JsonObject saveGroupOrder(Server.Req r) {
        JsonObject user = r.user();
        if (user == null || !r.p("customId").equals(str(user, "id"))) {
            return fail(0, "请先登录");
        }
        JsonObject g = r.state.find("groupGoods", r.p("groupCommId"));
        if (g == null) {
            return fail(0, "拼团活动不存在");
        }
        if (num(g, "stock") <= 0) {
            return envelope(0, "商品库存不足", new com.google.gson.JsonPrimitive(-3));
        }
        JsonObject group;
        if (r.p("isOwner").equals("0")) {
            group = r.state.find("groupOrders", r.p("goId"));
            if (group == null || !str(group, "groupCommId").equals(str(g, "id"))) {
                return fail(0, "拼团不存在");
            }
            List<String> members = members(group);
            if (str(group, "ownerId").equals(str(user, "id"))) {
                return envelope(0, "拼主不能参与自己的拼团", new com.google.gson.JsonPrimitive(-5));
            }
            if (members.contains(str(user, "id"))) {
                return envelope(0, "已参与活动", new com.google.gson.JsonPrimitive(-6));
            }
            if (members.size() + 1 >= num(g, "clusterNo")) {
                return envelope(0, "该团已满", new com.google.gson.JsonPrimitive(-7));
            }
            members.add(str(user, "id"));
            group.addProperty("members", String.join(",", members));
        } else {
            group = new JsonObject();
            group.add("groupCommId", g.get("id"));
            group.add("ownerId", user.get("id"));
            group.addProperty("members", "");
            group.addProperty("createDate", now());
            group.addProperty("endTime", LocalDateTime.now().plusHours(24).format(TIME));
            r.state.insert("groupOrders", group);
        }
        JsonObject p = r.state.find("products", str(g, "commId"));
        JsonObject order = new JsonObject();
        order.add("custId", user.get("id"));
        order.addProperty("orderNo", "PT" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(4));
        order.addProperty("orderType", 2);
        order.addProperty("state", 0);
        order.add("organId", p.get("organId"));
        order.add("commodityId", p.get("id"));
        order.addProperty("commodityName", str(p, "commName"));
        order.addProperty("commImg", str(p, "commImg"));
        order.addProperty("groupCover", str(p, "commImg"));
        order.addProperty("unit", r.p("unit"));
        order.addProperty("buyNum", 1);
        order.addProperty("osId", 1);
        order.add("groupCommId", g.get("id"));
        order.addProperty("isOwner", r.i("isOwner", 0));
        order.add("price", g.get("groupPrice"));
        order.addProperty("payPrice", String.format(Locale.ROOT, "%.2f", dbl(g, "groupPrice")));
        order.add("goId", group.get("id"));
        order.addProperty("createDate", now());
        r.state.insert("orders", order);
        return envelope(1, "下单成功", order.get("id"));
    }

    /** The group an invitation is for: its product, owner, members and how many are still wanted. */
    private static JsonObject inviteJoin(Server.Req r) {
        JsonObject group = r.state.find("groupOrders", r.p("id"));
        if (group == null) {
            return fail(0, "拼团不存在");
        }
        JsonObject g = r.state.find("groupGoods", str(group, "groupCommId"));
        JsonObject p = r.state.find("products", str(g, "commId"));
        JsonObject organ = r.state.find("organs", str(p, "organId"));
        List<String> members = members(group);
        List<String> icons = new ArrayList<>();
        for (String m : members) {
            icons.add(str(r.state.find("customers", m), "icon"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("endTime", str(group, "endTime"));
        data.addProperty("commImg", str(p, "commImg"));
        data.addProperty("commodityId", num(p, "id"));
        data.addProperty("commodityName", str(p, "commName"));
        data.addProperty("remark", str(p, "remark"));
        data.addProperty("organName", str(organ, "organName"));
        data.addProperty("groupPrice", String.format(Locale.ROOT, "%.2f", dbl(g, "groupPrice")));
        data.addProperty("price", dbl(p, "price"));
        data.addProperty("clusterNo", num(g, "clusterNo"));
        data.addProperty("gapNo", Math.max(0, num(g, "clusterNo") - 1 - members.size()));
        data.addProperty("icon", str(r.state.find("customers", str(group, "ownerId")), "icon"));
        data.addProperty("icons", String.join(",", icons));
        return ok(data);
    }

    // ---------------------------------------------------------------- points mall

    /** The running limited-time activity with its three slots and the time now, or an empty one (id ""). */
    private static JsonObject timePoint(Server.Req r) {
        JsonObject data = new JsonObject();
        for (JsonObject a : r.state.list("pointActivities")) {
            if (now().compareTo(str(a, "beginTime")) >= 0 && now().compareTo(str(a, "endTime")) <= 0) {
                data = a.deepCopy();
            }
        }
        data.addProperty("id", str(data, "id"));
        data.addProperty("currTimePoint", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        return ok(data);
    }

    /** How many exchange orders an item has had. */
    private static int exchanged(Server.Req r, JsonObject goods) {
        int n = 0;
        for (JsonObject o : r.state.list("pointOrders")) {
            if (str(o, "pointCommodityId").equals(str(goods, "id"))) {
                n++;
            }
        }
        return n;
    }

    /** A points item as the mall's rows read it. */
    private static JsonObject goodsRow(Server.Req r, JsonObject goods) {
        JsonObject o = goods.deepCopy();
        o.addProperty("isLimitTime", str(goods, "isLimitTime"));
        o.addProperty("pointActivityId", str(goods, "pointActivityId"));
        o.addProperty("organPointActivity", str(goods, "pointActivityId"));
        o.addProperty("organId", str(goods, "organId"));
        o.addProperty("commType", str(goods, "commType"));
        o.addProperty("price", dbl(goods, "price"));
        o.addProperty("exchangeNum", exchanged(r, goods));
        JsonObject organ = r.state.find("organs", str(goods, "organId"));
        double km = organ == null || !r.has("latitude") ? -1 : distance(organ, r.d("latitude", 0), r.d("longitude", 0));
        o.addProperty("distance", String.format(Locale.ROOT, "%.1f", Math.max(0, km)));
        return o;
    }

    private static double distance(JsonObject organ, double lat, double lng) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(dbl(organ, "lat"));
        double dp = p2 - p1, dl = Math.toRadians(dbl(organ, "lng") - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** isLimitTime 0: the items anyone may exchange; 1: the running activity's items of the slot beginTime-endTime. */
    private static JsonObject everyConvert(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        String activity = str(timePoint(r).getAsJsonObject("data"), "id");
        for (JsonObject goods : r.state.list("pointGoods")) {
            if (!str(goods, "isLimitTime").equals(r.has("isLimitTime") ? r.p("isLimitTime") : "0")) {
                continue;
            }
            if (r.p("isLimitTime").equals("1") && (!str(goods, "pointActivityId").equals(activity)
                    || goods.has("beginTime") && !str(goods, "beginTime").equals(r.p("beginTime")))) {
                continue;
            }
            out.add(goodsRow(r, goods));
        }
        return ok(array(out));
    }

    /**
     * A page of items of the city (areaId) whose name holds commName; canAfford: only those the
     * customer's points (the token's, else the point field) pay for.
     */
    private static JsonObject pointGoods(Server.Req r, boolean canAfford) {
        int points = r.user() != null ? num(r.user(), "point") : r.i("point", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject goods : r.state.list("pointGoods")) {
            if (!Home.inArea(goods, r.p("areaId")) || (r.has("isLimitTime") && !r.p("isLimitTime").equals(str(goods, "isLimitTime")))
                    || !contains(goods, "commName", r.p("commName")) || (canAfford && num(goods, "sproutPrice") > points)) {
                continue;
            }
            out.add(goodsRow(r, goods));
        }
        return ok(page(out, r));
    }

    /** Adds a points record and moves the customer's points by value (spent when isAdd is 0). */
    private static void points(Server.Req r, JsonObject customer, int value, boolean isAdd, int pointType, String detailName) {
        customer.addProperty("point", num(customer, "point") + (isAdd ? value : -value));
        JsonObject record = new JsonObject();
        record.add("custId", customer.get("id"));
        record.addProperty("isAdd", isAdd ? 1 : 0);
        record.addProperty("pointValue", value);
        record.addProperty("pointType", pointType);
        record.addProperty("sourceType", pointType);
        record.addProperty("detailName", detailName);
        record.addProperty("currentPoint", num(customer, "point"));
        record.addProperty("createDate", now());
        r.state.insert("pointRecords", record);
    }

    /** Exchanges an item for the customer's points: needs stock and enough points; data is the order's id. */
    private static JsonObject exchange(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject goods = r.state.find("pointGoods", r.p("pointCommodityId"));
        if (goods == null) {
            return fail(0, "商品不存在");
        }
        if (num(goods, "stock") <= 0) {
            return fail(0, "商品已兑完");
        }
        int price = num(goods, "sproutPrice");
        if (num(user, "point") < price) {
            return fail(0, "豆芽不足，无法兑换");
        }
        goods.addProperty("stock", num(goods, "stock") - 1);
        points(r, user, price, false, 1, "兑换" + str(goods, "commName"));
        JsonObject order = new JsonObject();
        order.add("custId", user.get("id"));
        order.add("pointCommodityId", goods.get("id"));
        for (String f : new String[]{"commName", "commImg", "commDesc", "organId", "organName", "commType", "unit", "detailName",
                "isLimitTime", "pointActivityId"}) {
            order.add(f, goods.get(f));
        }
        order.addProperty("price", str(goods, "price"));
        order.addProperty("exchangePoint", price);
        order.addProperty("mobile", str(user, "mobile"));
        order.addProperty("poState", 1);
        order.addProperty("exchangeCode", digits(8));
        order.addProperty("orderNo", "DY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(4));
        order.addProperty("exchangeTime", now());
        order.addProperty("createDate", now());
        order.addProperty("invalidTime", later(VALID_DAYS));
        r.state.insert("pointOrders", order);
        return envelope(1, "兑换成功", order.get("id"));
    }

    /** The order as it stands now (poState 3 once past invalidTime, unless written off). */
    private static JsonObject orderRow(JsonObject order) {
        JsonObject o = order.deepCopy();
        if (num(o, "poState") == 1 && now().compareTo(str(o, "invalidTime")) > 0) {
            o.addProperty("poState", 3);
        }
        return o;
    }

    private static JsonObject exchangeOrder(Server.Req r) {
        JsonObject order = r.state.find("pointOrders", r.p("id"));
        JsonObject user = r.user();
        if (order == null || user == null || !str(order, "custId").equals(str(user, "id"))) {
            return fail(0, "兑换记录不存在");
        }
        return ok(orderRow(order));
    }

    /** The customer's exchange orders, newest first; poState filters (1 exchanged, 2 written off, 3 expired). */
    private static JsonObject exchangeOrders(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = Home.actor(r);
        for (JsonObject order : r.state.list("pointOrders")) {
            JsonObject o = orderRow(order);
            if (user != null && str(o, "custId").equals(str(user, "id")) && (!r.has("poState") || r.p("poState").equals(str(o, "poState")))) {
                out.add(o);
            }
        }
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- points history, sign-in

    /** The customer's points records, newest first; isAdd 1 gained, 0 spent. */
    private static JsonObject pointRecords(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = Home.actor(r);
        for (JsonObject rec : r.state.list("pointRecords")) {
            if (user != null && str(rec, "custId").equals(str(user, "id")) && (!r.has("isAdd") || r.p("isAdd").equals(str(rec, "isAdd")))) {
                out.add(rec);
            }
        }
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    /** Days the customer signed in on: a set of "yyyy-MM-dd". */
    private static List<String> signDays(Server.Req r, JsonObject user) {
        List<String> days = new ArrayList<>();
        for (JsonObject rec : r.state.list("pointRecords")) {
            if (str(rec, "custId").equals(str(user, "id")) && num(rec, "pointType") == 2) {
                days.add(str(rec, "createDate").substring(0, 10));
            }
        }
        return days;
    }

    /** Days in a row signed in, ending today when signed today, else yesterday. */
    private static int streak(List<String> days) {
        LocalDate day = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Today's reward: 5 points on the first day of a run, 5 more each day after, up to the 7th. */
    private static int dayPoint(List<String> days) {
        int before = days.contains(LocalDate.now().toString()) ? streak(days) - 1 : streak(days);
        return 5 * (before % 7 + 1);
    }

    /**
     * The sign-in card: isSigned (today), dayNum (days in a row), dayPoint (today's reward), and
     * the tasks: taskStateVO which are offered (all), pointTaskStateVo which are done.
     */
    private static JsonObject signState(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<String> days = signDays(r, user);
        boolean signed = days.contains(LocalDate.now().toString());
        JsonObject data = new JsonObject();
        data.addProperty("isSigned", signed ? 1 : 0);
        data.addProperty("dayNum", streak(days));
        data.addProperty("dayPoint", dayPoint(days));
        data.addProperty("currentPoint", num(user, "point"));
        data.addProperty("signPageState", 1);
        JsonObject offered = new JsonObject();
        JsonObject done = new JsonObject();
        for (String task : new String[]{"bindCellPhoneNumber", "doneFirstRegistration", "focusOnPeopleYouLike",
                "perfectTheImageOfTheHead", "readingInformation", "releaseAdiary", "releaseComments", "releaseSmallVideo",
                "replyComments", "settingUserNicknames", "shareSmallVideos", "signInEveryDay", "viewSmallVideos"}) {
            offered.addProperty(task, 1);
            done.addProperty(task, 0);
        }
        done.addProperty("signInEveryDay", signed ? 1 : 0);
        done.addProperty("doneFirstRegistration", 1);
        done.addProperty("bindCellPhoneNumber", str(user, "mobile").isEmpty() ? 0 : 1);
        done.addProperty("perfectTheImageOfTheHead", str(user, "icon").isEmpty() ? 0 : 1);
        done.addProperty("settingUserNicknames", str(user, "nickName").isEmpty() ? 0 : 1);
        done.addProperty("focusOnPeopleYouLike", r.state.follows.stream().anyMatch(k -> k.startsWith(str(user, "id") + "|")) ? 1 : 0);
        data.add("taskStateVO", offered);
        data.add("pointTaskStateVo", done);
        return ok(data);
    }

    /** Signs the customer in for today and pays today's reward; a second sign-in the same day is refused. */
    private static JsonObject sign(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<String> days = signDays(r, user);
        if (days.contains(LocalDate.now().toString())) {
            return fail(0, "今天已经签到过了");
        }
        points(r, user, dayPoint(days), true, 2, "每日签到");
        return ok("签到成功", null);
    }

    // ---------------------------------------------------------------- business union, coupons

    /** Hot products (isHot) of the union's member organisations. */
    private static JsonObject hotProducts(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.state.list("products")) {
            JsonObject organ = r.state.find("organs", str(p, "organId"));
            if (num(p, "isHot") == 1 && organ != null && num(organ, "isCoop") == 1) {
                out.add(Home.product(r, p));
            }
        }
        return ok(array(out));
    }

    /** The customer's claim of the coupon, or null. */
    private static JsonObject claim(Server.Req r, JsonObject customer, String couponId) {
        for (JsonObject cc : r.state.list("customerCoupons")) {
            if (customer != null && str(cc, "custId").equals(str(customer, "id")) && str(cc, "couponId").equals(couponId)) {
                return cc;
            }
        }
        return null;
    }

    /**
     * A coupon as MyCouponBean reads it, with the customer's claim when there is one (isReceived
     * 1, its code and validity; state 0 unused, 1 used, -2 expired).
     */
    private static JsonObject couponRow(Server.Req r, JsonObject coupon, JsonObject claim) {
        JsonObject organ = r.state.find("organs", str(coupon, "organId"));
        JsonObject o = new JsonObject();
        o.add("couponId", coupon.get("id"));
        o.addProperty("couponName", str(coupon, "couponName"));
        o.add("couponOrganId", coupon.get("organId"));
        o.add("cooperateOrganId", coupon.get("organId"));
        o.addProperty("couponOrganName", str(organ, "organName"));
        o.addProperty("reductionPrice", dbl(coupon, "reductionPrice"));
        o.addProperty("recommendPrice", dbl(coupon, "fullPrice"));
        o.addProperty("couponDesc", String.format(Locale.ROOT, "满%d元减%d元", num(coupon, "fullPrice"), num(coupon, "reductionPrice")));
        o.addProperty("detailName", str(organ, "channelName"));
        if (claim == null) {
            o.addProperty("isReceived", "0");
            o.addProperty("couponCode", "");
            o.addProperty("startTime", now());
            o.addProperty("endTime", later(VALID_DAYS));
            o.addProperty("state", 0);
        } else {
            int state = num(claim, "state") == 0 && now().compareTo(str(claim, "endTime")) > 0 ? -2 : num(claim, "state");
            o.add("id", claim.get("id"));
            o.add("custId", claim.get("custId"));
            o.addProperty("isReceived", "1");
            o.addProperty("couponCode", str(claim, "couponCode"));
            o.addProperty("startTime", str(claim, "startTime"));
            o.addProperty("endTime", str(claim, "endTime"));
            o.addProperty("state", state);
            o.addProperty("couponState", state == 0 ? 1 : 0);
        }
        return o;
    }

    /** Claims the coupon for the customer, once. */
    private static JsonObject claimCoupon(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject coupon = r.state.find("coupons", r.p("couponId"));
        if (coupon == null) {
            return fail(0, "优惠券不存在");
        }
        if (claim(r, user, str(coupon, "id")) != null) {
            return fail(0, "您已领取过该优惠券");
        }
        JsonObject cc = new JsonObject();
        cc.add("custId", user.get("id"));
        cc.add("couponId", coupon.get("id"));
        cc.addProperty("couponCode", "Q" + coupon.get("id").getAsString() + digits(8));
        cc.addProperty("state", 0);
        cc.addProperty("startTime", now());
        cc.addProperty("endTime", later(VALID_DAYS));
        cc.addProperty("createDate", now());
        r.state.insert("customerCoupons", cc);
        return ok("领取成功", null);
    }

    private static JsonObject coupon(Server.Req r) {
        JsonObject coupon = r.state.find("coupons", r.p("couponId"));
        if (coupon == null) {
            return fail(0, "优惠券不存在");
        }
        return ok(couponRow(r, coupon, claim(r, r.viewer(), str(coupon, "id"))));
    }

    /** The customer's claimed coupons, newest first, of the state asked for. */
    private static JsonObject myCoupons(Server.Req r) {
        JsonObject user = Home.actor(r);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> claims = r.state.list("customerCoupons");
        Collections.reverse(claims);
        for (JsonObject cc : claims) {
            JsonObject coupon = r.state.find("coupons", str(cc, "couponId"));
            if (user == null || coupon == null || !str(cc, "custId").equals(str(user, "id"))) {
                continue;
            }
            JsonObject o = couponRow(r, coupon, cc);
            if (!r.has("state") || r.p("state").equals(str(o, "state"))) {
                out.add(o);
            }
        }
        return ok(page(out, r));
    }
}
