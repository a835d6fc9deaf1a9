/*
 * A composite view that inflates one layout holding a RecyclerView and a HorizontalScrollView and
 * exposes them through public fields and getters, which other timeline code reads directly. The
 * constructor connects both children to listener objects that are given this layout: a scroll
 * listener on the list and a touch listener on the scroll view. This lets list scrolling and
 * touches on the scroll view reach one shared object. setRecyclerViewAdapter installs the list
 * adapter and, for a non-null adapter, queues a layout listener for the next layout pass.
 */
package com.galvonor.screenrecorder.view.videorange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;

import unnamed.RecyclerScrollListener;
import unnamed.ScrollLayoutLayoutListener;
import unnamed.RecyclerTouchListener;

public class RecyclerAndScrollLayout extends RelativeLayout {

    public static final String logTag = RecyclerAndScrollLayout.class.getSimpleName();

    public HorizontalScrollView m_scrollView;
    public RelativeLayout m_scrollContentLayout;

    public RecyclerView m_recyclerView;
    public RecyclerView.Adapter m_adapter;

    public RecyclerAndScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, this RelativeLayout becomes the parent of the inflated children,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_galvonor_recycler_scroll, this, true);
        m_recyclerView = findViewById(R.id.rc_list);
        m_scrollView = findViewById(R.id.hs_scroll);
        m_scrollContentLayout = findViewById(R.id.ll_scroll_list);

        RelativeLayout topSection = findViewById(R.id.section_top);
        LinearLayout sectionTools = findViewById(R.id.section_tools);

        m_recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        m_scrollView.setOnTouchListener(new RecyclerTouchListener(this));
    }

    public RecyclerView getRecyclerView() {
        return m_recyclerView;
    }

    public HorizontalScrollView getScrollView() {
        return m_scrollView;
    }

    public ViewGroup getScrollViewContentLayout() {
        return m_scrollContentLayout;
    }


    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        m_adapter = adapter;
        m_recyclerView.setAdapter(m_adapter);
        // Each call with a non-null adapter adds one more global layout listener. A null adapter
        // only clears the list.
        if (m_adapter != null) {
            m_recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutLayoutListener(this));
        }
    }


}
