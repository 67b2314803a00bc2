// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry
// here): a layout around one list. Pulling the list down at its top refreshes; scrolling to its end,
// or pulling it up there, loads more, once until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh layout around one list: dragging the content down at its top and releasing
 * past triggerDistance calls onRefresh, while dragging it up at its end or scrolling onto the last
 * row calls onLoadMore, and each runs only once until finishRefresh or finishLoadMore clears its
 * flag. Unlike SmartRefreshLayout, this stub draws no header or footer. It also does not hold the
 * content open while work runs: on release the content springs back at once, and finishRefresh and
 * finishLoadMore only reset the flags.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private RecyclerView recyclerView;

    private final int touchSlop;
    // How far (px) the content must be pulled before a release starts a refresh or a load.
    private final int triggerDistance;
    private float downY;
    private boolean dragging;
    private float dragOffset;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Scrolled down onto the last row.
            if (dy > 0 && !rv.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: onRefresh runs once the layout is attached.
     */
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private void startRefresh() {
        if (refreshing || loading || listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || listener == null) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recyclerView = findRecyclerView(this);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The view whose scrolling decides whether a pull starts: the list, else the first child.
    private View scrollTarget() {
        if (recyclerView != null) {
            return recyclerView;
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // Takes the gesture when the content is pulled down at its top or up at its end.
    private boolean checkStartDrag(float y) {
        View target = scrollTarget();
        float dy = y - downY;
        if (target == null || Math.abs(dy) <= touchSlop || refreshing || loading) {
            return false;
        }
        if ((dy > 0 && !target.canScrollVertically(-1)) || (dy < 0 && !target.canScrollVertically(1))) {
            dragging = true;
            downY = y;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !checkStartDrag(ev.getY())) {
                    return true;
                }
                // The content follows the finger at half its speed.
                dragOffset = (ev.getY() - downY) / 2;
                View content = getChildAt(0);
                if (content != null) {
                    content.setTranslationY(dragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View child = getChildAt(0);
                    if (child != null) {
                        child.animate().translationY(0).setDuration(200).start();
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dragOffset) >= triggerDistance) {
                        if (dragOffset > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                    dragOffset = 0;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
