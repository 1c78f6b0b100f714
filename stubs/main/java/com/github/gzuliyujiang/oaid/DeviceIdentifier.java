// Stand-in for the OAID library's identifier helper on a device without an OAID provider. The IMEI
// comes from the telephony service when the app may read it; every answer is "" rather than null.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdentifier {

    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }

    public static String getIMEI(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
