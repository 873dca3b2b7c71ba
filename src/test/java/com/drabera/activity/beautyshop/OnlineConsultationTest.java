/*
 * Runs online consultation end to end against the test server and an in-process chat. A product
 * page's JsToAndroid.service call starts ClientChatActivity, and a second EMClient, logged in as
 * the organisation's seat, plays the agent. Each test logs customer 1001 in by posting to the
 * server's /login and writing the returned user into SPUtils and LoginSharedPreferences. It then
 * works through the consult, agent, send and More-menu helpers. Every activity built through open
 * is recorded, so closeChat can pause, stop and destroy it and log the customer's chat client out
 * after each test.
 */
package com.drabera.activity.beautyshop;

import server.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.MeiduoApp;
import com.drabera.SharedPreferences.LoginSharedPreferences;
import com.drabera.utils.JsToAndroid;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.norrilia.common.filter.WordFilter;
import com.norrilia.customerservicec.data.entity.TotalReqEntity;
import com.norrilia.customerservicec.helper.PDImManagerClient;
import com.norrilia.customerservicec.ui.activity.ClientChatActivity;
import com.norrilia.customerservicec.ui.fragment.HistoricalNewsFragment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * Online consultation from a product page (the H5 page's "service" call) into the chat with the
 * organisation's agent, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineConsultationTest {

    /**
     * The JSON the H5 page passes to service: organisation 2001, a description, a price and an
     * image address; one test swaps the organisation id inside it.
     */
    private static final String PRODUCT = "{\"organId\":\"2001\",\"description\":\"水光针\",\"price\":\"199\",\"imageUrl\":\"http://127.0.0.1:8090/img/p.png\"}";

    private static Server server;
    /**
     * Controllers of the activities this test built, in build order, ended in closeChat.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws InterruptedException {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeChat() {
        // Each activity is ended first, then the shared client is logged out, so the next test
        // starts its chat without a logged-in user.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        EMClient.getInstance().logout(false, null);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs customer 1001 in at the server and keeps the user where LoginActivity does. */
    private static void logIn() throws Exception {
        // Logs in over plain HTTP on the server's port without LoginActivity; the form body holds
        // the seeded mobile and a fixed password value.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write("loginName=13800000001&loginPwd=e10adc3949ba59abbe56e057f20f883e".getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter reads the whole response as one token, and the user object is taken
        // from data.user.
        JsonObject user = JsonParser.parseString(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
        SPUtils.getInstance().put("token", user.get("token").getAsString());
        SPUtils.getInstance().put("userId", user.get("userId").getAsString());
        SPUtils.getInstance().put("username", user.get("username").getAsString());
        SPUtils.getInstance().put("mobile", user.get("mobile").getAsString());
        // The login flag is set along with the stored keys, so the app's screens see a logged-in
        // customer.
        LoginSharedPreferences.getInstance().setLoginStatus(true);
    }

    /**
     * Same as Session.waitFor but with 150 rounds of 20 ms, about 3 s, and a timed-out message on
     * failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 150 && !ok; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    /** Lets answers that nothing on the screen waits for arrive. */
    private static void settle() throws Exception {
        // Fifteen rounds of 20 ms, about 0.3 s, with no stop condition.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Builds the activity, runs it through setup and keeps its controller, so closeChat ends it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The product page's "service" button, as its H5 page calls the bridge; then the chat it opens. */
    private ClientChatActivity consult() throws Exception {
        // Product 3001's page is opened first, because the bridge needs a live page activity to
        // start the chat from.
        Intent intent = new Intent(MeiduoApp.getContext(), ProjectDetailActivity.class).putExtra("id", "3001");
        final ProjectDetailActivity page = open(ProjectDetailActivity.class, intent);
        // JsToAndroid is built with a null first argument and the page, then given the product
        // JSON as the H5 page would send it.
        new JsToAndroid(null, page).service(PRODUCT);
        final Intent[] next = new Intent[1];
        // The chat is started only after an answer comes back, so the started intent is polled
        // for.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ClientChatActivity.class.getName(), next[0].getComponent().getClassName());
        ClientChatActivity chat = open(ClientChatActivity.class, next[0]);
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** The agent's side: seat kf3101 of organisation 2001, logged in from another client. */
    private static EMClient agent() {
        // The seat's password comes from the server's chatSeats table, so the agent logs in with
        // whatever the seed holds.
        JsonObject seat = server.state().findBy("chatSeats", "hxAccount", "kf3101");
        // A new EMClient instance, apart from EMClient.getInstance, lets the agent and the
        // customer be two users in one process.
        EMClient agent = new EMClient();
        agent.login("kf3101", seat.get("hxPwd").getAsString(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return agent;
    }

    /**
     * Walks depth first, the root before its children, so results follow tree order; the root
     * itself is included when it matches.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns the first TextView in tree order whose text matches exactly, or null; buttons match
     * too because they are TextViews, which the send and More taps rely on.
     */
    private static View withText(View root, String text) {
        for (View v : views(root, TextView.class)) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Returns the first EaseChatFragment among the support fragments and fails the test when there
     * is none.
     */
    private static EaseChatFragment chatFragment(ClientChatActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof EaseChatFragment) {
                return (EaseChatFragment) f;
            }
        }
        throw new AssertionError("no chat fragment");
    }

    /**
     * Types into the first EditText of the chat fragment and taps the view labelled with the send
     * text.
     */
    private static void send(ClientChatActivity chat, String text) {
        View root = chatFragment(chat).getView();
        ((EditText) views(root, EditText.class).get(0)).setText(text);
        withText(root, "发送").performClick();
    }

    /** The texts the chat list shows, in order. */
    private static List<String> shown(View root) {
        // Reads the first ListView's adapter items as EMMessage and keeps only text bodies, so
        // images and cards without text bodies are skipped.
        ListView list = (ListView) views(root, ListView.class).get(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            EMMessage m = (EMMessage) list.getAdapter().getItem(i);
            if (m.getBody() instanceof EMTextMessageBody) {
                texts.add(((EMTextMessageBody) m.getBody()).getMessage());
            }
        }
        return texts;
    }

    /**
     * Returns the text of the conversation's newest message and requires that message to have a
     * text body.
     */
    private static String lastText(EMConversation conversation) {
        List<EMMessage> all = conversation.getAllMessages();
        return ((EMTextMessageBody) all.get(all.size() - 1).getBody()).getMessage();
    }

    /** The items of the chat's "更多" menu, as the dialog it opens lists them. */
    private static ListView moreMenu(ClientChatActivity chat) {
        // The More menu is an AlertDialog list, taken as the latest dialog shown after the tap.
        withText(chatFragment(chat).getView(), "更多").performClick();
        ShadowLooper.idleMainLooper();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static List<String> items(ListView menu) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            items.add(menu.getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static void chooseFromMore(ClientChatActivity chat, String item) {
        ListView menu = moreMenu(chat);
        // The item is found by its label, so a change in menu order does not matter; a missing
        // label fails with the full list in the message.
        int at = items(menu).indexOf(item);
        assertTrue("no menu item " + item + " in " + items(menu), at >= 0);
        // The item is clicked by position, as found from its label; a null view is passed because
        // only the position and id are used.
        menu.performItemClick(null, at, at);
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- the job

    @Test
    public void consultingFromAProductPageChatsWithTheOrganisationsAgent() throws Exception {
        logIn();
        ClientChatActivity chat = consult();
        EMClient agent = agent();
        // The customer's chat user is whoever EMClient.getInstance logged in as during consult,
        // and the agent opens its conversation with that user.
        String customer = EMClient.getInstance().getCurrentUser();
        EMConversation atAgent = agent.chatManager().getConversation(customer, EMConversation.EMConversationType.Chat, true);
        // The first message the agent holds is the product card, carrying the description as its
        // commodity-name attribute.
        EMMessage card = atAgent.getAllMessages().get(0);
        assertEquals("水光针", card.getStringAttribute("message_attr_commodity_name", ""));

        send(chat, "请问价格包含麻醉吗");
        // The check runs with no looper idle, so the agent's conversation already ends with the
        // sent text once send returns.
        assertEquals("请问价格包含麻醉吗", lastText(atAgent));

        agent.chatManager().sendMessage(EMMessage.createTxtSendMessage("包含的，亲", customer));
        // The agent's reply appears in the customer's list after one looper idle.
        ShadowLooper.idleMainLooper();
        List<String> texts = shown(chatFragment(chat).getView());
        assertEquals("包含的，亲", texts.get(texts.size() - 1));
        assertTrue(texts.contains("请问价格包含麻醉吗"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void typedSensitiveWordsReachTheAgentMasked() throws Exception {
        logIn();
        ClientChatActivity chat = consult();
        // The text is sent only once WordFilter's current code for the chat has become 3.
        waitFor(() -> WordFilter.getCurrentCode(chat) == 3);
        EMClient agent = agent();
        send(chat, "加微信聊吧，刷单的不是傻瓜");
        EMConversation atAgent = agent.chatManager().getConversation(EMClient.getInstance().getCurrentUser(),
                EMConversation.EMConversationType.Chat, true);
        // Each masked word becomes one asterisk per character, so the three-character word gives
        // *** and the two-character word gives **, while the rest arrives unchanged.
        assertEquals("***聊吧，刷单的不是**", lastText(atAgent));
    }

    @Test
    public void consultationFailsWhenAgentsAreBusyTheOrganisationHasNoServiceOrNoOrganisationIsNamed() throws Exception {
        logIn();
        Intent intent = new Intent(MeiduoApp.getContext(), ProjectDetailActivity.class).putExtra("id", "3001");
        ProjectDetailActivity page = open(ProjectDetailActivity.class, intent);
        // Each organisation id is paired by index with the message onlineConsultative must report:
        // 2002 and 2003 are refused for two different reasons, and the third, empty id is refused
        // as unnamed.
        String[] organs = {"2002", "2003", ""};
        String[] messages = {"对不起，客服忙碌中，请稍后再试", "该机构暂未开通在线客服", "orgId机构id不能为空"};
        for (int i = 0; i < organs.length; i++) {
            TotalReqEntity.ConsultingOnlineReqEntity req = new TotalReqEntity.ConsultingOnlineReqEntity();
            req.orgId = organs[i];
            req.consultingType = TotalReqEntity.OnlineType.BUSINESS_DETAILS;
            req.mGetHxAccount = new TotalReqEntity.GetHxAccount();
            req.mGetHxAccount.customerAccount = "device-350000000000001";
            req.mGetHxAccount.custId = "1001";
            final String[] result = new String[1];
            // The callback prefixes ok on success, so a success could not equal any of the
            // expected messages.
            PDImManagerClient.getInstance().onlineConsultative(page, req, (ok, message) -> result[0] = (ok ? "ok " : "") + message);
            waitFor(() -> result[0] != null);
            assertEquals(messages[i], result[0]);
        }
        // No refused request started a chat screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Through the bridge, a refusal for a busy organisation reaches the user as a toast.
        new JsToAndroid(null, page).service(PRODUCT.replace("2001", "2002"));
        waitFor(() -> "暂无客服！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ratingTheAgentsInvitationIsKeptOnceAnExpiredTokenIsRefreshed() throws Exception {
        logIn();
        ClientChatActivity chat = consult();
        EMClient agent = agent();
        JsonObject session = null;
        // The row of seat 41 is taken as the session that consult opened; if several rows match,
        // the last one is kept.
        for (JsonElement s : server.state().table("chatSessions")) {
            if (s.getAsJsonObject().get("seatId").getAsInt() == 41) {
                session = s.getAsJsonObject();
            }
        }
        EMMessage invitation = EMMessage.createTxtSendMessage("请对本次服务评价", EMClient.getInstance().getCurrentUser());
        invitation.setAttribute("service_comment", true);
        // Each pair maps an attribute name to the session column whose value it copies; for
        // example, sessionId takes the session's id.
        for (String key : new String[]{"customerId:userId", "seatId:seatId", "sessionId:id", "tenantId:tenantId"}) {
            invitation.setAttribute(key.split(":")[0], session.get(key.split(":")[1]).getAsString());
        }
        agent.chatManager().sendMessage(invitation);
        ShadowLooper.idleMainLooper();
        // Every stored chat token is expired after the invitation arrives, so the rating request
        // meets an expired token and only succeeds once the token is refreshed.
        for (JsonElement t : server.state().table("chatTokens")) {
            t.getAsJsonObject().addProperty("expiresAt", 0);
        }

        ListView list = (ListView) views(chatFragment(chat).getView(), ListView.class).get(0);
        int last = list.getAdapter().getCount() - 1;
        // The last row, the invitation, is built from the adapter so its rating buttons can be
        // tapped.
        View row = list.getAdapter().getView(last, null, list);
        withText(row, "5★").performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject kept = server.state().table("chatEvaluations").get(0).getAsJsonObject();
        assertEquals(5, kept.get("grade").getAsInt());
        assertEquals(session.get("id").getAsInt(), kept.get("sessionId").getAsInt());
        // The row is built again after the rating, and it must now show the invitation text with
        // the rated suffix.
        View rated = list.getAdapter().getView(last, null, list);
        assertNotNull(withText(rated, "请对本次服务评价（已评价，感谢您的评价）"));
    }

    @Test
    public void unfollowingTheOrganisationFromTheChatMenuShowsInTheNextChat() throws Exception {
        logIn();
        ClientChatActivity chat = consult();
        // settle lets the chat's follow state load before the menu is opened.
        settle();
        // the seed has customer 1001 following organisation 2001
        chooseFromMore(chat, "取消关注");
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // The customer's client is logged out before the second consult, as closeChat does between
        // tests.
        EMClient.getInstance().logout(false, null);

        ClientChatActivity again = consult();
        settle();
        List<String> items = items(moreMenu(again));
        // The second chat's menu offers follow instead of unfollow, between the history and cancel
        // items.
        assertEquals("[查看历史消息, 关注, 取消]", items.toString());
    }

    @Test
    public void historyShowsTheConversationFromTheServer() throws Exception {
        logIn();
        ClientChatActivity chat = consult();
        EMClient agent = agent();
        send(chat, "第一次咨询");
        agent.chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", EMClient.getInstance().getCurrentUser()));
        // A temporary PNG with known bytes lets the test compare what the history downloads with
        // what the agent sent.
        File picture = File.createTempFile("agent", ".png");
        Files.write(picture.toPath(), "agent's picture".getBytes(StandardCharsets.UTF_8));
        EMMessage image = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        image.addBody(new EMImageMessageBody(picture));
        image.setTo(EMClient.getInstance().getCurrentUser());
        agent.chatManager().sendMessage(image);

        chooseFromMore(chat, "查看历史消息");
        final HistoricalNewsFragment[] history = new HistoricalNewsFragment[1];
        // The history screen is a HistoricalNewsFragment in the chat's support fragment manager;
        // if several are found, the last one is kept.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoricalNewsFragment) {
                history[0] = (HistoricalNewsFragment) f;
            }
        }
        assertNotNull(history[0]);
        // The wait is for the agent's text; after it, the customer's first message must come
        // earlier and a product card entry must be shown by its type text.
        waitFor(() -> shown(history[0].getView()).contains("您好"));
        List<String> texts = shown(history[0].getView());
        assertTrue(texts.toString(), texts.indexOf("第一次咨询") < texts.indexOf("您好"));
        assertTrue(texts.toString(), texts.contains("商品详情消息类型"));
        // the picture was fetched from the address the history gave
        EaseMessageAdapter adapter = ((EaseChatMessageList) views(history[0].getView(), EaseChatMessageList.class).get(0)).getMessageAdapter();
        // The last adapter item must be the image, and reading its local file back proves the
        // download wrote the agent's exact bytes.
        EMMessage fetched = adapter.getItem(adapter.getCount() - 1);
        assertEquals(EMMessage.Type.IMAGE, fetched.getType());
        String local = ((EMImageMessageBody) fetched.getBody()).getLocalUrl();
        assertEquals("agent's picture", new String(Files.readAllBytes(new File(local).toPath()), StandardCharsets.UTF_8));
    }
}
