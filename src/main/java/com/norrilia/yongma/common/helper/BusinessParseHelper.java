/*
 * Turns a JSON command string into a launch of the given activity class. parse reads the integer
 * type field and sends it to one opener per known type; the openers for types 1 to 3 check their
 * required keys with validJsonKeys, and each opener copies chatId and, for types 2 to 4, the whole
 * JSON as the data extra, then starts the activity. Unknown or missing types and invalid JSON
 * start nothing.
 */
package com.norrilia.yongma.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 客服端数据解析帮助类, 方便添加或者更改指令数据的处理,添加新指令只需要在parse 函数中添加对应的case即可
 */

public class BusinessParseHelper {

    /**
     * Checks only that each key is present; a key mapped to an empty string or JSON null still
     * passes, and with no keys the result is true.
     */
    private boolean validJsonKeys(JSONObject jsonObject, String... keys) {
        for (String key : keys) {
            if (!jsonObject.has(key)) {
                return false;
            }
        }
        return true;
    }

    public void parse(Context context, String data, Class clazz) {
        try {
            JSONObject json = new JSONObject(data);
            // optInt yields 0 when type is missing or cannot be read as a number, which matches no
            // case, so nothing is launched.
            int type = json.optInt("type");
            // 1: 聊天, 2: 机构聊天, 3: 商品聊天, 4: 联系机构
            switch (type) {
                case 1:
                    openChatActivity(context, json, clazz);
                    break;
                case 2:
                    openChatActivityByOrganization(context, json, clazz);
                    break;
                case 3:
                    openChatActivityByGoods(context, json, clazz);
                    break;
                case 4:
                    openContactActivity(context, json, clazz);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void openChatActivity(Context context, JSONObject json, Class clazz) {
        if (validJsonKeys(json, "chatId")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            // Starting an activity from a context that is not an Activity, such as a Service or
            // the application context, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private void openChatActivityByOrganization(Context context, JSONObject json, Class clazz) {
        // Example: {"type":2,"chatId":"a","organId":"b"} lacks organName, so validJsonKeys returns
        // false and no activity starts.
        if (validJsonKeys(json, "chatId", "organId", "organName")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            intent.putExtra("data", json.toString());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private void openChatActivityByGoods(Context context, JSONObject json, Class clazz) {
        // Goods chats need all six keys; the receiver reads the goods details from the data extra,
        // not from separate extras.
        if (validJsonKeys(json, "chatId", "organId", "organName", "goodsName", "goodsImgUrl", "goodsPrice")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            intent.putExtra("data", json.toString());

            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private void openContactActivity(Context context, JSONObject json, Class clazz) {

        // No keys are checked here, so a missing chatId becomes an empty string extra and the
        // activity still starts.
        Intent intent = new Intent(context, clazz);
        intent.putExtra("chatId", json.optString("chatId"));
        intent.putExtra("data", json.toString());

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
