// Stand-in for the unserved RongCloud IM kit: observer of the total unread message count.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
