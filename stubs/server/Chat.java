/*
 * Part of the stand-in for the app's own server (see Server): the customer-service chat's server
 * (module com.norrilia.customerservicec, ClientApi under "service/") and the two follow calls the
 * chat screen makes at the root ("shop4/focusRecord/..."), which share the follows of Home.
 *
 * A customer gets a chat account (chatUsers) made in the in-process Hyphenate hub
 * (EMClient.createAccount); the OAuth password grant on that account gives a bearer token
 * (chatTokens, one hour; the refresh grant gives a new pair), and every other "api/v1" call
 * without a live token is HTTP 401. An organisation that has a chat tenant (chatTenants) routes a
 * consultation to a seat (chatSeats: the agent's chat account) with room (maxSessions open
 * sessions, chatSessions); none with room is code 110002. Sensitive words (sensitiveWords) change
 * by version; ratings go to chatEvaluations; the history is what the hub kept between the
 * customer and the tenant's seats, read by the seat's own client that this server logs in.
 *
 * The api/v1 envelope is {"code":"0","message":...,"resultData":...}; another code is an error.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.route;
import static server.State.num;
import static server.State.str;

class Chat {

    private static final String API = "service/api/v1/";
    private static final int TOKEN_SECONDS = 3600;
    private static final String[] COMMODITY = {"message_attr_is_commodity", "message_attr_commodity_name",
            "message_attr_commodity_img_url", "message_attr_commodity_price", "message_attr_commodity_url"};

    /** The seats' own clients, by chat account; like the hub, they outlive one server's state. */
    private static final Map<String, EMClient> AGENTS = new HashMap<>();

    static void register() {
        route(API + "users/actions/customerGetHxAccount", Chat::hxAccount);
        route("service/oauth/token", Chat::token);
        route(API + "users/actions/getTenantIdByOrgId", authed(Chat::tenantId));
        route(API + "users/actions/customerOnlineAsk", authed(Chat::onlineAsk));
        route(API + "sensitiveWord/querySensitiveWordList", authed(Chat::sensitiveWords));
        route(API + "edit/hxLoginStatus", authed(Chat::loginStatus));
        route(API + "customer/evaluate", authed(Chat::evaluate));
        route(API + "messages/actions/viewHistory", authed(Chat::history));
        route("shop4/focusRecord/organIsFoucs", Chat::isFollowing);
        route("shop4/focusRecord/saveFoucsOrgan", Chat::saveFollow);
    }

    // ---------------------------------------------------------------- envelope and tokens

    static JsonObject api(String code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("resultData", data);
        return reply;
    }

    static JsonObject api(JsonElement data) {
        return api("0", "操作成功", data);
    }

    /** The chat user whose live bearer token the request carries, or null. */
    static JsonObject chatUser(Server.Req r) {
        String auth = r.authorization.trim();
        String token = auth.substring(auth.lastIndexOf(' ') + 1);
        JsonObject issued = r.state.findBy("chatTokens", "accessToken", token);
        if (token.isEmpty() || issued == null || issued.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return r.state.find("chatUsers", str(issued, "userId"));
    }

    /** The handler runs for a chat user with a live token; anyone else gets HTTP 401. */
    private static Server.Handler authed(Server.Handler handler) {
        return r -> {
            if (chatUser(r) == null) {
                r.status = 401;
                return api("401", "登录已过期，请重新登录", null);
            }
            return handler.handle(r);
        };
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the chat account in the hub; one that exists already is kept. */
    private static void createHxAccount(String hxAccount, String hxPwd) {
        try {
            EMClient.getInstance().createAccount(hxAccount, hxPwd);
        } catch (HyphenateException e) {
            if (e.getErrorCode() != EMError.USER_ALREADY_EXIST) {
                throw new IllegalStateException(e.getDescription(), e);
            }
        }
    }

    // ---------------------------------------------------------------- account, token, routing

    /**
     * The customer account's chat account, made on its first call. Its name and password follow
     * from the customer account, so a restarted server gives the same ones the hub already has.
     */
    private static JsonObject hxAccount(Server.Req r) {
        if (!r.has("customerAccount")) {
            return api("100001", "customerAccount不能为空", null);
        }
        JsonObject user = r.state.findBy("chatUsers", "customerAccount", r.p("customerAccount"));
        if (user == null) {
            String hash = md5(r.p("customerAccount"));
            user = new JsonObject();
            user.addProperty("customerAccount", r.p("customerAccount"));
            user.addProperty("hxAccount", "kh" + hash.substring(0, 16));
            user.addProperty("hxPwd", md5("pwd|" + hash).substring(0, 12));
            user.addProperty("loginStatus", "0");
            r.state.insert("chatUsers", user);
        }
        for (String field : new String[]{"custId", "nickName", "appId", "customerPortrait"}) {
            if (r.has(field)) {
                user.addProperty(field, r.p(field));
            }
        }
        createHxAccount(str(user, "hxAccount"), str(user, "hxPwd"));
        JsonObject out = new JsonObject();
        out.addProperty("userId", str(user, "id"));
        out.addProperty("hxAccount", str(user, "hxAccount"));
        out.addProperty("hxPwd", str(user, "hxPwd"));
        return api(out);
    }

    /** OAuth token endpoint: password grant on the chat account, or refresh_token; bad details are HTTP 400. */
    private static JsonElement token(Server.Req r) {
        JsonObject client = r.state.findBy("oauthClients", "clientId", r.p("client_id"));
        if (client == null || !str(client, "clientSecret").equals(r.p("client_secret"))) {
            return oauthError(r, "invalid_client", "Bad client credentials");
        }
        JsonObject user = null;
        if (r.p("grant_type").equals("password")) {
            user = r.state.findBy("chatUsers", "hxAccount", r.p("username"));
            if (user != null && !str(user, "hxPwd").equals(r.p("password"))) {
                user = null;
            }
        } else if (r.p("grant_type").equals("refresh_token")) {
            JsonObject old = r.state.findBy("chatTokens", "refreshToken", r.p("refresh_token"));
            if (old != null) {
                r.state.table("chatTokens").remove(old);
                user = r.state.find("chatUsers", str(old, "userId"));
            }
        } else {
            return oauthError(r, "unsupported_grant_type", "Unsupported grant type: " + r.p("grant_type"));
        }
        if (user == null) {
            return oauthError(r, "invalid_grant", "Bad credentials");
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("userId", str(user, "id"));
        issued.addProperty("accessToken", UUID.randomUUID().toString());
        issued.addProperty("refreshToken", UUID.randomUUID().toString());
        issued.addProperty("expiresAt", System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        r.state.insert("chatTokens", issued);
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "bearer");
        out.addProperty("access_token", str(issued, "accessToken"));
        out.addProperty("refresh_token", str(issued, "refreshToken"));
        out.addProperty("expires_in", TOKEN_SECONDS);
        out.addProperty("scope", "all");
        return out;
    }

    private static JsonObject oauthError(Server.Req r, String error, String description) {
        r.status = 400;
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        out.addProperty("error_description", description);
        return out;
    }

    private static JsonObject tenantId(Server.Req r) {
        JsonObject tenant = r.state.findBy("chatTenants", "organId", r.p("orgId"));
        if (tenant == null) {
            return api("110001", "该机构暂未开通在线客服", null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("tenantId", num(tenant, "id"));
        return api(out);
    }

    /**
     * The customer's open session with the tenant, else a new one with the first seat that has
     * room; the seat's chat account exists in the hub from then on.
     */
    private static JsonObject onlineAsk(Server.Req r) {
        JsonObject user = chatUser(r);
        if (!r.p("userId").equals(str(user, "id"))) {
            return api("100002", "用户信息不符", null);
        }
        JsonObject tenant = r.state.find("chatTenants", r.p("tenantId"));
        if (tenant == null) {
            return api("110001", "该机构暂未开通在线客服", null);
        }
        JsonObject session = null;
        for (JsonObject s : r.state.list("chatSessions")) {
            if (str(s, "tenantId").equals(str(tenant, "id")) && str(s, "userId").equals(str(user, "id"))) {
                session = s;
            }
        }
        if (session == null) {
            for (JsonObject seat : r.state.list("chatSeats")) {
                if (str(seat, "tenantId").equals(str(tenant, "id")) && openSessions(r, seat) < num(seat, "maxSessions")) {
                    session = new JsonObject();
                    session.addProperty("tenantId", num(tenant, "id"));
                    session.addProperty("seatId", num(seat, "id"));
                    session.addProperty("userId", num(user, "id"));
                    session.addProperty("consultingType", r.p("consultingType"));
                    session.addProperty("channelType", r.p("channelType"));
                    r.state.insert("chatSessions", session);
                    break;
                }
            }
        }
        if (session == null) {
            return api("110002", "客服忙碌中", null);
        }
        JsonObject seat = r.state.find("chatSeats", str(session, "seatId"));
        agent(seat);
        JsonObject out = new JsonObject();
        out.addProperty("tenantName", str(tenant, "tenantName"));
        out.addProperty("IMSeatName", str(seat, "hxAccount"));
        out.addProperty("tenantHeadPic", r.base() + str(tenant, "tenantHeadPic").substring(1));
        out.addProperty("seatId", num(seat, "id"));
        out.addProperty("sessionId", str(session, "id"));
        out.addProperty("tenantId", num(tenant, "id"));
        out.addProperty("conversType", str(session, "consultingType"));
        out.addProperty("msgSource", "3");
        return api(out);
    }

    private static int openSessions(Server.Req r, JsonObject seat) {
        int n = 0;
        for (JsonObject s : r.state.list("chatSessions")) {
            if (str(s, "seatId").equals(str(seat, "id"))) {
                n++;
            }
        }
        return n;
    }

    /** The seat's own client, logged in to the hub (its account made first). */
    private static synchronized EMClient agent(JsonObject seat) {
        String hxAccount = str(seat, "hxAccount");
        EMClient client = AGENTS.get(hxAccount);
        if (client == null) {
            createHxAccount(hxAccount, str(seat, "hxPwd"));
            client = new EMClient();
            final String[] error = {null};
            client.login(hxAccount, str(seat, "hxPwd"), new EMCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String message) {
                    error[0] = message;
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            if (error[0] != null) {
                throw new IllegalStateException("seat " + hxAccount + ": " + error[0]);
            }
            AGENTS.put(hxAccount, client);
        }
        return client;
    }

    // ---------------------------------------------------------------- words, status, rating

    /** The word changes after the app's version, oldest first. */
    private static JsonObject sensitiveWords(Server.Req r) {
        int since = r.i("versionNo", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : r.state.list("sensitiveWords")) {
            if (num(w, "versionNo") > since) {
                out.add(w);
            }
        }
        out.sort(Comparator.comparingInt(w -> num(w, "versionNo")));
        return api(Server.array(out));
    }

    private static JsonObject loginStatus(Server.Req r) {
        JsonObject user = r.state.findBy("chatUsers", "hxAccount", r.p("hxAccount"));
        if (user == null) {
            return api("100003", "环信账号不存在", null);
        }
        user.addProperty("loginStatus", r.p("loginStatus"));
        return api(null);
    }

    /** A grade 1 to 5 of one of the customer's sessions, as the invitation named it. */
    private static JsonObject evaluate(Server.Req r) {
        JsonObject session = r.state.find("chatSessions", r.p("sessionId"));
        if (session == null || !str(session, "userId").equals(r.p("customerId"))
                || !str(session, "userId").equals(str(chatUser(r), "id"))
                || !str(session, "seatId").equals(r.p("seatId")) || !str(session, "tenantId").equals(r.p("tenantId"))) {
            return api("120001", "会话不存在", null);
        }
        int grade = r.i("grade", 0);
        if (grade < 1 || grade > 5) {
            return api("120002", "评分须为1到5分", null);
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("sessionId", num(session, "id"));
        evaluation.addProperty("tenantId", num(session, "tenantId"));
        evaluation.addProperty("seatId", num(session, "seatId"));
        evaluation.addProperty("customerId", num(session, "userId"));
        evaluation.addProperty("grade", grade);
        r.state.insert("chatEvaluations", evaluation);
        return api(null);
    }

    // ---------------------------------------------------------------- history

    /** The customer's messages with the tenant's seats, newest first, paged by pageSize / pageNumber. */
    private static JsonObject history(Server.Req r) {
        JsonObject user = r.state.find("chatUsers", r.p("userId"));
        if (user == null || !r.p("userId").equals(str(chatUser(r), "id"))) {
            return api("100002", "用户信息不符", null);
        }
        List<EMMessage> messages = new ArrayList<>();
        for (JsonObject seat : r.state.list("chatSeats")) {
            if (str(seat, "tenantId").equals(r.p("tenantId"))) {
                EMConversation conversation = agent(seat).chatManager()
                        .getConversation(str(user, "hxAccount"), EMConversation.EMConversationType.Chat, false);
                if (conversation != null) {
                    messages.addAll(conversation.loadMoreMsgFromDB("", Integer.MAX_VALUE));
                }
            }
        }
        // newest first; messages of the same millisecond keep their sending order, reversed with the rest
        messages.sort(Comparator.comparingLong(EMMessage::getMsgTime));
        Collections.reverse(messages);
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageNumber", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
            JsonObject item = historyItem(r, messages.get(i));
            if (item != null) {
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", messages.size());
        out.add("list", list);
        return api(out);
    }

    /** A kept message as a history row: msgType 1 text, 8 product card, 2 picture, 5 voice. */
    private static JsonObject historyItem(Server.Req r, EMMessage message) {
        JsonObject content = new JsonObject();
        int type;
        if (message.getType() == EMMessage.Type.TXT) {
            content.addProperty("msg", ((EMTextMessageBody) message.getBody()).getMessage());
            type = 1;
            if ("1".equals(message.getStringAttribute(COMMODITY[0], "0"))) {
                type = 8;
                for (String key : COMMODITY) {
                    content.addProperty(key, message.getStringAttribute(key, ""));
                }
            }
        } else if (message.getType() == EMMessage.Type.IMAGE || message.getType() == EMMessage.Type.VOICE) {
            content.addProperty("url", fileUrl(r, message));
            type = 2;
            if (message.getType() == EMMessage.Type.VOICE) {
                content.addProperty("length", ((EMVoiceMessageBody) message.getBody()).getLength());
                type = 5;
            }
        } else {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("msgType", type);
        item.addProperty("msgSendTime", message.getMsgTime() / 1000);
        item.addProperty("msgSender", message.getFrom());
        item.addProperty("msgReceiver", message.getTo());
        item.addProperty("tenantId", r.i("tenantId", 0));
        item.addProperty("hxMsgId", message.getMsgId());
        item.addProperty("msgContent", content.toString());
        return item;
    }

    /** The address this server gives the message's file at (kept once per message). */
    private static String fileUrl(Server.Req r, EMMessage message) {
        JsonObject kept = r.state.findBy("chatFiles", "msgId", message.getMsgId());
        if (kept == null) {
            String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                bytes = new byte[0];
            }
            String type = message.getType() == EMMessage.Type.IMAGE ? "image/jpeg" : "audio/amr";
            kept = new JsonObject();
            kept.addProperty("msgId", message.getMsgId());
            kept.addProperty("url", r.state.keep(new Server.Part("file", Paths.get(path).getFileName().toString(), type, bytes)));
            r.state.insert("chatFiles", kept);
        }
        return r.base() + str(kept, "url").substring(1);
    }

    // ---------------------------------------------------------------- follows (at the root)

    /** data 1 when the customer follows the organisation (Home's follows, recordType 2). */
    private static JsonObject isFollowing(Server.Req r) {
        JsonObject out = ok(null);
        out.addProperty("msg", "");
        out.addProperty("data", r.state.follows.contains(State.key(r.p("custId"), 2, r.p("organId"))) ? 1 : 0);
        return out;
    }

    /** state 1 follows the organisation, -1 unfollows; for the customer of the chat token. */
    private static JsonObject saveFollow(Server.Req r) {
        JsonObject user = chatUser(r);
        if (user == null) {
            r.status = 401;
            return fail(401, "登录已过期，请重新登录");
        }
        if (!r.p("custId").equals(str(user, "custId"))) {
            return fail(0, "请先登录");
        }
        if (r.state.find("organs", r.p("recordId")) == null) {
            return fail(0, "关注对象不存在");
        }
        String key = State.key(r.p("custId"), 2, r.p("recordId"));
        boolean on = r.p("state").equals("1");
        if (on) {
            r.state.follows.add(key);
        } else {
            r.state.follows.remove(key);
        }
        return ok(on ? "关注成功" : "已取消关注", null);
    }
}
