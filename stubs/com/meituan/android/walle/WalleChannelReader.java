/*
 * Stand-in for Walle's WalleChannelReader (not served by any registry here): the app runs from no
 * channel-signed package, so there is no channel to read and it answers null, as Walle does then.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
