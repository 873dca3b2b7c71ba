/*
 * Part of the stand-in for the app's own server (see Server): buying in the shop tab. A product's
 * detail for the buy-now screen; the customer's cart (lines grouped by organisation); orders, made
 * from a product (buy now) or from cart lines, each with the pay order that covers them; WeChat
 * pay, which only prepares a request (WeChat's APP-pay keys, signed) and leaves every order unpaid;
 * the coupons shown after a payment and claiming one; appointments for a project.
 *
 * Orders (table "orders") are what the order list shows: osId 1 with orderState "待付款" until paid,
 * and nothing here pays. A pay order (table "payOrders") holds the ids of its orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.dbl;
import static server.State.num;
import static server.State.str;

/**
 * Registers the shop-tab routes with Server and answers each one from the shared State tables
 * (products, organs, doctors, carts, orders, payOrders, coupons, customerCoupons and
 * preregistrations). The cart is listed as one group per organisation. orderSave turns either one
 * product or a set of the customer's own cart lines into orders, removes those lines from the
 * cart, and links the orders to one new pay order whose payPrice is the money-formatted sum of the
 * deposit or full-price totals. goPay only builds and signs a WeChat APP-pay request, and no
 * handler marks an order or pay order as paid. Handlers that touch a customer's cart lines,
 * orders, pay orders or appointments first check that the record belongs to the logged-in user,
 * and answer fail(0, ...) otherwise.
 */
class Shop {

    /** The app's WeChat app id and merchant, as its pay requests name them. */
    private static final String APP_ID = "WECHAT_APP_ID";
    private static final String PARTNER_ID = "1900000109";
    private static final String PAY_KEY = "stand-in-pay-key";

    static void register() {
        route("commodity/getCommodityInfo", Shop::commodityInfo);
        route("cart/list4Page", Shop::cart);
        route("cart/save", Shop::cartSave);
        route("cart/deleteBatch", Shop::cartDelete);
        route("order/save", Shop::orderSave);
        route("order/queryOneByPk", Shop::orderOne);
        route("payOrder/queryOneByPk", Shop::payOrderOne);
        route("wPay/goPay", Shop::goPay);
        route("coupon/paySuccessShowCoupon", Shop::paySuccessCoupons);
        route("preregistration/save", Shop::book);
        route("preregistration/list", Shop::bookings);
        route("preregistration/delete", Shop::cancelBooking);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** "[12, 15]" (a list as the app writes it) or "12,15" -> ids. */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : list.replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- product

    /** ProductBean: the product (comm), its organisation and its doctor. */
    private static JsonObject commodityInfo(Server.Req r) {
        JsonObject p = r.state.find("products", r.p("id"));
        if (p == null) {
            return fail(0, "商品不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject organ = r.state.find("organs", str(p, "organId"));
        JsonObject o = organ == null ? new JsonObject() : organ.deepCopy();
        o.addProperty("tel", str(organ, "phone"));
        o.addProperty("starScore", Math.round(dbl(organ, "starScore")));
        data.add("organ", o);
        JsonObject doctor = r.state.find("doctors", str(p, "servicePersonalId"));
        JsonObject d = doctor == null ? new JsonObject() : doctor.deepCopy();
        d.addProperty("personalName", str(doctor, "name"));
        data.add("servicePersonal", d);
        JsonObject comm = Home.product(r, p);
        comm.addProperty("favourite", num(comm, "favourite") == 1);
        data.add("comm", comm);
        JsonArray coupons = new JsonArray();
        for (JsonObject c : r.state.list("coupons")) {
            if (str(c, "organId").equals(str(p, "organId"))) {
                coupons.add(c);
            }
        }
        data.add("couponList", coupons);
        return ok(data);
    }

    // ---------------------------------------------------------------- cart

    /** The logged-in customer's cart lines, one ShopCartListBean per organisation, as a page of organisations. */
    private static JsonObject cart(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject line : r.state.list("carts")) {
            if (!str(line, "custId").equals(str(user, "id"))) {
                continue;
            }
            JsonObject p = r.state.find("products", str(line, "commodityId"));
            if (p == null) {
                continue;
            }
            String organId = str(p, "organId");
            JsonObject shop = shops.get(organId);
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("organId", num(p, "organId"));
                shop.addProperty("organName", str(r.state.find("organs", organId), "organName"));
                shop.addProperty("checked", false);
                shop.add("cartList", new JsonArray());
                shops.put(organId, shop);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", num(line, "id"));
            o.addProperty("quantity", num(line, "quantity"));
            o.addProperty("buyType", num(line, "buyType"));
            o.addProperty("checked", false);
            o.addProperty("commodityId", num(p, "id"));
            o.addProperty("organId", num(p, "organId"));
            o.addProperty("commName", str(p, "commName"));
            o.addProperty("commRemark", str(p, "remark"));
            o.addProperty("commImg", str(p, "commImg"));
            // buyType 0 pays the deposit now (oldPrice) and the rest at the clinic
            o.addProperty("oldPrice", dbl(p, "depositPrice"));
            o.addProperty("rulePrice", dbl(p, "rulePrice"));
            JsonArray coupons = new JsonArray();
            for (JsonObject c : r.state.list("coupons")) {
                if (str(c, "organId").equals(organId)) {
                    coupons.add(c);
                }
            }
            o.add("couponChild", coupons);
            shop.getAsJsonArray("cartList").add(o);
        }
        return ok(page(new ArrayList<>(shops.values()), r));
    }

    /** The customer's own cart line (id), or null. */
    private static JsonObject ownLine(Server.Req r, JsonObject user, String id) {
        JsonObject line = r.state.find("carts", id);
        return line != null && str(line, "custId").equals(str(user, "id")) ? line : null;
    }

    /** Changes a line's quantity (id given) or adds a product to the cart; data is the line's id. */
    private static JsonObject cartSave(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        if (r.i("quantity", 0) < 1) {
            return fail(0, "数量至少为1");
        }
        JsonObject line;
        if (r.has("id")) {
            line = ownLine(r, user, r.p("id"));
            if (line == null) {
                return fail(0, "购物车里没有这件商品");
            }
        } else {
            if (r.state.find("products", r.p("commodityId")) == null) {
                return fail(0, "商品不存在");
            }
            line = new JsonObject();
            line.addProperty("custId", num(user, "id"));
            line.addProperty("commodityId", r.i("commodityId", 0));
            r.state.insert("carts", line);
        }
        line.addProperty("quantity", r.i("quantity", 1));
        line.addProperty("buyType", r.i("buyType", 1));
        return ok(new JsonPrimitive(str(line, "id")));
    }

    /** Removes the customer's lines named in ids. */
    private static JsonObject cartDelete(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<String> ids = ids(r.p("ids"));
        if (ids.isEmpty()) {
            return fail(0, "请选择要删除的商品");
        }
        for (String id : ids) {
            JsonObject line = ownLine(r, user, id);
            if (line != null) {
                r.state.table("carts").remove(line);
            }
        }
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- orders and pay

    /**
     * Makes unpaid orders and the pay order covering them; data is the pay order's id. Buy now:
     * commodityId, quantity and prepayType (0 the deposit, 1 the full price). From the cart:
     * cartIds, whose lines leave the cart (buyType 0 the deposit, else the full price).
     */
    private static JsonObject orderSave(Server.Req r) {
        JsonObject user = r.user();
        if (user == null || (r.has("customId") && !r.p("customId").equals(str(user, "id")))) {
            return fail(0, "请先登录");
        }
        List<JsonObject[]> items = new ArrayList<>(); // product, line (or null)
        List<Integer> quantities = new ArrayList<>();
        List<Integer> prepay = new ArrayList<>();
        if (r.has("cartIds")) {
            for (String id : ids(r.p("cartIds"))) {
                JsonObject line = ownLine(r, user, id);
                JsonObject p = line == null ? null : r.state.find("products", str(line, "commodityId"));
                if (p == null) {
                    return fail(0, "购物车里没有这件商品");
                }
                items.add(new JsonObject[]{p, line});
                quantities.add(num(line, "quantity"));
                prepay.add(num(line, "buyType") == 0 ? 0 : 1);
            }
        } else {
            JsonObject p = r.state.find("products", r.p("commodityId"));
            if (p == null) {
                return fail(0, "商品不存在");
            }
            if (r.i("quantity", 0) < 1) {
                return fail(0, "数量至少为1");
            }
            items.add(new JsonObject[]{p, null});
            quantities.add(r.i("quantity", 1));
            prepay.add(r.p("prepayType").equals("0") ? 0 : 1);
        }
        if (items.isEmpty()) {
            return fail(0, "未选中任何商品");
        }
        JsonObject payOrder = new JsonObject();
        r.state.insert("payOrders", payOrder);
        JsonArray orderIds = new JsonArray();
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject p = items.get(i)[0];
            int quantity = quantities.get(i);
            double unit = prepay.get(i) == 0 ? dbl(p, "depositPrice") : dbl(p, "rulePrice");
            JsonObject organ = r.state.find("organs", str(p, "organId"));
            JsonObject o = new JsonObject();
            o.addProperty("custId", num(user, "id"));
            o.addProperty("customId", num(user, "id"));
            o.addProperty("customName", r.p("customName"));
            o.addProperty("nickName", r.p("nickName"));
            o.addProperty("customTel", r.p("customTel"));
            o.addProperty("orderType", r.i("orderType", 1));
            o.addProperty("prepayType", prepay.get(i));
            o.addProperty("commodityId", num(p, "id"));
            o.addProperty("commodityName", str(p, "commName"));
            o.addProperty("commRemark", str(p, "remark"));
            o.addProperty("commImg", str(p, "commImg"));
            o.addProperty("organId", num(p, "organId"));
            o.addProperty("organName", str(organ, "organName"));
            o.addProperty("isStage", num(p, "isStage"));
            o.addProperty("isInsurance", num(p, "isInsurance"));
            o.addProperty("quantity", quantity);
            o.addProperty("buyNum", quantity);
            o.addProperty("price", dbl(p, "price"));
            o.addProperty("rulePrice", Double.valueOf(money(dbl(p, "rulePrice") * quantity)));
            o.addProperty("payPrice", Double.valueOf(money(unit * quantity)));
            o.addProperty("osId", 1);
            o.addProperty("orderState", "待付款");
            o.addProperty("checkState", "0");
            o.addProperty("payOrderId", num(payOrder, "id"));
            o.addProperty("createDate", now());
            r.state.insert("orders", o);
            o.addProperty("orderNo", "NO" + str(o, "id"));
            orderIds.add(num(o, "id"));
            total += unit * quantity;
            if (items.get(i)[1] != null) {
                r.state.table("carts").remove(items.get(i)[1]);
            }
        }
        payOrder.addProperty("custId", num(user, "id"));
        payOrder.addProperty("payOrderNo", "PAY" + str(payOrder, "id"));
        payOrder.addProperty("payPrice", money(total));
        payOrder.addProperty("state", 0);
        payOrder.add("orderIds", orderIds);
        return ok("下单成功", new JsonPrimitive(str(payOrder, "id")));
    }

    /** OrderBean of the customer's own order. */
    private static JsonObject orderOne(Server.Req r) {
        JsonObject user = r.user();
        JsonObject o = r.state.find("orders", r.p("id"));
        if (user == null || o == null || !str(o, "custId").equals(str(user, "id"))) {
            return fail(0, "订单不存在");
        }
        return ok(o);
    }

    /** PayOrderBean of the customer's own pay order. */
    private static JsonObject payOrderOne(Server.Req r) {
        JsonObject user = r.user();
        JsonObject p = r.state.find("payOrders", r.p("id"));
        if (user == null || p == null || !str(p, "custId").equals(str(user, "id"))) {
            return fail(0, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", num(p, "id"));
        data.addProperty("payOrderNo", str(p, "payOrderNo"));
        data.addProperty("payPrice", str(p, "payPrice"));
        return ok(data);
    }

    /**
     * Prepares WeChat's APP pay for an unpaid pay order (isCart 1) or order: appid, partnerid,
     * prepayid, noncestr, timestamp, package and sign (MD5 over the sorted keys and the merchant
     * key, upper case). Nothing is paid; only WeChat's own answer could pay, and none comes here.
     */
    private static JsonObject goPay(Server.Req r) {
        JsonObject user = r.user();
        JsonObject target = r.state.find(r.p("isCart").equals("1") ? "payOrders" : "orders", r.p("id"));
        if (user == null || target == null || !str(target, "custId").equals(str(user, "id"))) {
            return fail(0, "订单不存在");
        }
        if (num(target, "state") == 1) {
            return fail(0, "订单已支付");
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // In WeChat's APP pay, the prepayid comes from WeChat's unified-order response. This stub
        // builds one locally from "wx", the Unix time in seconds and the target's id, and never
        // calls WeChat, so the id names no transaction that WeChat knows of.
        String prepayId = "wx" + timestamp + str(target, "id");
        target.addProperty("prepayId", prepayId);
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", APP_ID);
        pay.put("partnerid", PARTNER_ID);
        pay.put("prepayid", prepayId);
        pay.put("noncestr", md5(prepayId + r.p("token")).substring(0, 16));
        pay.put("timestamp", timestamp);
        pay.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(PAY_KEY);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            data.addProperty(e.getKey(), e.getValue());
        }
        data.addProperty("sign", md5(signed.toString()).toUpperCase(Locale.ROOT));
        return ok(data);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- coupons

    /** The claim of the customer on the coupon, or null. */
    private static JsonObject claim(Server.Req r, String custId, String couponId) {
        for (JsonObject cc : r.state.list("customerCoupons")) {
            if (str(cc, "custId").equals(custId) && str(cc, "couponId").equals(couponId)) {
                return cc;
            }
        }
        return null;
    }

    /** The coupons of the organisations paid for (organIds), as MyCouponBean, with the customer's claim. */
    private static JsonObject paySuccessCoupons(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<String> organs = ids(r.p("organIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state.list("coupons")) {
            if (!organs.contains(str(c, "organId"))) {
                continue;
            }
            JsonObject claimed = claim(r, str(user, "id"), str(c, "id"));
            JsonObject organ = r.state.find("organs", str(c, "organId"));
            JsonObject o = new JsonObject();
            o.addProperty("couponId", num(c, "id"));
            o.addProperty("couponName", str(c, "couponName"));
            o.addProperty("couponDesc", "满" + num(c, "fullPrice") + "减" + num(c, "reductionPrice"));
            o.addProperty("couponOrganId", num(c, "organId"));
            o.addProperty("cooperateOrganId", num(c, "organId"));
            o.addProperty("couponOrganName", str(organ, "organName"));
            o.addProperty("recommendPrice", dbl(c, "fullPrice"));
            o.addProperty("reductionPrice", dbl(c, "reductionPrice"));
            o.addProperty("isReceived", claimed == null ? "0" : "1");
            o.addProperty("couponCode", claimed == null ? "" : str(claimed, "couponCode"));
            o.addProperty("state", 0);
            out.add(o);
        }
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- appointments

    /** The customer named by peopleId, when it is the token's own customer. */
    private static JsonObject person(Server.Req r) {
        JsonObject user = r.user();
        return user != null && r.p("peopleId").equals(str(user, "id")) ? user : null;
    }

    /** Books a project (appointmentProjectId) at its organisation for a time (yyyy-MM-dd HH:mm:ss). */
    private static JsonObject book(Server.Req r) {
        JsonObject user = person(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject p = r.state.find("products", r.p("appointmentProjectId"));
        if (p == null || !str(p, "organId").equals(r.p("organId"))) {
            return fail(0, "该项目不能预约");
        }
        if (!r.p("appointmentTimeBegin").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return fail(0, "请选择预约时间");
        }
        JsonObject organ = r.state.find("organs", str(p, "organId"));
        JsonObject a = new JsonObject();
        a.addProperty("peopleId", num(user, "id"));
        a.addProperty("organId", num(p, "organId"));
        a.addProperty("organName", str(organ, "organName"));
        a.addProperty("tel", str(organ, "phone"));
        a.addProperty("appointmentProjectId", num(p, "id"));
        a.addProperty("commodityId", num(p, "id"));
        a.addProperty("appointmentProjectName", str(p, "commName"));
        a.addProperty("appointmentTimeBegin", r.p("appointmentTimeBegin"));
        a.addProperty("appointmentTime", r.p("appointmentTimeBegin").substring(0, 16));
        a.addProperty("isArrived", 0);
        a.addProperty("createDate", now());
        r.state.insert("preregistrations", a);
        a.addProperty("reservationServiceCode", "YY" + str(a, "id"));
        return ok("预约成功", null);
    }

    /** The customer's appointments (a page of them, as a plain list), newest first. */
    private static JsonObject bookings(Server.Req r) {
        JsonObject user = person(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : r.state.list("preregistrations")) {
            if (str(a, "peopleId").equals(str(user, "id"))) {
                mine.add(0, a);
            }
        }
        return ok(page(mine, r).getAsJsonArray("data"));
    }

    /** Cancels one of the customer's own appointments. */
    private static JsonObject cancelBooking(Server.Req r) {
        JsonObject user = r.user();
        for (Iterator<com.google.gson.JsonElement> it = r.state.table("preregistrations").iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (user != null && str(a, "id").equals(r.p("id")) && str(a, "peopleId").equals(str(user, "id"))) {
                it.remove();
                return ok("取消成功", null);
            }
        }
        return fail(0, "预约不存在");
    }
}
