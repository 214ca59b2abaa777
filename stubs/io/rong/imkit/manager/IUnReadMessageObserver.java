// Stand-in for RongCloud IMKit's unread-count observer (no RongCloud service here).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
