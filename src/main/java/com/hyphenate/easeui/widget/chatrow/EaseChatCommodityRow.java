package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;

/**
 * The product card sent at the start of a product consultation: picture, name and price from the
 * message_attr_commodity_* attributes. A click goes to the chat's bubble click, which opens the
 * product page.
 */
public class EaseChatCommodityRow extends EaseChatRow {

    private ImageView mCommodityImg;
    private TextView mCommodityName;
    private TextView mCommodityPrice;

    public EaseChatCommodityRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected View onInflateView() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        mCommodityImg = new ImageView(context);
        mCommodityImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCommodityImg.setBackgroundColor(0xFFDDDDDD);
        card.addView(mCommodityImg, new LinearLayout.LayoutParams(dp(60), dp(60)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(8), 0, 0, 0);
        mCommodityName = new TextView(context);
        mCommodityName.setTextColor(Color.BLACK);
        mCommodityName.setMaxLines(2);
        mCommodityName.setEllipsize(TextUtils.TruncateAt.END);
        mCommodityName.setMaxWidth(dp(160));
        texts.addView(mCommodityName);
        mCommodityPrice = new TextView(context);
        mCommodityPrice.setTextColor(0xFFE0457B);
        texts.addView(mCommodityPrice);
        card.addView(texts);
        return card;
    }

    @Override
    protected void onSetUpView() {
        mCommodityName.setText(message.getStringAttribute("message_attr_commodity_name", ""));
        mCommodityPrice.setText("¥" + message.getStringAttribute("message_attr_commodity_price", ""));
        String imgUrl = message.getStringAttribute("message_attr_commodity_img_url", "");
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).into(mCommodityImg);
        } else {
            mCommodityImg.setImageDrawable(null);
        }
    }
}
