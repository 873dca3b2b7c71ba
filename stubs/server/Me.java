/*
 * Part of the stand-in for the app's own server (see Server): what the Me tab's jobs ask for.
 * Orders of the logged-in customer by state (osId 1 unpaid, 2 to use, 4 cancelled, 7 done,
 * 6 to review, 8 refund asked, 9/10 refunded; the refund tab asks for "11"), cancelling,
 * refund reasons and requests (a refund needs a saved reason first), reviews; collections and
 * follows as lists; shops visited and cashier charges to confirm; service ratings; documents
 * to sign, with the upload of the signature picture (uploadImgs/uploadImg); the
 * cash account with its income, withdrawals (they lower the balance) and invited people; the
 * money tasks and the invite and read-for-cash envelopes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

class Me {

    static void register() {
        route("order/list4Page", Me::orders);
        route("order/cancelOrder", Me::cancel);
        route("returnReson/list4Page", Me::reasons);
        route("resonRecord/save", Me::saveReason);
        route("order/updateCheckStatu", Me::askRefund);
        route("orderEvaluateRecord/save", Me::review);
        route("storeRecord/list4Page", Me::collections);
        route("focusRecord/list4Page", Me::follows);
        route("serviceEvaluation/getArrivedShop", Me::shops);
        route("serviceEvaluation/getArrivedShopDetail", Me::shop);
        route("chargeRecord/getCustomerList", Me::charges);
        route("chargeRecord/selectDetailByChargeId", Me::chargePayments);
        route("chargeRecord/saveConfirm", Me::confirmCharge);
        route("basicServiceEvaluation/list4Page", Me::ratings);
        route("basicServiceEvaluation/save", Me::rate);
        route("basicSign/getSignList", Me::signs);
        route("basicSign/saveSign", Me::sign);
        route("customer/getShareAccountInfoById", Me::account);
        route("customerAccountRecord/list4Page", Me::income);
        route("withdraw/list4Page", Me::withdrawals);
        route("withdraw/save", Me::withdraw);
        route("customer/getSharePersonInfoById", Me::invited);
        route("customerPacket/allReceiveMoneyList", r -> ok(array(r.state.list("moneyTasks"))));
        route("customerPacket/queryTaskMoneyHistory", Me::moneyTips);
        route("shareTask/saveForShareIncome", Me::shareTask);
        route("customerRelation/save", Me::relation);
        route("customerPacket/getShareEnvelopeDetails", Me::envelopeDetails);
        route("customerPacket/getTotalDrawAmountByCustId", Me::readTotal);
        route("packetInviteRecord/getListByCustIdAndActivityId", Me::readers);
    }

    /** The records of the table whose field names the token's customer, newest first. */
    static List<JsonObject> mine(Server.Req r, String table, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = r.user();
        for (JsonObject o : r.state.list(table)) {
            if (user != null && str(o, field).equals(str(user, "id"))) {
                out.add(o);
            }
        }
        out.sort(Home.newestFirst());
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    // ---------------------------------------------------------------- orders

    static String stateName(int osId) {
        switch (osId) {
            case 1:
                return "待付款";
            case 2:
                return "待使用";
            case 4:
                return "已取消";
            case 7:
                return "已完成";
            case 6:
                return "待评价";
            case 8:
                return "退款中";
            case 9:
            case 10:
                return "已退款";
            default:
                return "";
        }
    }

    /** The customer's own order with the id (or, without one, the order number), or null. */
    static JsonObject ownOrder(Server.Req r, JsonObject user, String id, String orderNo) {
        JsonObject o = id.isEmpty() ? r.state.findBy("orders", "orderNo", orderNo) : r.state.find("orders", id);
        return o != null && user != null && str(o, "custId").equals(str(user, "id")) ? o : null;
    }

    /** An order as OrderBean reads it: the stored fields, and its product's and organisation's where it has none. */
    static JsonObject orderRow(Server.Req r, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject p = r.state.find("products", str(order, "commodityId"));
        JsonObject organ = r.state.find("organs", p == null ? str(order, "organId") : str(p, "organId"));
        JsonObject from = new JsonObject();
        if (p != null) {
            from.addProperty("commodityName", str(p, "commName"));
            from.addProperty("commImg", str(p, "commImg"));
            from.addProperty("commRemark", str(p, "remark"));
            from.addProperty("organId", num(p, "organId"));
            from.addProperty("servicePersonalId", str(p, "servicePersonalId"));
            from.addProperty("rulePrice", dbl(p, "rulePrice"));
            from.addProperty("price", dbl(p, "price"));
        }
        from.addProperty("organName", str(organ, "organName"));
        from.addProperty("address", str(organ, "address"));
        from.addProperty("customTel", str(r.state.find("customers", str(order, "custId")), "mobile"));
        from.addProperty("customId", num(order, "custId"));
        from.addProperty("orderState", stateName(num(order, "osId")));
        from.addProperty("checkState", "0");
        from.addProperty("icons", "");
        for (String f : from.keySet()) {
            if (!o.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    /** The token's orders, newest first; osId "" all, "11" the refund tab, else that state. */
    private static JsonObject orders(Server.Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return fail(0, "请先登录");
        }
        String osId = r.p("osId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.state.list("orders")) {
            int state = num(o, "osId");
            boolean wanted = osId.isEmpty() || (osId.equals("11") ? state >= 8 && state <= 10 : osId.equals(String.valueOf(state)));
            if (wanted && str(o, "custId").equals(str(user, "id"))) {
                out.add(orderRow(r, o));
            }
        }
        out.sort(Home.newestFirst());
        return ok(page(out, r));
    }

    /** Only an unpaid order can be cancelled; it is then closed (osId 4). */
    private static JsonObject cancel(Server.Req r) {
        JsonObject order = ownOrder(r, r.user(), r.p("id"), "");
        if (order == null) {
            return fail(0, "订单不存在");
        }
        if (num(order, "osId") != 1) {
            return fail(0, "只有待付款的订单可以取消");
        }
        order.addProperty("osId", 4);
        order.addProperty("orderState", "已取消");
        order.addProperty("cancleTime", now());
        return ok("订单已取消", null);
    }

    /** The detailed refund reasons of a type ("1" the customer's own, "0" the hospital's). */
    private static JsonObject reasons(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.state.list("returnResons")) {
            if (str(o, "resonType").equals(r.p("resonType"))) {
                out.add(o);
            }
        }
        return ok(array(out));
    }

    /** Records why the customer wants an order refunded: a known reason of the type is needed. */
    private static JsonObject saveReason(Server.Req r) {
        JsonObject user = r.user();
        JsonObject order = ownOrder(r, user, r.p("orderId"), r.p("orderNo"));
        if (order == null) {
            return fail(0, "订单不存在");
        }
        JsonObject reason = r.state.find("returnResons", r.p("resonId"));
        if (reason == null || !str(reason, "resonType").equals(r.p("resonType"))) {
            return fail(0, "请选择退款原因");
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", num(order, "id"));
        record.addProperty("resonId", num(reason, "id"));
        record.addProperty("extend1", r.p("extend1"));
        record.addProperty("createDate", now());
        r.state.insert("resonRecords", record);
        order.addProperty("reson", str(reason, "reson"));
        return ok("保存成功", null);
    }

    /** checkState 1 asks a refund of a paid order (to use) whose reason is saved: it moves to osId 8. */
    private static JsonObject askRefund(Server.Req r) {
        JsonObject user = r.user();
        JsonObject order = ownOrder(r, user, "", r.p("orderNo"));
        if (order == null || (r.has("customId") && !r.p("customId").equals(str(user, "id")))) {
            return fail(0, "订单不存在");
        }
        if (!r.p("checkState").equals("1") || num(order, "osId") != 2) {
            return fail(0, "此订单不能退款");
        }
        if (r.state.findBy("resonRecords", "orderId", str(order, "id")) == null) {
            return fail(0, "请选择退款原因");
        }
        order.addProperty("osId", 8);
        order.addProperty("orderState", stateName(8));
        order.addProperty("checkState", "1");
        order.addProperty("reqredTime", now());
        return ok("退款申请已提交", null);
    }

    /** Reviews an order awaiting review (osId 6): the stars and text are kept, the order is done. */
    private static JsonObject review(Server.Req r) {
        JsonObject user = r.user();
        JsonObject order = ownOrder(r, user, r.p("orderId"), "");
        if (order == null) {
            return fail(0, "订单不存在");
        }
        if (num(order, "osId") != 6) {
            return fail(0, "此订单不能评价");
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", num(order, "id"));
        record.addProperty("custId", num(user, "id"));
        for (String f : new String[]{"starEffect", "starEnvironment", "starSpecialty", "starService", "evaluateContent", "evaluateLabel"}) {
            record.addProperty(f, r.p(f));
        }
        record.addProperty("createDate", now());
        r.state.insert("orderEvaluations", record);
        order.addProperty("osId", 7);
        order.addProperty("orderState", stateName(7));
        return ok("评价成功", null);
    }

    // ---------------------------------------------------------------- collections, follows

    /** The token's collections of a recordType (3 product, 4 article, 9 video), latest first. */
    private static JsonObject collections(Server.Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return fail(0, "请先登录");
        }
        String type = r.p("recordType");
        String table = type.equals("3") ? "products" : type.equals("4") ? "articles" : type.equals("9") ? "videos" : null;
        List<JsonObject> out = new ArrayList<>();
        String prefix = str(user, "id") + "|" + type + "|";
        for (String key : r.state.collections) {
            JsonObject item = table == null || !key.startsWith(prefix) ? null : r.state.find(table, key.substring(prefix.length()));
            if (item == null) {
                continue;
            }
            JsonObject o = type.equals("3") ? Home.product(r, item) : Home.row(r, table, item, 5);
            o.addProperty("recordId", num(item, "id"));
            o.addProperty("recordType", num(o, "recordType") == 0 ? Integer.parseInt(type) : num(o, "recordType"));
            o.addProperty("commodityId", num(item, "id"));
            o.addProperty("cover", type.equals("3") ? str(item, "commImg") : str(item, "cover"));
            out.add(0, o);
        }
        return ok(page(out, r));
    }

    /** Whom the token's customer follows (recordType 1 doctor, 2 organisation, 6 customer), latest first. */
    private static JsonObject follows(Server.Req r) {
        JsonObject user = r.user();
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<JsonObject> out = new ArrayList<>();
        String prefix = str(user, "id") + "|";
        for (String key : r.state.follows) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            String[] parts = key.split("\\|");
            String type = parts[1];
            JsonObject item = r.state.find(type.equals("1") ? "doctors" : type.equals("2") ? "organs" : "customers", parts[2]);
            if (item == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("custId", num(user, "id"));
            o.addProperty("recordType", Integer.parseInt(type));
            o.addProperty("recordId", num(item, "id"));
            o.addProperty("name", str(item, type.equals("1") ? "name" : type.equals("2") ? "organName" : "nickName"));
            o.addProperty("icon", str(item, type.equals("2") ? "logo" : "icon"));
            o.addProperty("technical", str(item, "technical"));
            o.addProperty("aptitude", str(item, "aptitude"));
            o.addProperty("areaName", str(item, "areaName"));
            o.addProperty("content", str(item, "content"));
            o.addProperty("createType", type.equals("6") ? 1 : 0);
            int number = r.state.count(r.state.follows, type, str(item, "id"));
            if (type.equals("2")) {
                number = 0;
                for (JsonObject p : r.state.list("products")) {
                    number += str(p, "organId").equals(str(item, "id")) ? num(p, "buyNum") : 0;
                }
            }
            // organisations: how many booked their products; customers and doctors: their followers
            o.addProperty("number", number);
            out.add(0, o);
        }
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- shops visited, cashier

    /** A visit record (arrivedShops) with its organisation's name, address, logo and phone. */
    static JsonObject visit(Server.Req r, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject organ = r.state.find("organs", str(v, "organId"));
        o.addProperty("organName", str(organ, "organName"));
        o.addProperty("address", str(organ, "address"));
        o.addProperty("logo", str(organ, "logo"));
        o.addProperty("tel", str(organ, "phone"));
        return o;
    }

    private static JsonObject shops(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : mine(r, "arrivedShops", "peopleId")) {
            out.add(visit(r, v));
        }
        return ok(page(out, r));
    }

    private static JsonObject shop(Server.Req r) {
        for (JsonObject v : mine(r, "arrivedShops", "peopleId")) {
            if (str(v, "organId").equals(r.p("organId"))) {
                return ok(visit(r, v));
            }
        }
        return fail(0, "没有到店记录");
    }

    /** The charges of the token's customer (chargeStatus Y: charged), newest first. */
    private static JsonObject charges(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r, "charges", "customerId")) {
            if (!r.has("chargeStatus") || r.p("chargeStatus").equals(str(c, "chargeStatus"))) {
                JsonObject o = c.deepCopy();
                o.remove("gatheringDetail");
                o.addProperty("organName", str(r.state.find("organs", str(c, "organId")), "organName"));
                out.add(o);
            }
        }
        return ok(page(out, r));
    }

    /** How the charge was paid: one record whose gatheringDetail is a JSON list of payments. */
    private static JsonObject chargePayments(Server.Req r) {
        JsonObject c = r.state.find("charges", r.p("OrderId"));
        JsonObject user = r.user();
        if (c == null || user == null || !str(c, "customerId").equals(str(user, "id"))) {
            return ok(new JsonArray());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "chargeRecordId"));
        o.addProperty("customerId", num(c, "customerId"));
        o.addProperty("gatheringDetail", str(c, "gatheringDetail"));
        o.addProperty("createDate", str(c, "createDate"));
        o.addProperty("chargeStatus", str(c, "chargeStatus"));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }

    /** The customer confirms a charge (by chargeRecordId) once. */
    private static JsonObject confirmCharge(Server.Req r) {
        JsonObject user = r.user();
        JsonObject c = r.state.findBy("charges", "chargeRecordId", r.p("id"));
        if (c == null || user == null || !str(c, "customerId").equals(str(user, "id"))) {
            return fail(0, "收费记录不存在");
        }
        if (!str(c, "confirmedTime").isEmpty()) {
            return fail(0, "已确认过了");
        }
        c.addProperty("confirmedTime", now());
        return ok("确认成功", null);
    }

    // ---------------------------------------------------------------- service ratings

    /** The token's service records, evaluationState 0 to rate, 1 rated. */
    private static JsonObject ratings(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mine(r, "serviceRatings", "peopleId")) {
            if (!r.has("evaluationState") || r.p("evaluationState").equals(str(e, "evaluationState"))) {
                JsonObject o = e.deepCopy();
                o.addProperty("organName", str(r.state.find("organs", str(e, "organId")), "organName"));
                o.addProperty("logo", str(r.state.find("organs", str(e, "organId")), "logo"));
                out.add(o);
            }
        }
        return ok(page(out, r));
    }

    /** Rates every part of a service (children: id, starNum 1-5); an unrated part is refused. */
    private static JsonObject rate(Server.Req r) {
        JsonObject e = r.state.find("serviceRatings", r.p("id"));
        JsonObject user = r.user();
        if (e == null || user == null || !str(e, "peopleId").equals(str(user, "id"))) {
            return fail(0, "服务记录不存在");
        }
        if (num(e, "evaluationState") != 0) {
            return fail(0, "已评价过了");
        }
        JsonArray given;
        try {
            given = com.google.gson.JsonParser.parseString(r.p("children")).getAsJsonArray();
        } catch (RuntimeException ex) {
            return fail(0, "每一项都必须打分哦~");
        }
        JsonArray parts = e.getAsJsonArray("children");
        for (int i = 0; i < parts.size(); i++) {
            JsonObject part = parts.get(i).getAsJsonObject();
            int stars = 0;
            for (int j = 0; j < given.size(); j++) {
                JsonObject g = given.get(j).getAsJsonObject();
                if (str(g, "id").equals(str(part, "id"))) {
                    stars = num(g, "starNum");
                }
            }
            if (stars < 1 || stars > 5) {
                return fail(0, "每一项都必须打分哦~");
            }
        }
        for (int i = 0; i < parts.size(); i++) {
            JsonObject part = parts.get(i).getAsJsonObject();
            for (int j = 0; j < given.size(); j++) {
                if (str(given.get(j).getAsJsonObject(), "id").equals(str(part, "id"))) {
                    part.addProperty("starNum", num(given.get(j).getAsJsonObject(), "starNum"));
                }
            }
        }
        e.addProperty("content", r.p("content"));
        e.addProperty("evaluationState", 1);
        return ok("评价成功", null);
    }

    // ---------------------------------------------------------------- documents to sign

    /** The token's documents: isSignature 1 unsigned, 2 signed, empty all; organId narrows. */
    private static JsonObject signs(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : mine(r, "signs", "peopleId")) {
            if ((!r.has("isSignature") || r.p("isSignature").equals(str(s, "isSignature")))
                    && (!r.has("organId") || r.p("organId").equals(str(s, "organId")))) {
                JsonObject o = s.deepCopy();
                o.addProperty("organName", str(r.state.find("organs", str(s, "organId")), "organName"));
                o.addProperty("logo", str(r.state.find("organs", str(s, "organId")), "logo"));
                o.addProperty("createDateStr", str(s, "createDate"));
                out.add(o);
            }
        }
        return ok(page(out, r));
    }

    /** Signs an unsigned document of the token's customer with an uploaded signature picture. */
    private static JsonObject sign(Server.Req r) {
        JsonObject user = r.user();
        JsonObject s = r.state.findBy("signs", "contractId", r.p("contractId"));
        if (s == null || user == null || !str(s, "peopleId").equals(str(user, "id"))) {
            return fail(0, "文件不存在");
        }
        if (!r.has("userSignUrl")) {
            return fail(0, "请签名！");
        }
        if (num(s, "isSignature") == 2) {
            return fail(0, "已签字");
        }
        s.addProperty("isSignature", 2);
        s.addProperty("userSignUrl", r.p("userSignUrl"));
        s.addProperty("signatureTime", now());
        return ok("签字成功", null);
    }

    // ---------------------------------------------------------------- cash account

    /** The token's cash account: balance, what came in, people they invited. */
    private static JsonObject account(Server.Req r) {
        JsonObject user = r.user();
        if (user == null || !r.p("id").equals(str(user, "id"))) {
            return fail(0, "请先登录");
        }
        double in = 0;
        for (JsonObject o : mine(r, "accountRecords", "custId")) {
            in += num(o, "isAdd") == 1 ? dbl(o, "amount") : 0;
        }
        int invited = 0;
        for (JsonObject c : r.state.list("customers")) {
            invited += str(c, "inviterId").equals(str(user, "id")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("txAccount", dbl(user, "account"));
        o.addProperty("ysAccount", money(dbl(user, "account")));
        o.addProperty("accumulatedAccount", money(in));
        o.addProperty("recommendedUserNum", String.valueOf(invited));
        return ok(o);
    }

    private static JsonObject income(Server.Req r) {
        return ok(page(mine(r, "accountRecords", "custId"), r));
    }

    private static JsonObject withdrawals(Server.Req r) {
        return ok(page(mine(r, "withdrawals", "proposer"), r));
    }

    /** A customer bound to WeChat withdraws up to their balance, which goes down by the amount. */
    private static JsonObject withdraw(Server.Req r) {
        JsonObject user = r.user();
        if (user == null || !r.p("proposer").equals(str(user, "id"))) {
            return fail(0, "请先登录");
        }
        double amount = r.d("withdrawAmount", 0);
        if (amount <= 0 || amount > dbl(user, "account") + 1e-9) {
            return fail(0, "提现金额不能大于账户余额");
        }
        if (num(user, "isBind") != 1) {
            return fail(0, "请先绑定微信");
        }
        user.addProperty("account", money(dbl(user, "account") - amount));
        JsonObject w = new JsonObject();
        w.addProperty("proposer", num(user, "id"));
        w.addProperty("proposerType", r.p("proposerType"));
        w.addProperty("withdrawAmount", money(amount));
        w.addProperty("createDate", now());
        w = r.state.insert("withdrawals", w);
        w.addProperty("applyNo", "TX" + num(w, "id"));
        return ok("提现申请已提交", null);
    }

    /** The people the customer invited, with what each brought in. */
    private static JsonObject invited(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state.list("customers")) {
            if (r.has("id") && str(c, "inviterId").equals(r.p("id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("icon", str(c, "icon"));
                o.addProperty("nickName", str(c, "nickName"));
                o.addProperty("recommendedFee", str(c, "recommendedFee"));
                out.add(o);
            }
        }
        return ok(array(out));
    }

    // ---------------------------------------------------------------- money tasks

    /** The latest envelopes anyone received, as scrolling tips. */
    private static JsonObject moneyTips(Server.Req r) {
        JsonArray tips = new JsonArray();
        for (JsonObject p : r.state.list("customerPackets")) {
            JsonObject c = r.state.find("customers", str(p, "custId"));
            JsonObject tip = new JsonObject();
            tip.addProperty("tip", str(c, "nickName") + " 领取了" + str(p, "amount") + "元");
            tips.add(tip);
        }
        return ok(tips);
    }

    /** The running campaign with the id, or null when none runs or its money is gone. */
    static JsonObject campaign(Server.Req r, String id) {
        JsonObject c = r.state.find("redPacketActivities", id);
        return c == null || dbl(c, "remainMoney") <= 0 || str(c, "endTime").compareTo(now()) < 0 ? null : c;
    }

    /** Records that the customer shares the campaign; the task id follows the share. */
    private static JsonObject shareTask(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (campaign(r, r.p("packetActivityId")) == null) {
            return fail(0, "活动已结束");
        }
        JsonObject task = new JsonObject();
        task.addProperty("custId", num(user, "id"));
        task.addProperty("packetActivityId", r.p("packetActivityId"));
        task.addProperty("path", r.p("path"));
        task.addProperty("createDate", now());
        task = r.state.insert("shareTasks", task);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", str(task, "id"));
        return ok(data);
    }

    /** Who shared with whom (pCustId 0: the sharer starts the chain) for a share task of theirs. */
    private static JsonObject relation(Server.Req r) {
        JsonObject user = Home.actor(r);
        JsonObject task = r.state.find("shareTasks", r.p("taskId"));
        if (user == null || task == null || !str(task, "custId").equals(str(user, "id"))) {
            return fail(0, "分享任务不存在");
        }
        JsonObject rel = new JsonObject();
        rel.addProperty("pCustId", r.p("pCustId"));
        rel.addProperty("custId", num(user, "id"));
        rel.addProperty("taskId", num(task, "id"));
        rel.addProperty("custRelation", r.p("custRelation"));
        r.state.insert("customerRelations", rel);
        return ok("保存成功", null);
    }

    /** What the share shows: the sharer's name and the running campaign's picture and title. */
    private static JsonObject envelopeDetails(Server.Req r) {
        JsonObject user = Home.actor(r);
        List<JsonObject> campaigns = r.state.list("redPacketActivities");
        if (user == null || campaigns.isEmpty()) {
            return fail(0, "活动已结束");
        }
        JsonObject data = new JsonObject();
        data.addProperty("nickName", str(user, "nickName"));
        data.addProperty("activityImg", str(campaigns.get(0), "activityImg"));
        data.addProperty("activityTitle", str(campaigns.get(0), "activityTitle"));
        return ok(data);
    }

    /** The read-for-cash campaign and what the customer's readers brought them so far. */
    private static JsonObject readTotal(Server.Req r) {
        List<JsonObject> all = r.state.list("readActivities");
        JsonObject a = all.isEmpty() ? null : all.get(0);
        double total = 0;
        for (JsonObject o : r.state.list("readInvites")) {
            if (str(o, "custId").equals(r.p("custId"))) {
                total += dbl(o, "drawAmount");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalAmount", money(total));
        boolean running = a != null && str(a, "end").compareTo(now().substring(0, 10)) >= 0;
        data.addProperty("activityState", running ? 1 : 0);
        if (a != null) {
            data.addProperty("activityAmount", str(a, "activityAmount"));
            data.addProperty("activityTitle", str(a, "activityTitle"));
            data.addProperty("start", str(a, "start"));
            data.addProperty("end", str(a, "end"));
            data.addProperty("packetActivityId", num(a, "id"));
        }
        return ok(data);
    }

    /** Who read what the customer shared in the campaign, and what each read brought. */
    private static JsonObject readers(Server.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(r, "readInvites", "custId")) {
            if (str(o, "packetActivityId").equals(r.p("packetActivityId"))) {
                JsonObject reader = r.state.find("customers", str(o, "readerId"));
                JsonObject row = new JsonObject();
                row.addProperty("nickName", str(reader, "nickName"));
                row.addProperty("icon", str(reader, "icon"));
                row.addProperty("createDate", str(o, "createDate"));
                row.addProperty("drawAmount", str(o, "drawAmount"));
                out.add(row);
            }
        }
        return ok(page(out, r));
    }
}
