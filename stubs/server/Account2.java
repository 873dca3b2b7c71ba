/*
 * Part of the stand-in for the app's own server (see Server): a customer's delivery addresses and
 * picture uploads. Addresses belong to the customer of the request's token.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.str;

class Account2 {

    static void register() {
        route("address/list4Page", Account2::addresses);
        route("address/save", Account2::saveAddress);
        route("address/delete", Account2::deleteAddress);
    }

    private static List<JsonObject> own(Server.Req r, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : r.state.list("addresses")) {
            if (str(a, "custId").equals(str(c, "id"))) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject addresses(Server.Req r) {
        JsonObject c = r.user();
        return c == null ? fail(0, "请先登录") : ok(page(own(r, c), r));
    }

    /** A new address (no id) or a change to one of the customer's own; consignee, phone and address are needed. */
    private static JsonObject saveAddress(Server.Req r) {
        JsonObject c = r.user();
        if (c == null) {
            return fail(0, "请先登录");
        }
        if (!r.has("custName")) {
            return fail(0, "请输入收货人");
        }
        if (!r.p("tel").matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        if (!r.has("address")) {
            return fail(0, "请输入详细地址");
        }
        JsonObject a;
        if (r.has("id")) {
            a = r.state.find("addresses", r.p("id"));
            if (a == null || !str(a, "custId").equals(str(c, "id"))) {
                return fail(0, "地址不存在");
            }
        } else {
            a = new JsonObject();
            a.addProperty("custId", str(c, "id"));
            r.state.insert("addresses", a);
        }
        for (String field : new String[]{"custName", "tel", "address", "provinceId", "provinceName", "cityId",
                "cityName", "areaId", "areaName", "postCode"}) {
            a.addProperty(field, r.p(field));
        }
        a.addProperty("isDefaults", r.i("isDefaults", 0));
        return ok("保存成功", null);
    }

    private static JsonObject deleteAddress(Server.Req r) {
        JsonObject c = r.user();
        if (c == null) {
            return fail(0, "请先登录");
        }
        JsonObject a = r.state.find("addresses", r.p("id"));
        if (a == null || !str(a, "custId").equals(str(c, "id"))) {
            return fail(0, "地址不存在");
        }
        r.state.table("addresses").remove(a);
        return ok("删除成功", null);
    }
}
