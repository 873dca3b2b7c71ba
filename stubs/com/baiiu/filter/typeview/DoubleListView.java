// Stand-in for baiiu DropDownMenu (not served here): a two-column list panel. A tap on the left column asks
// OnLeftItemClickListener for the right column's list (none or empty: no right column); a tap on the right
// column tells OnRightItemClickListener both picked items.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

public class DoubleListView<L, R> extends LinearLayout {
    private final ListView lvLeft;
    private final ListView lvRight;
    private SimpleTextAdapter<L> mLeftAdapter;
    private SimpleTextAdapter<R> mRightAdapter;
    private OnLeftItemClickListener<L, R> mOnLeftItemClickListener;
    private OnRightItemClickListener<L, R> mOnRightItemClickListener;
    private L mLeftItem;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        lvLeft = new ListView(context);
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLeft.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        lvRight = new ListView(context);
        lvRight.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvRight.setBackgroundColor(Color.WHITE);
        lvRight.setVisibility(GONE);
        addView(lvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(lvRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLeftItem = mLeftAdapter.getItem(position);
                List<R> rightList = mOnLeftItemClickListener == null ? null
                        : mOnLeftItemClickListener.provideRightList(mLeftItem, position);
                mRightAdapter.setList(rightList);
                lvRight.clearChoices();
                lvRight.setVisibility(rightList == null || rightList.isEmpty() ? GONE : VISIBLE);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnRightItemClickListener != null) {
                    mOnRightItemClickListener.onRightItemClick(mLeftItem, mRightAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * In this stub the lists are filled only through the adapters' setList, while baiiu's
     * DoubleListView also offers setLeftList and setRightList with a position to check.
     */
    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> leftAdapter) {
        mLeftAdapter = leftAdapter;
        lvLeft.setAdapter(leftAdapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> rightAdapter) {
        mRightAdapter = rightAdapter;
        lvRight.setAdapter(rightAdapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> onLeftItemClickListener) {
        mOnLeftItemClickListener = onLeftItemClickListener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> onRightItemClickListener) {
        mOnRightItemClickListener = onRightItemClickListener;
        return this;
    }

    public interface OnLeftItemClickListener<L, R> {
        List<R> provideRightList(L leftItem, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, R rightItem);
    }
}
