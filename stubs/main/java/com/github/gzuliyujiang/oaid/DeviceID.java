// Stand-in for the OAID library on a device without an OAID provider: OAID is never supported,
// and asking for it answers with an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
