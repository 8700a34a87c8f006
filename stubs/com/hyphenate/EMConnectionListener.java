/* Stand-in for the Hyphenate chat SDK's connection listener (see chat/EMClient.disconnect). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
