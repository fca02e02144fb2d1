// Small stand-in replacement for the com.baoyz.swipemenulistview library, which no registry serves.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
