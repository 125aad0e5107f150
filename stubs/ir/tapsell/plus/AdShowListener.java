// Stand-in for the Tapsell Plus ad SDK: what happens to an ad that was asked to show.
package ir.tapsell.plus;

public interface AdShowListener {
    void onOpened();

    void onClosed();

    void onRewarded();

    void onError(String message);
}
