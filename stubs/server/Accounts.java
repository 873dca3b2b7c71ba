/*
 * Part of the stand-in for the app's own server (see Server): accounts. Customers register with
 * an SMS code that this server issues and prints to its log, log in with a code or the password
 * (the app sends its MD5), and get a token that later requests carry as the "token" field. A
 * customer's id is both user.id and user.userId of the login answer.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.route;
import static server.State.num;
import static server.State.str;

class Accounts {

    private static final Random RANDOM = new Random();

    static void register() {
        route("register/getVerifyCode", Accounts::verifyCode);
        route("common/sendSms", Accounts::sendSms);
        route("register/save", Accounts::register);
        route("login", Accounts::login);
        route("login/userLogout", r -> {
            r.state.tokens.remove(r.p("token"));
            return ok("退出成功", null);
        });
        route("customer/save", Accounts::customerSave);
        route("customer/queryOneByCondition", Accounts::queryOne);
        route("customer/saveCustomerInfoFromWeixin", Accounts::bindMobile);
        route("register/updateLoginPwd", Accounts::changePassword);
    }

    /** isLogin Y: only for a registered mobile (else 111); isLogin N (sign-up): only for a new one. */
    private static JsonObject verifyCode(Server.Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        boolean registered = r.state.findBy("customers", "mobile", mobile) != null;
        if ("Y".equals(r.p("isLogin")) && !registered) {
            return fail(111, "此手机号未注册");
        }
        if ("N".equals(r.p("isLogin")) && registered) {
            return fail(0, "此手机号已注册，请直接登录");
        }
        issue(r, mobile);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return ok("验证码已发送", data);
    }

    private static JsonObject sendSms(Server.Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        issue(r, mobile);
        return ok("验证码已发送", null);
    }

    private static void issue(Server.Req r, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.state.smsCodes.put(mobile, code);
        Server.log("SMS code for " + mobile + ": " + code);
    }

    /** True when the code is the last one issued to the mobile; a code is good once. */
    private static boolean useCode(Server.Req r, String mobile, String code) {
        if (code.isEmpty() || !code.equals(r.state.smsCodes.get(mobile))) {
            return false;
        }
        r.state.smsCodes.remove(mobile);
        return true;
    }

    private static JsonObject register(Server.Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        if (r.p("pwd").isEmpty()) {
            return fail(0, "请输入密码");
        }
        if (r.state.findBy("customers", "mobile", mobile) != null) {
            return fail(0, "此手机号已注册，请直接登录");
        }
        if (!useCode(r, mobile, r.p("verify"))) {
            return fail(0, "验证码错误");
        }
        JsonObject c = new JsonObject();
        c.addProperty("mobile", mobile);
        c.addProperty("pwd", r.p("pwd").toLowerCase());
        c.addProperty("nickName", "用户" + mobile.substring(7));
        c.addProperty("icon", "");
        c.addProperty("sex", "");
        c.addProperty("birthday", "");
        c.addProperty("point", 0);
        c.addProperty("account", "0.00");
        c.addProperty("couponNum", 0);
        c.addProperty("isBind", 0);
        r.state.insert("customers", c);
        return ok("注册成功", null);
    }

    /**
     * loginName with verify (SMS code) or loginPwd (MD5 of the password); with neither, loginName
     * is a WeChat unionId, and an unknown one answers 271 (bind a mobile first).
     */
    private static JsonObject login(Server.Req r) {
        String name = r.p("loginName");
        JsonObject c;
        if (r.has("verify")) {
            c = r.state.findBy("customers", "mobile", name);
            if (c == null) {
                return fail(111, "此手机号未注册");
            }
            if (!useCode(r, name, r.p("verify"))) {
                return fail(0, "验证码错误");
            }
        } else if (r.has("loginPwd")) {
            c = r.state.findBy("customers", "mobile", name);
            if (c == null) {
                return fail(111, "此手机号未注册");
            }
            if (!r.p("loginPwd").equalsIgnoreCase(str(c, "pwd"))) {
                return fail(0, "密码错误");
            }
        } else {
            c = name.isEmpty() ? null : r.state.findBy("customers", "unionId", name);
            if (c == null) {
                return fail(271, "请先绑定手机号");
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.state.tokens.put(token, num(c, "id"));
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.addProperty("id", num(c, "id"));
        user.addProperty("userId", str(c, "id"));
        user.addProperty("icon", str(c, "icon"));
        user.addProperty("sex", str(c, "sex"));
        user.addProperty("username", str(c, "nickName"));
        user.addProperty("isBind", num(c, "isBind"));
        user.addProperty("mobile", str(c, "mobile"));
        user.addProperty("organId", str(c, "organId"));
        user.addProperty("approveAuth", str(c, "approveAuth"));
        JsonObject data = new JsonObject();
        data.add("user", user);
        return ok("登录成功", data);
    }

    /**
     * A WeChat sign-in (unionId, openID, nickName, avatarUrl) gets a mobile with its SMS code and a
     * password: the customer with that mobile takes the WeChat account, or a new customer is made.
     */
    private static JsonObject bindMobile(Server.Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        if (!r.has("unionId")) {
            return fail(0, "请先微信授权");
        }
        JsonObject c = r.state.findBy("customers", "mobile", mobile);
        JsonObject other = r.state.findBy("customers", "unionId", r.p("unionId"));
        if (other != null && other != c) {
            return fail(2, "此微信号已被绑定！");
        }
        if (c != null && other == null && !str(c, "unionId").isEmpty()) {
            return fail(0, "此手机号已绑定其他微信");
        }
        if (!useCode(r, mobile, r.p("verify"))) {
            return fail(0, "验证码错误");
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("mobile", mobile);
            c.addProperty("nickName", r.p("nickName"));
            c.addProperty("icon", r.p("avatarUrl"));
            c.addProperty("sex", "");
            c.addProperty("birthday", "");
            c.addProperty("point", 0);
            c.addProperty("account", "0.00");
            r.state.insert("customers", c);
        }
        c.addProperty("pwd", r.p("loginPwd").toLowerCase());
        c.addProperty("unionId", r.p("unionId"));
        c.addProperty("openId", r.p("openID"));
        c.addProperty("isBind", 1);
        return ok("绑定成功", null);
    }

    /** The token's customer changes the password (both as MD5) after giving the old one. */
    private static JsonObject changePassword(Server.Req r) {
        JsonObject c = r.user();
        if (c == null) {
            return fail(0, "请先登录");
        }
        if (!r.p("oldLoginPwd").equalsIgnoreCase(str(c, "pwd"))) {
            return fail(0, "原密码错误");
        }
        if (!r.has("loginPwd")) {
            return fail(0, "请输入新密码");
        }
        c.addProperty("pwd", r.p("loginPwd").toLowerCase());
        return ok("修改成功", null);
    }

    /**
     * Saves the fields sent for the token's own customer, or without a token for the customer the id
     * names (the WeChat binds); a WeChat already bound elsewhere is code 2.
     */
    private static JsonObject customerSave(Server.Req r) {
        JsonObject c = r.has("token") ? r.user() : r.state.find("customers", r.p("id"));
        if (c == null) {
            return fail(0, "请先登录");
        }
        if (r.has("id") && !r.p("id").equals(str(c, "id"))) {
            return fail(0, "只能修改自己的资料");
        }
        if (r.has("unionId")) {
            JsonObject other = r.state.findBy("customers", "unionId", r.p("unionId"));
            if (other != null && other != c) {
                return fail(2, "此微信号已被绑定！");
            }
        }
        for (String field : new String[]{"nickName", "icon", "sex", "birthday", "unionId", "openId"}) {
            if (r.params.containsKey(field)) {
                c.addProperty(field, r.p(field));
            }
        }
        if (r.has("isBind")) {
            c.addProperty("isBind", r.i("isBind", 0));
        }
        return ok("保存成功", null);
    }

    /** The customer with the id: profile, points, cash, coupons, and whether the asker follows them. */
    private static JsonObject queryOne(Server.Req r) {
        JsonObject c = r.state.find("customers", r.p("id"));
        if (c == null) {
            return fail(0, "用户不存在");
        }
        JsonObject viewer = r.viewer();
        JsonObject data = new JsonObject();
        data.addProperty("id", num(c, "id"));
        data.addProperty("nickName", str(c, "nickName"));
        data.addProperty("icon", str(c, "icon"));
        data.addProperty("sex", str(c, "sex"));
        data.addProperty("birthday", str(c, "birthday"));
        data.addProperty("mobile", viewer == c ? str(c, "mobile") : "");
        data.addProperty("point", num(c, "point"));
        data.addProperty("account", str(c, "account"));
        int coupons = 0;
        for (JsonObject cc : r.state.list("customerCoupons")) {
            if (str(cc, "custId").equals(str(c, "id"))) {
                coupons++;
            }
        }
        data.addProperty("couponNum", coupons);
        data.addProperty("isFollow", r.state.has(r.state.follows, viewer, 6, str(c, "id")) ? "1" : "0");
        data.addProperty("fansNum", r.state.count(r.state.follows, 6, str(c, "id")));
        return ok(data);
    }
}
