// Small stand-in replacement for the com.baoyz.swipemenulistview library, which no registry serves.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Each row is a horizontal LinearLayout: child 0 is the app adapter's view, child 1 the menu
 * (GONE until the row is swiped open) holding one TextView per SwipeMenuItem, tagged with its
 * title. Header and footer views are not supported.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Only the left direction exists here, whereas the library also has DIRECTION_RIGHT for menus
     * opened from the other side.
     */
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private int openPosition = INVALID_POSITION;
    private SwipeMenu openMenu;
    private float downX;
    private float downY;
    private boolean decided; // the current gesture is known to be a swipe or not
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        openMenu = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onTouchEvent(ev);
    }

    /** Returns true if the event belongs to a horizontal swipe (and so is consumed here). */
    private boolean handleSwipe(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            decided = false;
            swiping = false;
        } else if (!decided
                && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                decided = true;
                swiping = true;
                // Let ListView drop its press so the swipe does not also count as a row click.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                // The row opens at once by making its menu visible, whereas the library slides the
                // menu open with an animation.
                openRow(dx * direction < 0
                        ? pointToPosition((int) downX, (int) downY) : INVALID_POSITION);
            } else {
                decided = Math.abs(dy) > slop;
            }
        }
        return swiping;
    }

    /** Closes the open row, then opens the given one (INVALID_POSITION to only close). */
    private void openRow(int position) {
        LinearLayout row = findRow(openPosition);
        openPosition = INVALID_POSITION;
        openMenu = null;
        if (row != null) {
            bindMenu(row, INVALID_POSITION);
        }
        row = findRow(position);
        if (row != null && menuCreator != null) {
            // The creator runs each time a row opens here, whereas the library builds a menu when
            // it creates a row view.
            openMenu = new SwipeMenu(getContext());
            menuCreator.create(openMenu);
            openPosition = position;
            bindMenu(row, position);
        }
    }

    private LinearLayout findRow(int position) {
        return position < 0 ? null
                : (LinearLayout) getChildAt(position - getFirstVisiblePosition());
    }

    /** Fills and shows the row's menu if the row is the open one, else empties and hides it. */
    private void bindMenu(LinearLayout row, final int position) {
        LinearLayout menuView = (LinearLayout) row.getChildAt(row.getChildCount() - 1);
        menuView.removeAllViews();
        boolean open = openMenu != null && position == openPosition;
        menuView.setVisibility(open ? View.VISIBLE : View.GONE);
        for (int i = 0; open && i < openMenu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = openMenu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.title);
            button.setTag(item.title);
            button.setTextColor(item.titleColor);
            if (item.titleSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }
            if (item.background != 0) {
                button.setBackgroundResource(item.background);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == openPosition && onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, openMenu, index);
                    }
                    // The menu closes after every click here, whatever the listener returns. In
                    // the library, returning true keeps the menu open.
                    openRow(INVALID_POSITION);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(
                    item.width > 0 ? item.width : LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(new LinearLayout(getContext()), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            View old = row.getChildCount() > 1 ? row.getChildAt(0) : null;
            View content = inner.getView(position, old, parent);
            if (content != old) {
                if (old != null) {
                    row.removeView(old);
                }
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                row.addView(content, 0, new LinearLayout.LayoutParams(0,
                        lp != null ? lp.height : LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            bindMenu(row, position);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }
    }
}
